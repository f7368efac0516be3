/*
 * Plays a single media track in an activity. onCreate reads a PlayerBean from the launching
 * intent, and setupPlayer points a MediaPlayer at its track URL and prepares it asynchronously
 * behind a loading dialog. onPrepared then attaches the VideoControllerView, starts playback and
 * closes the dialog. The controller drives playback through the MediaPlayerControl methods, which
 * forward to the shared player field and mostly swallow exceptions. Navigation to the player list
 * is coordinated through two flags on the TempData singleton, and onDestroy unregisters the
 * screen-off receiver and releases the dialog and player.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class VideoPlayerActivity extends BaseActivity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, VideoControllerView.MediaPlayerControl {

    /**
     * Intent extra key under which a serializable PlayerBean is passed, both when this activity is
     * launched and when onResume relaunches it.
     */
    protected static final String PLAYER_KEY = "playerdata";
    private static final String TAG = "VideoPlayerActivity";
    private static final CharSequence ERROR_MSG = "Unable to play track.";
    /**
     * Read in onResume, where a value above zero makes it seek there and restart playback; being
     * static, it is shared by every instance of this activity.
     */
    public static int currentPosition = 0;
    public static boolean isShareClicked = false;
    static PlayerBean mPlayerBean;
    /**
     * Static, so the title and URL set by the latest setupPlayer call are visible across
     * instances.
     */
    static String trackName;
    static String trackURL;
    VideoControllerView controller;
    TextView mTextView;
    ProgressDialog pd;
    MediaPlayer player;

    boolean wasScreenOff = false;
    /**
     * Registered for ACTION_SCREEN_OFF in onCreate and unregistered in onDestroy, so the two calls
     * must stay paired.
     */
    ScreenReceiver mScreenReceiver = new ScreenReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        registerReceiver(mScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        /********PlayerList************/
        findViewById(R.id.ico_menu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks that the list was opened from here; onResume relaunches only when this
                // flag and the list-item flag are both true.
                TempData.getInstance().setList_clicked(true);
                startActivity(new Intent(VideoPlayerActivity.this, PlayerListActivity.class));
            }
        });
        findViewById(R.id.ico_home).setOnClickListener(this);
        // Clears both flags on each creation, so a freshly relaunched instance does not relaunch
        // again in its own onResume.
        TempData.getInstance().setList_clicked(false);
        TempData.getInstance().setListitem_clicked(false);

        /********PlayerList************/
        setupPlayer((PlayerBean) getIntent().getSerializableExtra(PLAYER_KEY));

    }

    /**
     * Creates the dialog and controller before the try block, so showPlayError can dismiss pd on
     * any caught failure. The parameter shadows the static mPlayerBean field, which is therefore
     * not assigned here.
     */
    private void setupPlayer(PlayerBean mPlayerBean) {
        pd = new ProgressDialog(this);
        trackName = mPlayerBean.getTitle();
        trackURL = mPlayerBean.getTrack();
        Log.d(TAG, "TRACKURL" + trackURL);

        player = new MediaPlayer();
        controller = new VideoControllerView(this);

        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(this, Uri.parse(trackURL));
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            // The dialog stays up until onPrepared or onError dismisses it, and touches outside it are
            // ignored.
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage("Loading..");
            pd.show();
            controller.show();
            // Returns at once; playback starts and the loading dialog closes in onPrepared (or onError).
            player.prepareAsync();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            showPlayError();
        } catch (SecurityException e) {
            e.printStackTrace();
            showPlayError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            showPlayError();
        } catch (Exception e) {
            e.printStackTrace();
            showPlayError();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            player.isPlaying();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume playback from the saved position
        if (currentPosition > 0 && player != null) {
            try {
                // Seeks before start so playback resumes at the saved millisecond offset rather
                // than at zero.
                player.seekTo(currentPosition);
                player.start();
                controller.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Restart with the track picked from the player list
        if (TempData.getInstance().isList_clicked() && TempData.getInstance().isListitem_clicked()) {
            TempData.getInstance().setList_clicked(false);
            TempData.getInstance().setListitem_clicked(false);
            Intent mPlayerIntent = new Intent(this, VideoPlayerActivity.class);
            mPlayerIntent.putExtra(PLAYER_KEY, TempData.getInstance().getPlayerbean());
            // Closes this instance, whose player onDestroy then releases, while the new instance
            // loads the track chosen in the list.
            finish();
            startActivity(mPlayerIntent);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the activity brings up the playback controls; returning true consumes the
        // event.
        controller.show();
        return true;
    }

    //--------------------------------------------------------------
    //SurfaceHolder.Callback
    //--------------------------------------------------------------

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
        player.prepareAsync();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    //--------------------------------------------------------------
    //MediaPlayer.OnPreparedListener
    //--------------------------------------------------------------

    @Override
    public void onPrepared(MediaPlayer mp) {

        try {
            // Links the controller to this activity's MediaPlayerControl methods and anchors it to
            // the video container before starting playback. Any exception here is only logged, so
            // the dialog can stay up if an earlier step throws.
            controller.setMediaPlayer(this);
            controller.setAnchorView((LinearLayout) findViewById(R.id.videoSurfaceContainer));
            player.start();
            controller.show();
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------
    //MediaPlayer.OnErrorListener
    //--------------------------------------------------------------

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        showPlayError();
        return true;
    }

    private void showPlayError() {
        // Serves both failure paths, a synchronous exception in setupPlayer and an asynchronous
        // onError, then shows ERROR_MSG briefly.
        pd.dismiss();
        Toast.makeText(this, ERROR_MSG, Toast.LENGTH_SHORT).show();
    }

    //--------------------------------------------------------------
    //VideoControllerView.MediaPlayerControl
    //--------------------------------------------------------------

    public boolean canPause() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public boolean canSeekBackward() {
        return true;
    }

    public boolean canSeekForward() {
        return true;
    }

    public int getBufferPercentage() {
        // Reports no buffering progress regardless of the stream's state.
        return 0;
    }

    public int getCurrentPosition() {

        // Falls back to 0 when the player query throws, for example after onDestroy has set player
        // to null.
        int result = 0;
        try {
            result = player.getCurrentPosition();
        } catch (Exception e) {

        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mScreenReceiver);
        try {

            // Each release step sits in its own null check and try block, so onDestroy completes
            // even if setup failed part way. stop comes before release, and nulling player makes
            // the getters below return their defaults.
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        } catch (Exception e) {
        }
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getDuration() {
        // Duration in milliseconds, or 0 when the query throws.
        int result = 0;
        try {
            result = player.getDuration();
        } catch (Exception e) {

        }
        return result;
    }

    public boolean isPlaying() {
        // Returns false when the player is missing or the query throws.
        boolean result = false;
        try {
            result = player.isPlaying();
        } catch (Exception e) {

        }
        return result;
    }

    public void pause() {

        try {
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekTo(int pos) {
        // Position is in milliseconds and is passed straight to MediaPlayer.seekTo.
        player.seekTo(pos);
    }

    public void start() {
        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full screen is never entered: this reports false and toggleFullScreen does nothing.
     */
    public boolean isFullScreen() {
        return false;
    }

    public void toggleFullScreen() {

    }

}
