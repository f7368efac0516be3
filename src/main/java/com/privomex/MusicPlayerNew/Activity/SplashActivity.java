/*
 * Shows the splash layout, then after a timer delay opens HomeActivity and finishes itself.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

	/**
	 * The delay is in milliseconds, so 5000 is five seconds.
	 */
	private static final int LAUNCH_DELAY = 5000;
	Timer mSplashTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		mSplashTimer = new Timer();
		mSplashTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				Intent mHomeIntent = new Intent(SplashActivity.this, HomeActivity.class);
				startActivity(mHomeIntent);
				finish();
			}
		}, LAUNCH_DELAY);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash early (back) drops the pending launch.
		mSplashTimer.cancel();
	}
}
