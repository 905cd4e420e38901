/*
 * Shows a record's name with share and playback buttons. Sharing runs through the handler, whose
 * messages go to RecordHandlerCallback. requestShareDialog posts a what-2 message carrying a new
 * ShareDialog, and showShareDialog fills that dialog from shareInfo, so shareInfo must be set
 * before it runs.
 */
package com.telrono.footprint.modules.system.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nooice.library.event.ActivityEvent;
import com.telrono.footprint.base.BaseActivity;
import com.telrono.footprint.model.RecordInfo;
import com.telrono.footprint.model.ShareInfo;
import com.telrono.footprint.widgets.ShareDialog;

public class RecordActivity extends BaseActivity {
	RecordInfo record;
	ShareInfo shareInfo;
	final Handler handler = new Handler(Looper.getMainLooper(), new RecordHandlerCallback(this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		record = (RecordInfo) getIntent().getSerializableExtra("record");
		TextView recordView = new TextView(this);
		recordView.setText(record.name);
		recordView.setTextSize(32);
		Button share = new Button(this);
		share.setText("分享");
		share.setOnClickListener(v -> {
			// The name view travels as msg.obj. getData creates the message's bundle on first use,
			// so both strings below ride in this same message.
			Message msg = handler.obtainMessage(1, recordView);
			msg.getData().putString("content", "我的足迹：" + record.name);
			// Example: fileName westlake gives imageName westlake.png.
			msg.getData().putString("imageName", record.fileName + ".png");
			handler.sendMessage(msg);
		});
		Button playback = new Button(this);
		playback.setText("回放");
		// The whole RecordInfo is passed on, so playback gets the same name and file name.
		playback.setOnClickListener(v -> startActivity(new Intent(this, PlaybackActivity.class)
				.putExtra("record", record)));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(recordView);
		layout.addView(share);
		layout.addView(playback);
		setContentView(layout);
	}

	void requestShareDialog() {
		handler.obtainMessage(2, new ShareDialog(this)).sendToTarget();
	}

	void showShareDialog(ShareDialog dialog) {
		dialog.setShareInfo(shareInfo);
		dialog.show();
	}

	@Override
	public void onBaseEvent(ActivityEvent event) {
	}
}
