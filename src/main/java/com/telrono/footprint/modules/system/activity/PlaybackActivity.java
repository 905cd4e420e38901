/*
 * Shows a recorded track as text. onCreate reads the record from the intent and starts
 * PlaybackLoadTask with this activity. The handler on the main looper prints the points for a
 * message with what 2 and shows 轨迹加载失败 for any other what.
 */
package com.telrono.footprint.modules.system.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.nooice.library.event.ActivityEvent;
import com.telrono.footprint.base.BaseActivity;
import com.telrono.footprint.model.CacheData;
import com.telrono.footprint.model.RecordInfo;

public class PlaybackActivity extends BaseActivity {
	RecordInfo record;
	CacheData cacheData;
	private TextView trackText;
	final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
		if (msg.what == 2)
			showTrack();
		else
			trackText.setText("轨迹加载失败");
		return true;
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		record = (RecordInfo) getIntent().getSerializableExtra("record");
		trackText = new TextView(this);
		setContentView(trackText);
		new PlaybackLoadTask(this).execute();
	}

	private void showTrack() {
		StringBuilder text = new StringBuilder();
		// Each point becomes "latitude, longitude" plus a newline. cacheData must be set before a
		// what-2 message arrives, or this loop throws.
		for (CacheData.Point point : cacheData.points)
			text.append(point.latitude).append(", ").append(point.longitude).append('\n');
		trackText.setText(text);
	}

	@Override
	public void onBaseEvent(ActivityEvent event) {
	}
}
