/*
 * Click handler shared by screens: only ico_home reacts, other views clicked with this listener do
 * nothing, and each subclass must register it on its own views.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Screens that show ico_home register themselves as its click listener; a click returns to
 * HomeActivity.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ico_home) {
			Intent mHomeIntent = new Intent(this, HomeActivity.class);
			// CLEAR_TOP finishes the screens above an existing HomeActivity instead of stacking
			// another copy on top.
			mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mHomeIntent);
		}
	}
}
