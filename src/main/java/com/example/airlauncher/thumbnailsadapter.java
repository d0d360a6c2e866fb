/*
 * Shows the files in the AirLauncher folder on external storage as thumbnail rows, each with its
 * name. The file array is read once when the adapter is made and then sorted, so files added later
 * appear only with a new adapter. getView inflates a fresh row, tags its ImageView with the file
 * name and passes it to loadImages, which decodes and scales the file off the UI thread and sets
 * the bitmap once done.
 */
package com.example.airlauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldanix.airlauncher.R;

import java.io.File;
import java.util.Arrays;

public class thumbnailsadapter extends BaseAdapter {

	Context context;

	File imagedirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AirLauncher");
	
	/**
	 * Field initializers run before the constructor body, so the listing is ready to sort there;
	 * listFiles gives null when the folder is missing or unreadable.
	 */
	File imagepool[] = imagedirectory.listFiles();
	

	thumbnailsadapter(Context context) {

		this.context = context;

		if (imagepool != null) {
			// File ordering compares path names, so within the one folder this sorts by file name.
			Arrays.sort(imagepool);
		}

	}

	@Override
	public int getCount() {
		int i = 0;
		try {
			// A null array throws here and the catch leaves the count at 0, so a missing folder
			// shows an empty list.
			i = imagepool.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LinearLayout view;

		LayoutInflater inflater = LayoutInflater.from(context);
		// convertView is not reused, so every call inflates a new row and starts a new decode.
		view = (LinearLayout) inflater.inflate(R.layout.thumbnaillayout, null);
		ImageView i = (ImageView) view.findViewById(R.id.thumbnaiImageView1);
		TextView t = (TextView) view.findViewById(R.id.thumbnaiTextView1);

		// The tag carries the file name to the background task, which rebuilds the full path from
		// it.
		i.setTag(imagepool[position].getName());
		new loadImages().execute(i);

		// Drops the extension, e.g. "photo.png" becomes "photo"; a name without one stays whole.
		t.setText(imagepool[position].getName().replaceFirst("\\.[^.]*$", ""));
		return view;
	}

	class loadImages extends AsyncTask<Object, Void, Bitmap> {

		private ImageView imv;
		private String path;

		@Override
		protected Bitmap doInBackground(Object... params) {

			Bitmap bitmap = null;

			// imv and path are set here on the worker thread and read in onPostExecute, which
			// AsyncTask runs on the UI thread after this method returns.
			imv = (ImageView) params[0];
			path = imv.getTag().toString();

			File imgFile = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ "/AirLauncher/"
					+ path);

			if (imgFile.exists()) {
				Bitmap b = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

				// Scaled to 150 by 150 px whatever the original aspect ratio. A file that does not
				// decode as an image gives null and is left without a thumbnail.
				if (b != null)
					bitmap = Bitmap.createScaledBitmap(b, 150, 150, false);
			}

			return bitmap;

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// A null result clears the image, but the view is still made visible.
			imv.setImageBitmap(result);
			imv.setVisibility(View.VISIBLE);

		}

	}

}
