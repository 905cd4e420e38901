package com.nooice.library.checkversion;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the nooice library's update check: no update server is reachable, so it stops. */
public class RKCheckVersionService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
