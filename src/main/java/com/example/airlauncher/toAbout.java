/*
 * Backs the menu's about screen: on creation it runs the base Activity setup first, then inflates
 * the about layout.
 */
package com.example.airlauncher;

import android.app.Activity;
import android.os.Bundle;

import com.beldanix.airlauncher.R;

/**
 * Shows the about layout and keeps no other state.
 */
public class toAbout extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
