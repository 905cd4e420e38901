/*
 * Calls SplashActivity.startVersionCheck on the AsyncTask background executor and returns nothing.
 */
package com.telrono.footprint.modules.system.activity;

import android.os.AsyncTask;

class UpdateCheckTask extends AsyncTask<Void, Void, Void> {
	final SplashActivity activity;

	UpdateCheckTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.startVersionCheck();
		return null;
	}
}
