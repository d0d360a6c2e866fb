/*
 * Shows the app labels passed in by the launching intent and starts the app whose row is tapped,
 * while the Back key opens MainActivity instead of the usual back step.
 */
package com.example.airlauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.beldanix.airlauncher.R;

import java.util.ArrayList;

public class AppListDisp extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.applistdisp);

		Intent intent = getIntent();
		// The packagelist and applist extras must be parallel lists, because the tapped row index
		// picks the package at the same index, so row 2 launches packageNames.get(2).
		final ArrayList<String> packageNames = intent
				.getStringArrayListExtra("packagelist");
		ArrayList<String> appList = intent.getStringArrayListExtra("applist");
		final ArrayAdapter<String> listadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, appList);
		ListView applist = (ListView) findViewById(R.id.listView1);
		applist.setAdapter(listadapter);
		applist.setClickable(true);
		applist.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int i, long l) {
				String str = packageNames.get(i);
				Intent launchIntent = getPackageManager()
						.getLaunchIntentForPackage(str);
				startActivity(launchIntent);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			// NO_HISTORY keeps the new MainActivity off the back stack after the user leaves it,
			// and finish removes this list, so Back never returns here.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
			AppListDisp.this.finish();
			// Returning true consumes Back so the default handling does not also run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
