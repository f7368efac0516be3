/*
 * Plays tracks picked from the section lists and drives VideoPlayerActivity through its
 * controller, menu, screen-off receiver and home button. Durations come from ShadowMediaPlayer, so
 * times and seek positions are exact; the tests share the stub server and the static TempData and
 * trackURL state with the other test classes.
 */
package com.privomex.MusicPlayerNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

	@Before
	public void setUp() throws Exception {
		Screens.trackServer(8765, "stubs/catalogue.txt");
		// Robolectric's MediaPlayer stands in for the decoder: every track lasts 200 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
	}

	/** Taps the row of a loaded list. */
	static void tap(PlayerListActivity list, int row) throws Exception {
		PlayerListActivityTest.rows(list);
		ListView view = (ListView) list.findViewById(R.id.playerListView);
		// Simulates the item click with no row view; position and id both equal the row index.
		view.performItemClick(null, row, row);
	}

	static VideoPlayerActivity play(Intent intent) throws Exception {
		VideoPlayerActivity player = Screens.open(intent);
		// Idling lets work that the activity posted to the main looper, such as player callbacks,
		// run before the checks.
		ShadowLooper.idleMainLooper();
		return player;
	}

	@Test
	public void aTappedRowPlaysAndTheControllerDrivesIt() throws Exception {
		PlayerListActivity list = PlayerListActivityTest.openSection(R.id.track1);
		// Row 1 of track1 is River Song in the stub catalogue.
		tap(list, 1);
		VideoPlayerActivity player = play(shadowOf(list).getNextStartedActivity());
		assertEquals("http://127.0.0.1:8765/media/river-song.mp3", VideoPlayerActivity.trackURL);
		assertTrue(player.player.isPlaying());
		assertFalse(player.pd.isShowing());
		assertSame(player.findViewById(R.id.videoSurfaceContainer), player.controller.getParent());
		// 200000 ms shows as 3:20.
		assertEquals("3:20", ((TextView) player.controller.findViewById(R.id.time)).getText().toString());

		ImageButton pause = (ImageButton) player.controller.findViewById(R.id.pause);
		pause.performClick();
		assertFalse(player.player.isPlaying());
		// A paused player shows the play icon, and a playing one shows the pause icon.
		assertEquals(R.drawable.playerplay, shadowOf(pause.getDrawable()).getCreatedFromResId());
		pause.performClick();
		assertTrue(player.player.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(pause.getDrawable()).getCreatedFromResId());

		SeekBar bar = (SeekBar) player.controller.findViewById(R.id.mediacontroller_progress);
		// The listener is called directly with fromUser true: progress 500 of 1000 on a 200 s
		// track seeks to 100000 ms.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 500, true);
		ShadowLooper.idleMainLooper();
		assertEquals(100000, player.player.getCurrentPosition());
		// ffwd adds 15000 ms to reach 115000, then prev subtracts 5000 ms to give 110000.
		player.controller.findViewById(R.id.ffwd).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(115000, player.player.getCurrentPosition());
		player.controller.findViewById(R.id.prev).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(110000, player.player.getCurrentPosition());

		// Four seconds of looper time pass the three-second fade-out.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(View.GONE, player.controller.getVisibility());
		player.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.VISIBLE, player.controller.getVisibility());
	}

	@Test
	public void theMenuPicksAnotherTrackAndHomeReturns() throws Exception {
		PlayerListActivity first = PlayerListActivityTest.openSection(R.id.track2);
		tap(first, 0);
		// A controller is kept so that the player's lifecycle can be driven by hand below.
		ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
				shadowOf(first).getNextStartedActivity()).setup();
		VideoPlayerActivity player = controller.get();

		player.findViewById(R.id.ico_menu).performClick();
		assertTrue(TempData.getInstance().isList_clicked());
		PlayerListActivity list = Screens.next(player);
		tap(list, 1);
		// While list_clicked is set, a tapped row closes the list and leaves the pick in TempData.
		assertTrue(list.isFinishing());
		assertEquals("Second Lesson", TempData.getInstance().getPlayerbean().getTitle());
		// Pausing and resuming lets the player pick up the new choice: it finishes and starts a
		// fresh player.
		controller.pause().resume();
		assertTrue(player.isFinishing());
		MediaPlayer replaced = player.player;
		controller.pause().stop().destroy();
		// Destroying the old screen must release its MediaPlayer.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
		VideoPlayerActivity picked = play(shadowOf(player).getNextStartedActivity());
		assertEquals("http://127.0.0.1:8765/media/lesson-2.mp3", VideoPlayerActivity.trackURL);
		assertTrue(picked.player.isPlaying());

		picked.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		// The receiver logs under the tag ScreenReceiver when the screen goes off.
		assertEquals("SCREEN OFF RECEIVER CALLED", ShadowLog.getLogsForTag("ScreenReceiver").get(0).msg);

		picked.findViewById(R.id.ico_home).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(picked).getNextStartedActivity().getComponent().getClassName());
	}
}
