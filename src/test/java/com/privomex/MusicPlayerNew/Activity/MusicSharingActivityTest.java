/*
 * Walks the share flow end to end: a playing track's share button opens MusicSharingActivity with
 * its title and URL, then each button is tried, first without and then with the target app made
 * known to Robolectric's package manager.
 */
package com.privomex.MusicPlayerNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicSharingActivityTest {

	@Test
	public void shareFromAPlayingTrackAndEachButton() throws Exception {
		// Robolectric's MediaPlayer needs media info for a data source before it can prepare; here
		// every source lasts 60 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		PlayerBean bean = new PlayerBean();
		bean.setTitle("River Song");
		bean.setTrack("http://127.0.0.1:8765/media/river-song.mp3");
		// Screens.open uses only the component's class name, so the package given here is never
		// looked at.
		VideoPlayerActivity player = VideoPlayerActivityTest.play(
				new Intent().setClassName("com.privomex.MusicPlayerNew.Activity", VideoPlayerActivity.class.getName())
						.putExtra("playerdata", bean));
		player.controller.findViewById(R.id.share).performClick();
		Intent started = shadowOf(player).getNextStartedActivity();
		// These keys must equal MusicSharingActivity.PLAYER_TRACKNAME and PLAYER_TRACKURL for the
		// checks to pass.
		assertEquals("River Song", started.getStringExtra("TrackName"));
		assertEquals(bean.getTrack(), started.getStringExtra("TrackURL"));
		MusicSharingActivity share = Screens.open(started);

		share.findViewById(R.id.musicfacebook).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));

		share.findViewById(R.id.musictwitter).performClick();
		// No Twitter app is known yet, so the screen shows a toast and starts nothing.
		assertEquals("Twitter app not found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(share).getNextStartedActivity());
		ShadowPackageManager apps = shadowOf(share.getPackageManager());
		ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.android.Composer");
		// The Twitter component must resolve ACTION_SEND for text/plain in the default category
		// before the share goes to it.
		apps.addActivityIfNotPresent(twitter);
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addDataType("text/plain");
		send.addCategory(Intent.CATEGORY_DEFAULT);
		apps.addIntentFilterForActivity(twitter, send);
		share.findViewById(R.id.musictwitter).performClick();
		Intent tweet = shadowOf(share).getNextStartedActivity();
		assertEquals("com.twitter.android", tweet.getPackage());
		assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).endsWith("River Song\n" + bean.getTrack()));

		share.findViewById(R.id.musicwhatsapp).performClick();
		assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		// WhatsApp only needs to be an installed package; no intent filter is registered for it.
		apps.installPackage(whatsapp);
		share.findViewById(R.id.musicwhatsapp).performClick();
		Intent whatsappChooser = shadowOf(share).getNextStartedActivity();
		// The WhatsApp send is wrapped in a chooser but pinned to WhatsApp's package.
		assertEquals("com.whatsapp", ((Intent) whatsappChooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

		share.findViewById(R.id.exit).performClick();
		assertTrue(share.isFinishing());
	}
}
