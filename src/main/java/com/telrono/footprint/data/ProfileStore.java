/*
 * Keeps the profile flag and measurements in a private preferences file, reached through one
 * shared instance. init must run before any getter or setter, because the preferences field stays
 * null until then and every accessor dereferences it.
 */
package com.telrono.footprint.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's profile, kept in SharedPreferences so that a saved profile outlives a restart.
 */
public class ProfileStore {
	private static final ProfileStore INSTANCE = new ProfileStore();
	/**
	 * Static and replaced on each init call, so INSTANCE always reads the file bound by the latest
	 * context, and BaseActivity calls init in every onCreate.
	 */
	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
	}

	public static ProfileStore getInstance() {
		return INSTANCE;
	}

	public boolean isSaved() {
		return preferences.getBoolean("saved", false);
	}

	public void setSaved(boolean saved) {
		// apply writes to disk in the background but updates the in-memory values at once, so a
		// following isSaved already returns the new flag.
		preferences.edit().putBoolean("saved", saved).apply();
	}

	public String getGender() {
		return preferences.getString("gender", null);
	}

	public void setGender(String gender) {
		preferences.edit().putString("gender", gender).apply();
	}

	public float getHeight() {
		// Returns 0 when no height is stored, and callers can't tell that apart from a stored 0.
		// Weight behaves the same way, and gender defaults to null.
		return preferences.getFloat("height", 0);
	}

	public void setHeight(float height) {
		preferences.edit().putFloat("height", height).apply();
	}

	public float getWeight() {
		return preferences.getFloat("weight", 0);
	}

	public void setWeight(float weight) {
		preferences.edit().putFloat("weight", weight).apply();
	}
}
