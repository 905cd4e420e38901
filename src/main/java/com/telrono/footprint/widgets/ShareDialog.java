/*
 * An alert dialog whose positive button opens the system chooser for a send intent built from
 * ShareInfo. setShareInfo must come before show, because share reads the same object.
 */
package com.telrono.footprint.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telrono.footprint.model.ShareInfo;

import java.io.File;

public class ShareDialog extends AlertDialog {
	private ShareInfo shareInfo;

	public ShareDialog(Context context) {
		super(context);
		setButton(BUTTON_POSITIVE, "分享", (dialog, which) -> share());
	}

	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo = shareInfo;
		setTitle(shareInfo.title);
		setMessage(shareInfo.content);
	}

	private void share() {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.title);
		intent.putExtra(Intent.EXTRA_TEXT, shareInfo.content);
		// With a saved image, the type becomes image/png and the file is attached as a file URI.
		// Otherwise only the subject and text go out as plain text.
		if (shareInfo.savedImage) {
			intent.setType("image/png");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareInfo.imagePath)));
		}
		getContext().startActivity(Intent.createChooser(intent, "分享到"));
	}
}
