/*
 * Activity that keeps one database helper for its lifetime, creating it from the application
 * context and closing it on destroy.
 */
package com.example.airlauncher;

import android.app.Activity;
import android.os.Bundle;

public class ALSqliteObject extends Activity {

	ALHelperClass hc = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hc = new ALHelperClass(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (hc != null)
			hc.close();
	}

}
