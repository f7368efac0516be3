/*
 * Controller overlay: the constructor inflates media_controller and wires each button and the seek
 * bar to the MediaPlayerControl given by setMediaPlayer, which must be set before any click.
 * show() makes it visible, starts a one-second refresh loop and arms a three-second fade-out;
 * every button press and the end of a drag call show() again, so the timer restarts. The fade-out
 * hides the view and stops the refresh loop, and both runnables run on the one Handler.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Playback controls built from media_controller. They act only through MediaPlayerControl, show
 * when show() is called and hide after a few seconds without a touch.
 */
public class VideoControllerView extends FrameLayout {

	/**
	 * Times here are in milliseconds: how long the controls stay up after the last show(), and the
	 * seek steps for prev and ffwd.
	 */
	private static final int DEFAULT_TIMEOUT = 3000;
	private static final int REWIND_STEP = 5000;
	private static final int FORWARD_STEP = 15000;
	private MediaPlayerControl mPlayer;
	private ImageButton mPauseButton;
	private SeekBar mProgress;
	private TextView mCurrentTime;
	private TextView mEndTime;
	/**
	 * True while the user drags the seek bar, so the periodic refresh does not move the thumb
	 * under the finger.
	 */
	private boolean mDragging;
	private final Handler mHandler = new Handler();

	private final Runnable mFadeOut = new Runnable() {

		@Override
		public void run() {
			setVisibility(View.GONE);
			mHandler.removeCallbacks(mShowProgress);
		}
	};

	private final Runnable mShowProgress = new Runnable() {

		@Override
		public void run() {
			if (!mDragging) {
				refresh();
			}
			// Reposts itself every second until show() or mFadeOut removes it.
			mHandler.postDelayed(this, 1000);
		}
	};

	public VideoControllerView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.media_controller, this, true);
		mPauseButton = (ImageButton) findViewById(R.id.pause);
		mPauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPlayer.isPlaying()) {
					if (mPlayer.canPause()) {
						mPlayer.pause();
					}
				} else {
					mPlayer.start();
				}
				show();
			}
		});
		findViewById(R.id.prev).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPlayer.canSeekBackward()) {
					// Clamped at zero: from 3000 ms the rewind goes to 0, not to -2000.
					mPlayer.seekTo(Math.max(0, mPlayer.getCurrentPosition() - REWIND_STEP));
				}
				show();
			}
		});
		findViewById(R.id.ffwd).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mPlayer.canSeekForward()) {
					mPlayer.seekTo(mPlayer.getCurrentPosition() + FORWARD_STEP);
				}
				show();
			}
		});
		findViewById(R.id.fullscreen).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPlayer.toggleFullScreen();
				show();
			}
		});
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mShareIntent = new Intent(getContext(), MusicSharingActivity.class);
				// The share screen gets the track from VideoPlayerActivity's static fields, not
				// from mPlayer.
				mShareIntent.putExtra(MusicSharingActivity.PLAYER_TRACKNAME, VideoPlayerActivity.trackName);
				mShareIntent.putExtra(MusicSharingActivity.PLAYER_TRACKURL, VideoPlayerActivity.trackURL);
				getContext().startActivity(mShareIntent);
			}
		});
		mProgress = (SeekBar) findViewById(R.id.mediacontroller_progress);
		// The bar works in thousandths of the track, whatever the track's length.
		mProgress.setMax(1000);
		mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				if (fromUser) {
					// Long arithmetic keeps duration times progress from overflowing int; with
					// 200000 ms and progress 500 this seeks to 100000 ms.
					int position = (int) ((long) mPlayer.getDuration() * progress / 1000);
					mPlayer.seekTo(position);
					mCurrentTime.setText(stringForTime(position));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
				mDragging = true;
				// Cancelling the fade-out keeps the controls up for the whole drag;
				// onStopTrackingTouch re-arms it through show().
				mHandler.removeCallbacks(mFadeOut);
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
				mDragging = false;
				show();
			}
		});
		mCurrentTime = (TextView) findViewById(R.id.time_current);
		mEndTime = (TextView) findViewById(R.id.time);
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
	}

	/**
	 * Places the controls at the bottom of the anchor, as its last child.
	 */
	public void setAnchorView(ViewGroup view) {
		view.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the controls, kept fresh, for a few seconds. Before a player is set, only the timer
	 * runs.
	 */
	public void show() {
		setVisibility(View.VISIBLE);
		refresh();
		// Removing before posting keeps exactly one pending refresh and one pending fade-out,
		// however often show() runs.
		mHandler.removeCallbacks(mShowProgress);
		mHandler.postDelayed(mShowProgress, 1000);
		mHandler.removeCallbacks(mFadeOut);
		mHandler.postDelayed(mFadeOut, DEFAULT_TIMEOUT);
	}

	private void refresh() {
		if (mPlayer == null) {
			return;
		}
		mPauseButton.setImageResource(mPlayer.isPlaying() ? R.drawable.pause : R.drawable.playerplay);
		int position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		if (duration > 0) {
			// Skipped when the duration is zero to avoid dividing by it; 100000 ms of 200000 ms
			// gives 500.
			mProgress.setProgress((int) (1000L * position / duration));
		}
		// The buffer percentage, 0 to 100, is multiplied by 10 to fit the bar's 0 to 1000 range.
		mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
		mCurrentTime.setText(stringForTime(position));
		mEndTime.setText(stringForTime(duration));
	}

	private static String stringForTime(int timeMs) {
		int totalSeconds = timeMs / 1000;
		// Minutes are not wrapped into hours: 200000 ms gives 3:20, and 3725000 ms gives 62:05.
		return String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60);
	}

	public interface MediaPlayerControl {
		void start();

		void pause();

		int getDuration();

		int getCurrentPosition();

		void seekTo(int pos);

		boolean isPlaying();

		int getBufferPercentage();

		boolean canPause();

		boolean canSeekBackward();

		boolean canSeekForward();

		boolean isFullScreen();

		void toggleFullScreen();
	}
}
