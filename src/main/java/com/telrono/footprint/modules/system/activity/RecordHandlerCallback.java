/*
 * Drives RecordActivity's share flow in three handler steps. Step 1 keeps the share data and the
 * view to capture, then asks for a dialog. Step 2 fills activity.shareInfo, saves the view as a
 * cached image and queues step 3, which shows the dialog. Step 2 reads what step 1 stored, so step
 * 1 must arrive first.
 */
package com.telrono.footprint.modules.system.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telrono.footprint.model.ShareInfo;
import com.telrono.footprint.utils.image.ImageCacheHelper;
import com.telrono.footprint.utils.image.ImageManager;
import com.telrono.footprint.widgets.ShareDialog;
import com.youxing.sjghcuwhaihusc.R;

class RecordHandlerCallback implements Handler.Callback {
  final RecordActivity activity;
  private Bundle bundle;
  private View shareView;
  private ShareDialog shareDialog;
  
  RecordHandlerCallback(RecordActivity activity){
  	this.activity=activity;
  }

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			
			this.bundle = msg.getData();
			shareView = (View) msg.obj;
			activity.requestShareDialog();
			break;
		case 2:
			activity.shareInfo = new ShareInfo();
			ImageManager.getInstance().setCacheEnabled(true);
			activity.shareInfo.title = activity.getResources().getString(
					R.string.app_name);
			activity.shareInfo.content = bundle.getString("content");
			activity.shareInfo.imageName = bundle.getString("imageName");
			activity.shareInfo.imagePath = ImageCacheHelper.getCachePath(activity,
					"shareCache", activity.shareInfo.imageName);
			activity.shareInfo.savedImage = ImageManager.getInstance().saveViewImage(activity,
					activity.shareInfo.imageName, "shareCache", shareView);
			
			// msg.obj must be a ShareDialog here, unlike the View expected by message 1.
			shareDialog = (ShareDialog) msg.obj;
			activity.handler.sendEmptyMessage(3);
			break;
		case 3:
			activity.showShareDialog(shareDialog);
			break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}

}
