/*
 * Starts the app from its launcher intent and checks the menu screen: its buttons, the changelog
 * and folder move on first start, the screen each button opens, and the text of the guide and
 * about screens. launch and start build activities from real intents rather than from classes, so
 * the manifest's launcher entry and each button's intent are what get tested. text flattens a view
 * tree into lines for the content checks.
 */
package com.example.airlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldanix.airlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The order matches the screens array in eachButtonStartsItsScreen: guide, drawing screen,
	 * thumbnails, about.
	 */
	static final int[] BUTTONS = { R.id.buttonGuide, R.id.buttonDrawingScreen, R.id.buttonThumbnails,
			R.id.buttonAbout };

	/** Starts the app as Android does, from the package's launcher intent; the README's start. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage finds the MAIN/LAUNCHER activity. It returns null when there
		// is none, and start then fails.
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the activity that an intent names, with that intent. */
	static Activity start(Intent intent) throws Exception {
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** All the text that a view tree shows. */
	static String text(View v) {
		// TextView subclasses such as Button count as leaves and add their text plus a newline.
		// Views that show no text add nothing.
		if (v instanceof TextView)
			return ((TextView) v).getText() + "\n";
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(text(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	@Test
	public void launcherShowsMenuWithItsButtons() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof toMenuScreen);
		// Prints each button label in brackets on its own line.
		System.out.println("Started " + menu.getClass().getSimpleName() + ", showing:");
		for (int id : BUTTONS) {
			Button b = menu.findViewById(id);
			assertEquals(View.VISIBLE, b.getVisibility());
			assertFalse(b.getText().toString().isEmpty());
			System.out.println("  [" + b.getText() + "]");
		}
	}

	@Test
	public void firstStartShowsChangelogAndMovesOldFolderOnce() throws Exception {
		// A file in the old AirLauncher folder before the first start lets the test see the move.
		File old = new File(Environment.getExternalStorageDirectory(), "AirLauncher/A1.png");
		old.getParentFile().mkdirs();
		old.createNewFile();

		launch();
		Dialog changelog = ShadowDialog.getLatestDialog();
		assertTrue(changelog.isShowing());
		// The changelog text is searched across the dialog window's whole view tree.
		assertTrue(text(changelog.getWindow().getDecorView()).contains("tilt"));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "AirLauncher-old/A1.png").exists());
		assertFalse(old.exists());

		launch();
		// The second launch in the same test keeps earlier state. A shown-dialog count still at 1
		// means the changelog did not appear again.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void eachButtonStartsItsScreen() throws Exception {
		Class<?>[] screens = { AirLauncher.class, MainActivity.class, toThumbnailsListView.class,
				toAbout.class };
		// Each button is pressed on a freshly launched menu.
		for (int i = 0; i < BUTTONS.length; i++) {
			Activity menu = launch();
			menu.findViewById(BUTTONS[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Only the drawing screen takes the menu off the back stack.
			assertEquals(BUTTONS[i] == R.id.buttonDrawingScreen, menu.isFinishing());
		}
	}

	static Activity openFromMenu(int button) throws Exception {
		Activity menu = launch();
		menu.findViewById(button).performClick();
		// Builds the screen from the exact intent the button started.
		return start(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void guideTellsHowToTraceSaveAndList() throws Exception {
		String guide = text(openFromMenu(R.id.buttonGuide).findViewById(android.R.id.content));
		assertTrue(guide, guide.contains("volume-down") && guide.contains("Save")
				&& guide.contains("Get List") && guide.contains("Clear") && guide.contains("Thumbnails"));
	}

	@Test
	public void aboutShowsAppNameAndWhatItDoes() throws Exception {
		String about = text(openFromMenu(R.id.buttonAbout).findViewById(android.R.id.content));
		// startsWith "AirLauncher\n" means the first text on the screen is exactly the app name.
		assertTrue(about, about.startsWith("AirLauncher\n") && about.contains("tilting"));
	}
}
