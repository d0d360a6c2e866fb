/*
 * Drives the drawing screen the way a user would: hold volume-down, feed accelerometer samples,
 * let go, then press Save, Get List or Clear. Before each test, setUp empties the shared list of
 * started intents, registers an accelerometer and installs four launcher apps. The helpers build a
 * fresh screen, trace a tilt series, save it under a letter picked from the dialog, or ask for a
 * match and return the toast. Results are read from the traced sample list, CoordTable rows, the
 * saved PNG and the recorded intents.
 */
package com.example.airlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Parcel;
import android.view.KeyEvent;
import android.widget.ListView;

import com.beldanix.airlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode gives bitmaps real pixels, which the PNG check counts. The tests count rows
 * and patterns from zero, so each one relies on Robolectric giving it fresh app state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {

	/** Tilts along the accelerometer's x axis, one sample each; 0 is the screen's middle. */
	static final float[] LINE = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * HOOK moves one unit further negative with each sample, and SWING mirrors it in the positive
	 * direction, so the three series differ at every index after the first.
	 */
	static final float[] HOOK = { 0, -1, -2, -3, -4, -5, -6, -7, -8, -9 };
	static final float[] SWING = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	/**
	 * These are positions in the save dialog's letter list; the C test shows that position 2 is
	 * stored as alphabet 'C'.
	 */
	static final int A = 0, B = 1, C = 2;

	/** Intents as startActivity hands them on, copied at the call as Android does. */
	static List<Intent> started = new ArrayList<Intent>();

	@Before
	public void setUp() {
		// The list is static, so without this it would keep intents from earlier tests and
		// lastStarted could return a stale one.
		started.clear();
		addAccelerometer();
		// The monitor sits on the process-wide instrumentation, so it records starts from every
		// activity a test builds, including the app list that Save and Get List send.
		ActivityThread.currentActivityThread().getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
			@Override
			public Instrumentation.ActivityResult onStartActivity(Intent intent) {
				// Writes the intent, rewinds to position 0 so the read starts at its beginning,
				// rebuilds it through Intent.CREATOR, then recycles the parcel.
				Parcel p = Parcel.obtain();
				intent.writeToParcel(p, 0);
				p.setDataPosition(0);
				started.add(Intent.CREATOR.createFromParcel(p));
				p.recycle();
				// Returning null lets the start go ahead normally instead of being answered by the
				// monitor.
				return null;
			}
		});
		// After a save, the C test expects exactly Camera and Clock, in that order, in the list
		// sent out.
		for (String label : new String[] { "Camera", "Clock", "Browser", "Books" })
			install(label);
	}

	static void addAccelerometer() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Activity.SENSOR_SERVICE);
		// trace finds the sensor with getDefaultSensor, which sees only sensors added here.
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	static void install(String label) {
		// Example: "Clock" becomes com.test.clock with main activity com.test.clock.Main, the
		// component the C test expects a list click to launch.
		String pkg = "com.test." + label.toLowerCase();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		// MAIN plus LAUNCHER is what makes the activity show up in launcher queries.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.installPackage(info);
		pm.addActivityIfNotPresent(main);
		pm.addIntentFilterForActivity(main, launcher);
	}

	static MainActivity drawingScreen() {
		// setup() runs create, start and resume and makes the window visible, so findViewById and
		// clicks work at once.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Holds volume-down, tilts through the given x values, and lets go. */
	static void trace(MainActivity a, float[] tilts) {
		KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
		a.dispatchKeyEvent(down);
		// A repeat at 600 ms with count 1 and the long-press flag stands for a held key. Samples
		// are sent after it and before the release.
		a.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 600, 1, KeyEvent.FLAG_LONG_PRESS));
		SensorManager sm = (SensorManager) a.getSystemService(Activity.SENSOR_SERVICE);
		Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Sample i carries the tilt in x, 0 in y and i - 4.5 in z, so over ten samples z runs
		// -4.5, -3.5 … 4.5.
		for (int i = 0; i < tilts.length; i++)
			shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s)
					.setTimestamp(700 + i).setValues(new float[] { tilts[i], 0, i - 4.5f }).build());
		a.dispatchKeyEvent(new KeyEvent(0, 800, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN, 0));
	}

	static MainActivity save(float[] tilts, int letter) {
		MainActivity a = drawingScreen();
		trace(a, tilts);
		a.findViewById(R.id.buttonSave).performClick();
		// Clicking an item picks the letter by its position and completes the save.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(letter);
		return a;
	}

	/** Traces on a fresh drawing screen, presses Get List and gives the toast. */
	static String getList(float[] tilts) {
		MainActivity a = drawingScreen();
		trace(a, tilts);
		a.findViewById(R.id.buttonGetList).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	static Intent lastStarted() {
		// Throws IndexOutOfBoundsException if nothing has been started yet.
		return started.get(started.size() - 1);
	}

	/**
	 * Returns the first column of the first row, so it fits only queries that always give one row,
	 * such as count or max.
	 */
	static int count(String sql) {
		Cursor c = new ALHelperClass(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.rawQuery(sql, null);
		c.moveToFirst();
		return c.getInt(0);
	}

	/**
	 * With nothing traced, both buttons stop at a prompt toast.
	 */
	@Test
	public void saveAndGetListWithNothingTracedSayToDraw() {
		MainActivity a = drawingScreen();
		a.findViewById(R.id.buttonSave).performClick();
		assertEquals("Please draw a character to save.", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.buttonGetList).performClick();
		assertEquals("Please draw a character to get Applications List.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLongTraceKeepsEverySample() {
		MainActivity a = drawingScreen();
		// 301 all-zero samples; the size check shows that none of them is dropped.
		trace(a, new float[301]);
		assertEquals(301, a.xlist.size());
	}

	@Test
	public void tracedLetterIsSavedMatchedAndLaunchesItsApps() {
		// The first save of a letter becomes pattern 1, with one CoordTable row per sample, so ten
		// rows here.
		MainActivity a = save(HOOK, C);
		assertEquals(HOOK.length, a.xlist.size());
		assertEquals(HOOK.length, count("select count(*) from CoordTable where alphabet='C' and patternno=1"));
		// The file name is the letter plus the pattern number. More than 100 pure black pixels
		// shows the trace was drawn.
		Bitmap png = BitmapFactory.decodeFile(
				new File(Environment.getExternalStorageDirectory(), "AirLauncher/C1.png").getPath());
		int dark = 0;
		for (int y = 0; y < png.getHeight(); y++)
			for (int x = 0; x < png.getWidth(); x++)
				if (png.getPixel(x, y) == Color.BLACK)
					dark++;
		assertTrue("the trace shows in C1.png", dark > 100);
		assertEquals(List.of("Camera", "Clock"), lastStarted().getStringArrayListExtra("applist"));

		// Clear starts a fresh MainActivity. Tracing HOOK on it checks matching against what the
		// first screen stored.
		a.findViewById(R.id.buttonClear).performClick();
		Intent fresh = shadowOf(a).getNextStartedActivity();
		MainActivity b = Robolectric.buildActivity(MainActivity.class, fresh).setup().get();
		trace(b, HOOK);
		b.findViewById(R.id.buttonGetList).performClick();
		assertEquals("Character C Matched..", ShadowToast.getTextOfLatestToast());

		// The last recorded start is the list that Get List sent after the match, so AppListDisp
		// gets that intent and its extras.
		AppListDisp list = Robolectric.buildActivity(AppListDisp.class, lastStarted()).setup().get();
		ListView lv = list.findViewById(R.id.listView1);
		assertEquals(2, lv.getCount());
		assertEquals("Clock", lv.getItemAtPosition(1));
		lv.performItemClick(null, 1, 1);
		assertEquals(new ComponentName("com.test.clock", "com.test.clock.Main"),
				shadowOf(list).getNextStartedActivity().getComponent());

		// Back from the list returns to the drawing screen; back from the drawing screen goes to
		// the menu.
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(toMenuScreen.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bestScoringPatternWinsAtEveryIndex() {
		// A holds the flat LINE and B holds HOOK, so a HOOK trace must pick B, which equals it at
		// every sample.
		save(LINE, A);
		save(HOOK, B);
		assertEquals("Character B Matched..", getList(HOOK));
	}

	@Test
	public void everyLetterAndPatternPairIsScored() {
		// Each letter has two patterns, and SWING is A's second one, saved last. The match finds
		// it only if every pattern of every letter is compared.
		save(LINE, B);
		save(HOOK, B);
		save(LINE, A);
		save(SWING, A);
		assertEquals("Character A Matched..", getList(SWING));
	}

	@Test
	public void traceUnlikeAnySavedPatternMatchesNothing() {
		save(HOOK, C);
		// Both three-sample traces differ from HOOK yet get different refusals, which pins the
		// wording of each.
		assertEquals("This pattern does not match any character.", getList(new float[] { 9, 9, 9 }));
		assertEquals("No Such Character Found..!!", getList(new float[] { -5, 9, 9 }));
	}

	@Test
	public void aLetterKeepsAtMostThreePatterns() {
		for (int i = 0; i < 3; i++)
			save(HOOK, C);
		assertEquals(3 * HOOK.length, count("select count(*) from CoordTable where alphabet='C'"));
		// The fourth save is refused with a toast. Max patternno staying 3 and the total staying
		// 30 show nothing was written.
		save(HOOK, C);
		assertEquals("Maximum number of patterns already saved for this character.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(3, count("select max(patternno) from CoordTable"));
		assertEquals(3 * HOOK.length, count("select count(*) from CoordTable"));
	}
}
