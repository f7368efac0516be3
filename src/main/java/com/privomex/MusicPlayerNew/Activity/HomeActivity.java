/*
 * Landing screen that starts the track lists, opens social pages and a mail composer, and sends
 * back presses to the device home screen. The two track buttons clear both TempData click flags
 * and set TempData's from value to "track1" or "track2" before starting PlayerListActivity, which
 * reads that value to choose its list. Clearing list_clicked makes a row tap in the list open the
 * player instead of returning a selection. Each social icon passes its profile URL to WebActivity
 * through loadUrl.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

public class HomeActivity extends Activity implements View.OnClickListener {
	ImageView track1Btn;
	ImageView ico_twitter;
	ImageView track2Btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen_layout);
		findViewById(R.id.ico_fb).setOnClickListener(this);
		findViewById(R.id.ico_twitter).setOnClickListener(this);
		findViewById(R.id.ico_youtube).setOnClickListener(this);
		findViewById(R.id.ico_email).setOnClickListener(this);

		track1Btn = (ImageView) findViewById(R.id.track1);
		track1Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both flags are reset on each entry, so a selection-return mode left set by
				// another screen doesn't carry over into this fresh list.
				TempData.getInstance().setList_clicked(false);
				TempData.getInstance().setListitem_clicked(false);
				Intent mPlayerListActivity = new Intent(HomeActivity.this, PlayerListActivity.class);
				// from must be set before startActivity, because PlayerListActivity reads it in
				// onCreate to pick which list to download.
				TempData.getInstance().setFrom("track1");
				startActivity(mPlayerListActivity);
			}
		});
		track2Btn = (ImageView) findViewById(R.id.track2);
		track2Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TempData.getInstance().setList_clicked(false);
				TempData.getInstance().setListitem_clicked(false);
				Intent mPlayerListActivity = new Intent(HomeActivity.this, PlayerListActivity.class);
				TempData.getInstance().setFrom("track2");
				startActivity(mPlayerListActivity);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = true;
		// Only the first, non-repeated back press is tracked. Holding the key sends repeats, which
		// go to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = true;
		// The home intent is only sent when the key-up matches a tracked, uncancelled press. Any
		// other back event falls back to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
			// The device home screen is started in place of the previous activity, and this
			// activity is finished. Back therefore leaves the app instead of returning to the
			// splash.
			Intent it = new Intent(Intent.ACTION_MAIN);
			it.addCategory(Intent.CATEGORY_HOME);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(it);
		} else {
			b = super.onKeyUp(keyCode, event);
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ico_fb:
			loadUrl("https://m.facebook.com/profile.php?id=100000000000000&refsrc=http%3A%2F%2Fwww.google.ae%2F&refid=9&_rdr#_=_");
			break;
		case R.id.ico_twitter:
			loadUrl("https://mobile.twitter.com/example_user");
			break;
		case R.id.ico_youtube:
			loadUrl("http://m.youtube.com/user/exampleuser");
			break;
		case R.id.ico_email:
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
			// The mailto Uri fixes the recipient, and the subject is a fixed string.
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "عمدة الأحكام");
			startActivity(Intent.createChooser(emailIntent, "Send email..."));
			break;
		}

	}

	/**
	 * Opens the page inside the app. WebActivity receives the address under the "URL" extra key.
	 */
	private void loadUrl(String url) {
		Intent webpage = new Intent(this, WebActivity.class);
		webpage.putExtra("URL", url);
		startActivity(webpage);
	}

}
