/*
 * Adapter that shows each PlayerBean as a row with its length and title. It keeps its own
 * reference to the list passed to ArrayAdapter and reads rows from it by position.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class PlayerListAdapter extends ArrayAdapter<PlayerBean> {

	List<PlayerBean> mPlayerList;

	int layoutSource = 0;
	Context mContext;

	public PlayerListAdapter(Context context, int textViewResourceId, List<PlayerBean> objects) {
		super(context, textViewResourceId, objects);
		mContext = context;
		layoutSource = textViewResourceId;
		mPlayerList = objects;
	}

	@Override
	public PlayerBean getItem(int position) {
		// The row comes from the stored list reference, the same list object handed to
		// ArrayAdapter.
		return mPlayerList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as is. A new one is inflated from player_list_row, whatever
		// layout id was passed to the constructor.
		if (v == null) {
			v = LayoutInflater.from(this.getContext()).inflate(R.layout.player_list_row, null);
		}

		PlayerBean mPlayerBean = mPlayerList.get(position);

		TextView mTextDuration = (TextView) v.findViewById(R.id.durationTxt);
		// Length and title are shown exactly as the strings in the bean.
		mTextDuration.setText(mPlayerBean.getLength());

		TextView mAlbumTxt = (TextView) v.findViewById(R.id.albumTitle);
		mAlbumTxt.setText(mPlayerBean.getTitle());

		return v;
	}
}
