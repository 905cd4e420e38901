/*
 * Draws a view into a PNG file in the cache folder from ImageCacheHelper, through one shared
 * instance whose cache switch starts off.
 */
package com.telrono.footprint.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageManager {
	private static final ImageManager INSTANCE = new ImageManager();
	private boolean cacheEnabled;

	public static ImageManager getInstance() {
		return INSTANCE;
	}

	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	public boolean saveViewImage(Context context, String name, String folder, View view) {
		// With caching off nothing is drawn or written and the result is false, so
		// setCacheEnabled(true) must come first.
		if (!cacheEnabled)
			return false;
		// The bitmap takes the view's current size, so the view must already be laid out; a zero
		// width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(ImageCacheHelper.getCachePath(context,
				folder, name))) {
			// PNG is lossless, so 100 has no effect. The result is compress's success flag, and an
			// IOException gives false.
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
