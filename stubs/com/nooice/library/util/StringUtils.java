package com.nooice.library.util;

/** Stand-in for the nooice library's string helpers: the one check that the app calls. */
public class StringUtils {
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
