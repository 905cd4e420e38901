/*
 * Reads the recorded playback cache file off the main thread into activity.cacheData and reports
 * the outcome through the activity's handler.
 */
package com.telrono.footprint.modules.system.activity;

import android.os.AsyncTask;

import com.telrono.footprint.model.CacheData;
import com.telrono.footprint.utils.CacheLoader;

import java.io.IOException;

class PlaybackLoadTask extends
		AsyncTask<Void, Void, Void> {
  final PlaybackActivity activity;
  
  PlaybackLoadTask(PlaybackActivity activity){
  	this.activity=activity;
  }
	protected Void doInBackground(Void[] params) {
		try {
			activity.cacheData = CacheLoader.load(
					activity, activity.record.fileName, CacheData.class);
			// Message 2 is sent only after cacheData is set; a failure sends 3.
			activity.handler.sendEmptyMessage(2);
		}
		catch (IOException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(3);
		}
		catch (NullPointerException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(3);
		}
		return null;
	}
}
