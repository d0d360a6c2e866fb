/*
 * Checks the thumbnail gallery and the stored-records table against patterns saved through
 * DrawingTest's helpers. Saving needs the accelerometer that setUp registers. setUp also makes
 * AsyncTasks run at once on the calling thread, and gallery() drains the main looper, so every
 * view is filled before it is inspected.
 */
package com.example.airlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.beldanix.airlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

	@Before
	public void setUp() {
		DrawingTest.addAccelerometer();
		// With Runnable::run as the executor, a task's background work runs synchronously inside
		// execute.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static toThumbnailsListView gallery() {
		toThumbnailsListView g = Robolectric.buildActivity(toThumbnailsListView.class).setup().get();
		// Idling runs whatever was posted to the main thread, such as task results, before the
		// gallery is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return g;
	}

	@Test
	public void emptyGallerySaysNoPatternsAreSaved() {
		TextView msg = gallery().findViewById(R.id.textViewNoPatternMessage);
		assertEquals(View.VISIBLE, msg.getVisibility());
		// The empty state is shown only when nothing has been saved.
		assertTrue(msg.getText().toString().startsWith("No patterns saved"));
	}

	@Test
	public void galleryListsSavedPatternsByNameAndEnlargesOne() {
		DrawingTest.save(DrawingTest.HOOK, DrawingTest.B);
		DrawingTest.save(DrawingTest.SWING, DrawingTest.A);
		toThumbnailsListView g = gallery();

		TextView heading = g.findViewById(R.id.textViewNoPatternMessage);
		// Once patterns exist, the same view serves as a heading in opaque light blue.
		assertEquals(0xFFADD8E6, heading.getCurrentTextColor());
		ListView lv = g.findViewById(R.id.thumbnaiListView1);
		assertEquals(2, lv.getCount());
		// B was saved before A, yet A1 comes first, so rows are ordered by name; each name is the
		// file name without ".png".
		String[] names = { "A1", "B1" };
		for (int i = 0; i < names.length; i++) {
			View row = lv.getChildAt(i);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.thumbnaiTextView1)).getText().toString());
			Bitmap thumb = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.thumbnaiImageView1)).getDrawable()).getBitmap();
			// Thumbnails are 150 by 150 pixels.
			assertEquals(150, thumb.getWidth());
			assertEquals(150, thumb.getHeight());
		}

		// Clicking the second row opens a dialog with that pattern's name and its image.
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("B1", ((TextView) d.findViewById(R.id.textViewImageDialogName)).getText().toString());
		assertTrue(((ImageView) d.findViewById(R.id.imageViewDialog)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void aFileThatIsNoImageIsListedWithoutAThumbnail() throws Exception {
		DrawingTest.save(DrawingTest.HOOK, DrawingTest.B);
		// An empty notes.txt is listed after B1 under "notes". Its image view holds a
		// BitmapDrawable whose bitmap is null, since the file holds no image.
		new FileWriter(new File(Environment.getExternalStorageDirectory(), "AirLauncher/notes.txt")).close();
		ListView lv = gallery().findViewById(R.id.thumbnaiListView1);
		assertEquals(2, lv.getCount());
		assertEquals("notes", ((TextView) lv.getChildAt(1).findViewById(R.id.thumbnaiTextView1)).getText().toString());
		assertNull(((BitmapDrawable) ((ImageView) lv.getChildAt(1).findViewById(R.id.thumbnaiImageView1)).getDrawable()).getBitmap());
	}

	static String cells(TableRow row) {
		// Joins the cell texts with single spaces and trims the trailing one, e.g. "1 B 1 160 96".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++)
			sb.append(((TextView) row.getChildAt(i)).getText()).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void recordsScreenShowsEveryStoredSample() {
		TableLayout empty = Robolectric.buildActivity(tmpDispCls.class).setup().get().findViewById(R.id.tablelayoutTMP);
		// With nothing stored, the table has a single row holding this message.
		assertEquals("No results to display.", cells((TableRow) empty.getChildAt(0)));

		DrawingTest.save(DrawingTest.HOOK, DrawingTest.B);
		TableLayout table = Robolectric.buildActivity(tmpDispCls.class).setup().get().findViewById(R.id.tablelayoutTMP);
		// One row per stored sample. The first row reads 1, B, pattern 1, then two numbers, which
		// the regex accepts with or without ".0".
		assertEquals(DrawingTest.HOOK.length, table.getChildCount());
		String first = cells((TableRow) table.getChildAt(0));
		assertTrue(first, first.matches("1 B 1 160(\\.0)? 96(\\.0)?"));
	}
}
