/*
 * Activity whose only work on creation is showing the activity_air_launcher layout.
 */
package com.example.airlauncher;

import android.app.Activity;
import android.os.Bundle;

import com.beldanix.airlauncher.R;

public class AirLauncher extends Activity {

	private static String TAG = "AirLauncherActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_air_launcher);
	}
}
