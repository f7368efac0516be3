/*
 * Logs a debug line for each broadcast it receives, and does nothing else.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScreenReceiver extends BroadcastReceiver {

	private static final String TAG = "ScreenReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "SCREEN OFF RECEIVER CALLED");
	}
}
