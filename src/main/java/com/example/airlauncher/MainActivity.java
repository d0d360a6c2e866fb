/*
 * Turns device tilt into a drawn letter and uses it to find installed apps. A long press on volume
 * down registers the accelerometer listener and sets movement to DOWN, so each sensor event
 * becomes a screen point that is drawn on drawView and appended to xlist and ylist. Releasing the
 * key stops recording. Get List compares the x values with the samples stored in CoordTable, picks
 * the best-scoring letter and opens AppListDisp with the launchable apps whose label starts with
 * it. Save stores the stroke as pattern 1, 2 or 3 of a letter picked from a dialog, and Clear
 * restarts the activity with empty lists.
 */
package com.example.airlauncher;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.beldanix.airlauncher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ALSqliteObject implements SensorEventListener, View.OnClickListener {
	
	/** this will hold the selected alphabet */
	int alpha = 50;

	/** variables for x,y coordinates recived from sensor */
	float sensorX, sensorY;
	float x, y;

	/**
	 * Key callbacks write this and onSensorChanged reads it, hence volatile; only DOWN lets a
	 * sensor event become a recorded point.
	 */
	private volatile int movement = 0;
	static final int NONE = 0;
	static final int DOWN = 1;

	/**
	 * Parallel app labels and package names filled by getAppList; both are cleared after being
	 * handed to AppListDisp, so each search starts from empty lists.
	 */
	ArrayList<String> alist = new ArrayList<String>();
	ArrayList<String> plist = new ArrayList<String>();

	/**
	 * One recorded point per sensor event, with x and y at the same index. They keep growing over
	 * several long presses and are emptied only when Clear restarts the activity. Get List reads
	 * only xlist; Save writes both.
	 */
	ArrayList<Float> xlist = new ArrayList<Float>();
	ArrayList<Float> ylist = new ArrayList<Float>();

	/**
	 * Candidate letter and pattern-number strings at the same index, one per distinct pair that
	 * has a stored sample near the first drawn x.
	 */
	ArrayList<String> alphalist = new ArrayList<String>();
	ArrayList<String> patternnolist = new ArrayList<String>();

	/**
	 * Parallel lists: a letter and its score at the same index. These and the candidate lists are
	 * emptied at each Get List press.
	 */
	ArrayList<String> maxalphalist = new ArrayList<String>();
	ArrayList<Integer> maxalphalistcounter = new ArrayList<Integer>();

	/** Sensor Manager */
	SensorManager sm;

	private static final String TAG = "Main Activity TestCanvas";
	DrawView drawView;

	@SuppressWarnings("static-access")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.canvasbtn_layout);

		drawView = new DrawView(this);
		drawView.setBackgroundColor(Color.WHITE);
		/** creating a new canvas */
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		LinearLayout lnr1 = (LinearLayout) findViewById(R.id.Linearlayout1);
		// Gives the drawing area 75 percent of the screen height, multiplying before dividing so
		// little is lost to integer division, e.g. 1920 px gives 1440.
		lnr1.getLayoutParams().height = height * 75 / 100;
		lnr1.addView(drawView);

		Button btnGetList = (Button) findViewById(R.id.buttonGetList);
		Button btnSave = (Button) findViewById(R.id.buttonSave);
		Button btnClear = (Button) findViewById(R.id.buttonClear);

		btnSave.setOnClickListener(this);
		btnClear.setOnClickListener(this);
		btnGetList.setOnClickListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rv = true;

		// Back closes this screen and opens toMenuScreen without keeping it in history; volume
		// down is consumed and tracked so that the system can deliver onKeyLongPress for it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();

			Intent in = new Intent(getApplicationContext(), toMenuScreen.class);
			in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(in);

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
			event.startTracking();

		else {
			// Any other key is left to the system and also stops recording.
			rv = false;
			movement = NONE;
		}
		return rv;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean rv = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

			// The listener is registered on every long press and removed in onKeyUp. With no
			// accelerometer nothing is registered, but movement is still set to DOWN, so no points
			// arrive.
			sm = (SensorManager) getSystemService(SENSOR_SERVICE);
			if (sm.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
				Sensor s = sm.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
				sm.registerListener(this, s, SensorManager.SENSOR_DELAY_UI);
			}
			movement = DOWN;

		} else {
			rv = false;
			movement = NONE;
		}
		return rv;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Releasing volume down ends the stroke, but the collected points stay in the lists
			// for Get List or Save.
			movement = NONE;
			// the sensor manager is only set once a long press has happened
			if (sm != null)
				sm.unregisterListener(this);
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		try {
			if (movement == DOWN) {
				Log.d(TAG, "down key pressed..");
				// Accelerometer x moves the point sideways and the z value at index 2 moves it up
				// and down, each scaled so that 9 maps to half the view width from the centre.
				// Example: width 1080, height 1600, x = 4.5 and z = 4.5 give 540 - 540 * 4.5 / 9 =
				// 270 and 800 + 270 = 1070. getWidth() / 2 is integer division.
				sensorX = event.values[0];
				sensorY = event.values[2];
				/** function for displaying the pattern on the screen */
				drawView.drawing(drawView.getWidth() / 2
						- (drawView.getWidth() / 2) * sensorX / 9,
						drawView.getHeight() / 2
								+ (drawView.getWidth() / 2) * sensorY / 9);

				// The same point that was passed to drawing is computed again and kept for
				// matching and saving.
				float tx = (drawView.getWidth() / 2)
						- ((drawView.getWidth() / 2) * sensorX / 9);
				float ty = (drawView.getHeight() / 2)
						+ ((drawView.getWidth() / 2) * sensorY / 9);

				/** adding the values recieved from sensors to xlist and y list */
				xlist.add(tx);
				ylist.add(ty);

			} else
				Log.d(TAG, "down key not pressed..");
		} catch (Exception e) {
			Log.d("err", e.getMessage());
			e.printStackTrace();
		}
	}

	/*
	 * Checking if database exists or not
	 */
	public static boolean doesDatabaseExist(ContextWrapper context,
			String dbName) {
		// getDatabasePath resolves the name inside the app's database folder; only whether that
		// file exists is checked.
		File dbFile = context.getDatabasePath(dbName);
		return dbFile.exists();
	}

	/*
	 * Appication List
	 */
	public void getAppList(String prefix) {
		// Matching is case-sensitive against the upper-cased prefix, so for "m" a label "Maps"
		// matches but "maps" does not. Matches are appended after any existing entries, so the
		// callers clear both lists after use.
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(PackageManager.GET_META_DATA);

		for (ApplicationInfo packageInfo : packages) {
			// Only packages that have a launch intent are kept, which drops apps that cannot be
			// started from a launcher.
			if (pm.getLaunchIntentForPackage(packageInfo.packageName) != null) {
				if (!((pm.getLaunchIntentForPackage(
						packageInfo.packageName).equals("")))) {
					if (pm.getApplicationLabel(packageInfo).toString()
							.startsWith(prefix.toUpperCase())) {
						alist.add((String) pm.getApplicationLabel(packageInfo));
						plist.add(packageInfo.packageName);

					}
				}
			}
		}
	}

	/*
	 * On click function of Buttons(Save,GetList,Clear)
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonGetList) {
			if (xlist.isEmpty()) {
				Toast
						.makeText(getApplicationContext(),"Please draw a character to get Applications List.",Toast.LENGTH_LONG).show();
			} else {

				// The first pass picks candidate letter and pattern pairs using only the first
				// drawn point. The second scores each candidate over the whole stroke, and the
				// best score above 0 picks the letter.
				alphalist.clear();
				patternnolist.clear();
				maxalphalist.clear();
				maxalphalistcounter.clear();
				String query = "select * from CoordTable;";
				SQLiteDatabase db = hc.getReadableDatabase();
				Cursor cr = db.rawQuery(query, null);

				if (cr.moveToFirst()) {
					do {
						// The rounded value at column index 3 is compared with the rounded first
						// drawn x. Example: 540.7 and 512.4 round to 541 and 512, which differ by
						// 29 and pass the limit of 35. The check also passes when the two values
						// sum to within 35.
						float xcord = Math.round(Float.valueOf(cr.getString(3)));
						float x1 = Math.round(xlist.get(0));

						if (Math.abs(x1 - xcord) <= 35 || Math.abs(x1 + xcord) <= 35) {
							// A pair is skipped when that letter and number already stand at one
							// index of the lists.
							boolean listed = false;
							for (int p = 0; p < alphalist.size(); p++)
								if (alphalist.get(p).equals(cr.getString(1))
										&& patternnolist.get(p).equals(cr.getString(2)))
									listed = true;
							if (listed) {

							} else {
								alphalist.add(cr.getString(1));
								patternnolist.add(cr.getString(2));

							}

						}
					} while (cr.moveToNext());
				}
				cr.close();

				if (!alphalist.isEmpty()) {

					for (int i = 0; i < alphalist.size(); i++) {

						// For each candidate, the number of rows stored for that letter and
						// pattern bounds how many samples are compared.
						String query1 = "select count(*) from CoordTable where"
								+ " alphabet like '"
								+ alphalist.get(i) + "'"
								+ " and " + "patternno" + "="
								+ patternnolist.get(i) + ";";

						SQLiteDatabase db2 = hc.getReadableDatabase();
						Cursor cr1 = db2.rawQuery(query1, null);

						if (cr1.moveToFirst()) {

							// count(*) is read back as text and parsed; a count of 0 leaves the
							// candidate unscored and out of maxalphalist.
							int no = Integer.parseInt(cr1.getString(0));

							if (no > 0) {
								String queryy = "select * from CoordTable where"
										+ " alphabet like '"
										+ alphalist.get(i) + "'"
										+ " and " + "patternno" + "="
										+ patternnolist.get(i) + ";";

								SQLiteDatabase dbb = hc
										.getReadableDatabase();
								Cursor crr = dbb.rawQuery(queryy, null);

								crr.moveToFirst();
								// The score counts drawn samples j whose rounded x is within 30 of
								// stored sample j's xcoord. At most the stored row count is
								// compared, e.g. 40 drawn against 25 stored compares the first 25.
								int cnt = 0;

								// Both branches compare in the same way and differ only in the
								// loop bound, which is the smaller of the drawn and stored sample
								// counts; e.g. 20 drawn against 25 stored compares 20. The
								// tolerance of 30 is tighter than the 35 of the first pass.
								if (xlist.size() <= no) {
									for (int j = 0; j < xlist.size(); j++) {

										crr.moveToPosition(j);
										float xcord = Math.round(Float.valueOf(crr
												.getString(3)));

										float x1 = Math.round(xlist.get(j));

										if (Math.abs(x1 - xcord) <= 30
												|| Math.abs(x1 + xcord) <= 30) {
											cnt = cnt + 1;
										}
									}
									maxalphalist.add(alphalist.get(i));
									maxalphalistcounter.add(cnt);
								}

								else if (xlist.size() > no) {

									for (int j = 0; j < no; j++) {

										crr.moveToPosition(j);
										float xcord = Math.round(Float.valueOf(crr
												.getString(3)));

										float x1 = Math.round(xlist.get(j));

										if (Math.abs(x1 - xcord) <= 30
												|| Math.abs(x1 + xcord) <= 30) {
											cnt = cnt + 1;

										}
									}
									maxalphalist.add(alphalist.get(i));
									maxalphalistcounter.add(cnt);

								}
								crr.close();
							}
						}
						cr1.close();
					}

					String finalchar = "";
					// finalchar takes the first entry with the highest score above 0. If every
					// score is 0 it stays empty and no character is reported.
					int max = 0;

					for (int k = 0; k < maxalphalist.size(); k++) {
						int tmp = maxalphalistcounter.get(k);
						if (tmp > max) {
							max = tmp;
							finalchar = maxalphalist.get(k);
						}

					}

					if (finalchar.equals("")) {

						Toast.makeText(getApplicationContext(),"No Such Character Found..!!",Toast.LENGTH_LONG).show();
					} 
					else {

						Toast.makeText(getApplicationContext(),"Character " + finalchar + " Matched..",Toast.LENGTH_LONG).show();

						// getAppList appends to alist and plist, which are cleared after
						// startActivity so that the next search starts empty.
						getAppList(finalchar);
						/** creating a view of applications */
						if (alist.isEmpty())
							Toast.makeText(getApplicationContext(),"No applications ",Toast.LENGTH_SHORT).show();

						else {

							Intent ourIntent = new Intent(getBaseContext(),AppListDisp.class);
							ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							ourIntent.putExtra("applist", alist);
							ourIntent.putExtra("packagelist", plist);
							startActivity(ourIntent);
							alist.clear();
							plist.clear();
						}
					}

				} else {
					Toast
							.makeText(getApplicationContext(),"This pattern does not match any character.",Toast.LENGTH_SHORT).show();
				}
			}
		}

		else if (v.getId() == R.id.buttonClear) {
			// Clearing replaces this screen with a fresh MainActivity, whose lists and drawing start
			// empty.
			Intent ourIntent = new Intent(getBaseContext(),MainActivity.class);
			ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(ourIntent);
			finish();

			alpha = 50;
		}

		else if (v.getId() == R.id.buttonSave) {
			if (xlist.isEmpty()) {
				Toast
						.makeText(getApplicationContext(),"Please draw a character to save.",Toast.LENGTH_SHORT).show();
			} else {
				// The dialog lists A to Z in order, so the tapped index picks both the letter and
				// the value stored in alpha.
				final String[] values = new String[] { "A", "B", "C", "D", "E",
						"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
						"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Select an Alphabet to Save:");
				builder.setItems(values, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						alpha = which;

						// count(patternno) counts sample rows for the letter, not patterns; "0"
						// means nothing is stored for it yet.
						String queryy = "select count(patternno) from CoordTable where"
								+ " alphabet=\""
								+ values[alpha]
								+ "\";";

						SQLiteDatabase dbb = hc.getReadableDatabase();
						Cursor crr = dbb.rawQuery(queryy, null);
						crr.moveToFirst();
						// A letter with no rows is saved as pattern 1. A letter with rows gets
						// max(patternno) + 1 while that is at most 3; at 3 the save is refused
						// with a message.
						if (crr.getString(0).equals("0")) { 

							if (alpha >= 0 && alpha <= 25) {
								// Put in the database
								try {
									String query = "select * from CoordTable where alphabet=\""
											+ values[alpha] + "\";";
									SQLiteDatabase db = hc.getWritableDatabase();
									Cursor cr = db.rawQuery(query, null);

									Long rowid = null;
									if (cr.getCount() > 0) {

									} else {

										// Each drawn point becomes one row that shares the letter
										// and pattern number. x and y are stored as Float.toString
										// text, with y in zcoord.
										for (int i = 0; i < xlist.size(); i++) {
											ContentValues cv = new ContentValues();
											cv.put("alphabet", values[alpha]);
											cv.put("patternno", 1);
											cv.put("xcoord", xlist.get(i).toString());
											cv.put("zcoord", ylist.get(i).toString());

											// insertOrThrow raises SQLException on failure, which
											// the catch below logs; rows inserted before the
											// failure are not undone.
											rowid = db.insertOrThrow("CoordTable",null, cv);

											drawView.saveImg(values[alpha], 1);
										}
										
										// After saving, the apps whose label starts with the saved
										// letter are listed in the same way as for Get List.
										getAppList(values[alpha]);

										if (alist.isEmpty())
											Toast.makeText(getApplicationContext(),"No applications ",Toast.LENGTH_SHORT).show();

										else {
											Toast.makeText(getApplicationContext(),"Character Saved.",Toast.LENGTH_SHORT).show();

											Intent ourIntent = new Intent(getBaseContext(),AppListDisp.class);
											ourIntent.putExtra("applist", alist);
											ourIntent.putExtra("packagelist", plist);
											startActivity(ourIntent);
											alist.clear();
											plist.clear();
										}

										if (rowid != null) {
											Log.d(TAG,"-->Data inserted... " + rowid);

										} else
											Log.d(TAG,"-->data not entered.......... ");

										cr.close();
										db.close();
									}

								} catch (SQLException se) {
									Log.d(TAG, "-->DB insertion error");
									se.printStackTrace();
								}							

							}

						}
						else {

							// max(patternno) is read back as text: "1" saves pattern 2, "2" saves
							// pattern 3, and any other value ends with the limit message.
							String querymax = "select max(patternno) from CoordTable where"
									+ " alphabet=\""
									+ values[alpha]
									+ "\";";
							SQLiteDatabase dbmax = hc.getReadableDatabase();
							Cursor crmax = dbmax.rawQuery(querymax, null);
							crmax.moveToFirst();

							if (crmax.getString(0).equals("1")) { 

								if (alpha >= 0 && alpha <= 25) {
									/** Put in the database */
									try {
										for (int i = 0; i < xlist.size(); i++) {
											ContentValues cv = new ContentValues();
											cv.put("alphabet", values[alpha]);
											cv.put("patternno", 2);
											cv.put("xcoord", xlist.get(i).toString());
											cv.put("zcoord", ylist.get(i).toString());

											Long rowid = dbmax.insertOrThrow(
													"CoordTable", null, cv);

											drawView.saveImg(values[alpha], 2);

											if (rowid != null) {
												Log.d(
														TAG,
														"-->Data inserted... "
																+ rowid);

											} else
												Log
														.d(TAG,
																"-->data not entered.......... ");
										}

										getAppList(values[alpha]);

										if (alist.isEmpty())
											Toast.makeText(getApplicationContext(),"No applications ",Toast.LENGTH_SHORT).show();

										else {
											Toast.makeText(getApplicationContext(),"Character Saved.",Toast.LENGTH_SHORT).show();

											Intent ourIntent = new Intent(getBaseContext(),AppListDisp.class);
											ourIntent.putExtra("applist", alist);
											ourIntent.putExtra("packagelist", plist);
											startActivity(ourIntent);
											alist.clear();
											plist.clear();
										}

									} catch (SQLException se) {
										Log.d(TAG, "-->DB insertion error");
										se.printStackTrace();
									}
								}
								crmax.close();
								dbmax.close();

							}

							else if (crmax.getString(0).equals("2")) {

								if (alpha >= 0 && alpha <= 25) {
									
									/** Put in the database */
									try {
										for (int i = 0; i < xlist.size(); i++) {
											ContentValues cv = new ContentValues();
											cv.put("alphabet", values[alpha]);
											cv.put("patternno", 3);
											cv.put("xcoord", xlist.get(i).toString());
											cv.put("zcoord", ylist.get(i).toString());

											Long rowid = dbmax.insertOrThrow(
													"CoordTable", null, cv);

											drawView.saveImg(values[alpha], 3);

											if (rowid != null) {
												Log.d(TAG,"-->Data inserted... "+ rowid);

											} else
												Log.d(TAG,"-->data not entered.......... ");
										}

										getAppList(values[alpha]);

										if (alist.isEmpty())
											Toast.makeText(getApplicationContext(),"No applications ",Toast.LENGTH_SHORT).show();

										else {
											Toast.makeText(getApplicationContext(),"Character Saved.",Toast.LENGTH_SHORT)
													.show();
											Intent ourIntent = new Intent(getBaseContext(),AppListDisp.class);
											ourIntent.putExtra("applist", alist);
											ourIntent.putExtra("packagelist",plist);
											startActivity(ourIntent);
											alist.clear();
											plist.clear();
										}

									} catch (SQLException se) {
										Log.d(TAG, "-->DB insertion error");
										se.printStackTrace();
									}
								}
								crmax.close();
								dbmax.close();

							}
							else
							{
								crmax.close();
								Toast
								.makeText(getApplicationContext(),"Maximum number of patterns already saved for this character.",Toast.LENGTH_LONG).show();
							}
						}
						crr.close();

					}
				});

				builder.show();
			}

		}

	}

	public interface MyDialogListener
	{
	   // callback for list item if one is selected
	   public void userSelectedAValue(String value);

	   // callback for cancel button
	   public void userCanceled();
	}

}
