/*
 * Screen that downloads and shows a track list, then either plays a tapped track or hands it back
 * to the caller. onCreate shows a progress dialog and starts GetPlayerListTasker with TempData's
 * from value. Both listener callbacks dismiss the dialog. On success the JSON array is turned into
 * PlayerBeans and bound to the ListView. A row tap normally opens VideoPlayerActivity with the
 * bean. When TempData's list_clicked flag is set, the bean is stored in TempData instead,
 * listitem_clicked is set, and the screen finishes.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerListActivity extends BaseActivity {

	protected static final String TAG = "PlayerListActivity";
	ListView mListView;
	PlayerListAdapter mListAdapter;
	ArrayList<PlayerBean> mPlayerBeanList;
	ProgressDialog pd;
	protected static final String PLAYER_KEY = "playerdata";
	private static final CharSequence ERROR_MSG = "Unable to retreive track.";
	/**
	 * A static field, so the length of the last tapped row is shared across all instances and
	 * outlives this activity.
	 */
	public static String duration = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playerlist_layout);
		findViewById(R.id.ico_home).setOnClickListener(this);
		pd = new ProgressDialog(this);
		pd.setMessage("Loading please wait..");
		pd.setCanceledOnTouchOutside(false);
		// The dialog is shown before the task starts and stays up until one of the callbacks
		// dismisses it.
		pd.show();
		mListView = (ListView) findViewById(R.id.playerListView);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				PlayerBean mPlayerBean = (PlayerBean) adapter.getAdapter().getItem(position);
				// The position indexes mPlayerBeanList directly. The adapter is built from this
				// same list, so the row and the bean match.
				duration = mPlayerBeanList.get(position).getLength();
				// False (as set by the home screen) plays the track. True means a caller opened
				// this list to pick a track, so the choice goes into TempData and the screen
				// closes.
				if (!TempData.getInstance().isList_clicked()) {
					Intent mPlayerIntent = new Intent(PlayerListActivity.this, VideoPlayerActivity.class);
					mPlayerIntent.putExtra(PLAYER_KEY, mPlayerBean);
					startActivity(mPlayerIntent);
				} else {
					TempData.getInstance().setPlayerbean(mPlayerBean);
					TempData.getInstance().setListitem_clicked(true);
					finish();
				}

			}
		});
		GetPlayerListTasker mTasker = new GetPlayerListTasker(TempData.getInstance().getFrom());
		mTasker.setOnDownloadListener(new DownloadListener() {

			private void parseSongData(String data) {
				// Null or empty data makes no list and shows no dialog. The progress dialog is
				// already gone, so the list stays blank.
				if (data != null && !data.isEmpty()) {
					mPlayerBeanList = new ArrayList<PlayerBean>();
					JSONArray mSongArray;
					try {
						mSongArray = new JSONArray(data);
						// Every entry needs all nine keys. getString throws on a missing one,
						// which stops the whole parse before the adapter is set, even for earlier
						// rows, and shows the error dialog.
						for (int i = 0; i < mSongArray.length(); i++) {
							JSONObject mJSONObject = mSongArray.getJSONObject(i);
							PlayerBean mPlayerBean = new PlayerBean();
							mPlayerBean.setSongID(mJSONObject.getString("id"));
							mPlayerBean.setAlbum_id(mJSONObject.getString("album_id"));
							mPlayerBean.setTitle(mJSONObject.getString("title"));
							mPlayerBean.setArtist(mJSONObject.getString("artist"));
							mPlayerBean.setTrack(mJSONObject.getString("track"));
							mPlayerBean.setLength(mJSONObject.getString("length"));
							mPlayerBean.setAlbum_order(mJSONObject.getString("album_order"));
							mPlayerBean.setGenre(mJSONObject.getString("genre"));
							mPlayerBean.setAlbum_art(mJSONObject.getString("album_art"));
							mPlayerBeanList.add(mPlayerBean);
						}

						Log.d(TAG, "Size of player list" + mPlayerBeanList.size());
						// An empty JSON array leaves the ListView without an adapter and shows no
						// error.
						if (mPlayerBeanList.size() > 0) {
							mListAdapter = new PlayerListAdapter(PlayerListActivity.this, R.layout.player_list_row, mPlayerBeanList);
							mListView.setAdapter(mListAdapter);
						}

					} catch (JSONException e) {
						e.printStackTrace();
						showErrorDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void SuccessfullyDowanload(String data, String from) {
				Log.d(TAG, "data from net" + data);
				pd.dismiss();
				parseSongData(data);

			}

			@Override
			public void FailedDowanload(String url, String from) {
				pd.dismiss();
				showErrorDialog();
			}
		});
		// The tasker runs in the background. Parsing happens only after it calls back.
		mTasker.execute("");

	}

	/**
	 * Pressing OK closes the list screen, because nothing can be shown without data.
	 */
	private void showErrorDialog() {
		AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK);
		mAlertDialog.setMessage(ERROR_MSG);
		mAlertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		AlertDialog mdialog = mAlertDialog.create();
		mdialog.show();
	}

}
