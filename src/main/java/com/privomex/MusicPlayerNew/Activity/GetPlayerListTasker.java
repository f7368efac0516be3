/*
 * Downloads one section's list off the main thread and hands the result to the listener on the
 * main thread; the url is fixed when the task is built, and the execute parameters are ignored.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one section's track list (a JSON array) and reports through DownloadListener: the text
 * on a 200 answer, the url on any failure.
 */
public class GetPlayerListTasker extends AsyncTask<String, Void, String> {

	private static final String TAG = "GetPlayerListTasker";
	/**
	 * The track server's address; the section name is appended to it.
	 */
	public static String BASE_URL = "http://127.0.0.1:8765/";
	private String from;
	private String url;
	private DownloadListener mDownloadListener;

	public GetPlayerListTasker(String from) {
		this.from = from;
		// BASE_URL is read here, so changing it later does not affect tasks already built.
		this.url = BASE_URL + from;
	}

	public void setOnDownloadListener(DownloadListener listener) {
		mDownloadListener = listener;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			HttpURLConnection mConnection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Any answer other than 200, such as the track server's 404 for an unknown
				// section, takes the failure path.
				if (mConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = mConnection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				// The body is always decoded as UTF-8, whatever charset the server declares.
				return out.toString("UTF-8");
			} finally {
				mConnection.disconnect();
			}
		} catch (Exception e) {
			Log.e(TAG, "Unable to fetch " + url, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// The listener must be set before execute, since it is called here without a null
			// check.
			mDownloadListener.SuccessfullyDowanload(result, from);
		} else {
			mDownloadListener.FailedDowanload(url, from);
		}
	}
}
