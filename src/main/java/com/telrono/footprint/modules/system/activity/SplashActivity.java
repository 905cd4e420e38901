/*
 * Shows the launch screen. It starts the share SDK, the analytics configuration, a feedback sync
 * and an update check task. It then displays a full-screen splash image that fades in over two
 * seconds, with the end handled by SplashAnimationListener.
 */
package com.telrono.footprint.modules.system.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;

import com.nooice.library.checkversion.RKCheckVersionService;
import com.nooice.library.event.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.telrono.footprint.base.BaseActivity;
import com.youxing.sjghcuwhaihusc.R;

public class SplashActivity extends BaseActivity {
	/**
	 * 开始检测新版本
	 */
	public void startVersionCheck() {
		startService(new Intent(this, RKCheckVersionService.class));
	}

	/**
	 * Left empty so Back does nothing while the splash is showing.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onBaseEvent(final ActivityEvent event) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化SDK
		ShareSDK.initSDK(this);
		// 友盟统计启动
		MobclickAgent.setDebugMode(false);
		MobclickAgent.updateOnlineConfig(this);

		new FeedbackAgent(this).sync();
		
		new UpdateCheckTask(this).execute();
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(R.drawable.splash);

		AlphaAnimation animation = new AlphaAnimation(0f, 1f);
		// 2000 ms, from fully transparent (0f) to opaque (1f).
		animation.setDuration(2000L);
		animation
				.setAnimationListener(new SplashAnimationListener(SplashActivity.this));
		// The image view built in code is the whole content; no layout resource is inflated.
		setContentView(imageView);
		imageView.startAnimation(animation);
	}

}
