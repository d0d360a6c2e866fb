package com.example.airlauncher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class DrawView extends View {
	Paint paint = new Paint();
	Canvas cs = null;
	float x = 250f, y = 50f;
	/**
	 * Starts with room for 300 points and doubles it when full; current is the index of the last
	 * stored point, -1 when empty.
	 */
	float pointsx[] = new float[300];
	float pointsy[] = new float[300];
	int current = -1;

	public DrawView(Context context) {
		super(context);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(15);
		setDrawingCacheEnabled(true);

	}

	public void onDraw(Canvas canvas) {
		// Joins consecutive stored points, so nothing shows until three points exist; current = 2
		// draws segments 0-1 and 1-2.
		if (current >= 2) {
			for (int i = 0; i < current; i++) {
				canvas.drawLine(pointsx[i], pointsy[i], pointsx[i + 1],
						pointsy[i + 1], paint);
			}
		}
		cs = canvas;
	}

	public void saveImg(String letter, int patternNo) {

		setDrawingCacheEnabled(true);
		setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
		// The drawing cache holds the last rendered view, including the lines drawn in onDraw.
		Bitmap bitmap = getDrawingCache();
		String baseDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath();

		File file = new File(baseDir + "/AirLauncher");

		/* add a subdirectory to your application public directory */
		if (!file.exists()) {
			file.mkdirs();
		}
		// The name is the letter followed by the pattern number, so "A" and 3 give A3.png.
		String fileName = letter + patternNo;
		File newFile = new File(baseDir + "/AirLauncher/" + fileName + ".png");

		try {
			newFile.createNewFile();

			FileOutputStream out = new FileOutputStream(newFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void drawing(float x2, float y2) {
		x = x2;
		y = y2;

		current = current + 1;
		if (current == pointsx.length) {
			pointsx = Arrays.copyOf(pointsx, current * 2);
			pointsy = Arrays.copyOf(pointsy, current * 2);
		}
		pointsx[current] = x;
		pointsy[current] = y;

		invalidateDrawable(getBackground());
	}

}
