/*
 * Screen that shares the current track. It builds one text from the app name, track name and track
 * URL, then offers it through Twitter or WhatsApp, plus a generic share chooser. The track name
 * and URL arrive as intent extras under the TrackName and TrackURL keys. The text is built once in
 * onCreate and reused by the Twitter and WhatsApp buttons. Each target app is looked up by package
 * name, and a toast appears when it is absent.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.List;

public class MusicSharingActivity extends BaseActivity {

	ImageView mFaceBook;
	ImageView mTwitter;
	ImageView mWhatsapp;

	/**
	 * Callers must put the track's extras under these two keys. A missing key leaves the field
	 * null.
	 */
	protected static final String PLAYER_TRACKNAME = "TrackName";
	protected static final String PLAYER_TRACKURL = "TrackURL";
	String facebookMsg;
	String  twitterMsg;
	StringBuilder mStringBuilderShareText;
	/**
	 * fromHtml drops the paragraph markup, so only the plain app-name text is kept for the share
	 * subject and message.
	 */
	String mAppName = Html.fromHtml("<p align=\"right\">عمدة الأحكام</p>").toString();
	String trackName;
	String  trackURL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_sharing_layout);

		mStringBuilderShareText = new StringBuilder();
		mStringBuilderShareText.append(mAppName);

		// getExtras() must not be null here. An activity started without extras fails in onCreate.
		trackName = getIntent().getExtras().getString(PLAYER_TRACKNAME);
		trackURL = getIntent().getExtras().getString(PLAYER_TRACKURL);

		// For a name "A" and URL "u", the share text becomes the app name + "\nA\nu".
		mStringBuilderShareText.append("\n" + trackName + "\n" + trackURL);
		facebookMsg+=trackName+"\n"+trackURL;
		twitterMsg+=trackName+"\n"+trackURL+"\n"+"@example_user";
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mFaceBook = (ImageView) findViewById(R.id.musicfacebook);
		mFaceBook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
				sharingIntent.setType("text/plain"); 
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "hi"); 
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "hello"); 
				sharingIntent.putExtra(Intent.EXTRA_TITLE, "how are you"); 

				// Request code 1000 is not checked anywhere. onActivityResult only forwards to the
				// superclass.
				startActivityForResult(Intent.createChooser(sharingIntent, "Share via"), 1000);
			}
		});
		mTwitter = (ImageView) findViewById(R.id.musictwitter);
		mTwitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				shareTwitterIntent(MusicSharingActivity.this, mStringBuilderShareText.toString());
			}
		});
		mWhatsapp = (ImageView) findViewById(R.id.musicwhatsapp);
		mWhatsapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				whatsAppShare(MusicSharingActivity.this, mStringBuilderShareText.toString());
			}
		});

	}

	@SuppressLint("DefaultLocale")
	private void shareTwitterIntent(Context context, String text) {
		boolean twitterAppFound = false;

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mAppName);
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mStringBuilderShareText.toString());
		// The URL goes in EXTRA_STREAM as a plain String extra, alongside the text.
		shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, trackURL);
		// Code that tries to open twitter if it is present in the phone

		try {
			List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(shareIntent, 0);
			for (ResolveInfo info : matches) {
				if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
					shareIntent.setPackage(info.activityInfo.packageName);
					twitterAppFound = true;
					context.startActivity(shareIntent);
					break;
				}
			}
			if (!twitterAppFound) {
				Toast.makeText(context, "Twitter app not found", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getPackageInfo throws when the package is absent. The catch turns that, and any failure in
	 * startActivity, into the same "not installed" toast.
	 */
	public void whatsAppShare(Context ctx, String text) {
		PackageManager pm = ctx.getPackageManager();
		try {

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/*");
			// NEW_TASK lets the start work even when ctx is not an Activity.
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// Throws if WhatsApp is not installed
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			// Pinning the package limits the chooser to WhatsApp's own targets.
			sendIntent.setPackage("com.whatsapp");
			sendIntent.putExtra(Intent.EXTRA_TEXT, text);
			ctx.startActivity(Intent.createChooser(sendIntent, "Share with"));

		} catch (Exception e) {
			Toast.makeText(ctx, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

		}
	    }


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);
		
	}
}
