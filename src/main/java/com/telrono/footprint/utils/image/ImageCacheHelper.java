/*
 * Returns the path of name inside folder, placed under the external cache or, when that is null,
 * the internal cache. The folder is created first.
 */
package com.telrono.footprint.utils.image;

import android.content.Context;

import java.io.File;

public class ImageCacheHelper {
	public static String getCachePath(Context context, String folder, String name) {
		File root = context.getExternalCacheDir();
		File dir = new File(root != null ? root : context.getCacheDir(), folder);
		dir.mkdirs();
		return new File(dir, name).getPath();
	}
}
