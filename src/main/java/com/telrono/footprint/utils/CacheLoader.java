/*
 * Parses a JSON file in the app's internal cache folder into the given type with Gson. A missing
 * file throws FileNotFoundException, and the reader is closed either way.
 */
package com.telrono.footprint.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class CacheLoader {
	public static <T> T load(Context context, String fileName, Class<T> type) throws IOException {
		try (Reader reader = new FileReader(new File(context.getCacheDir(), fileName))) {
			return new Gson().fromJson(reader, type);
		}
	}
}
