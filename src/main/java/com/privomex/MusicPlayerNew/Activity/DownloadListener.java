/*
 * Callbacks for a finished download: the fetched data on success, or the URL on failure, each with
 * a from string.
 */
package com.privomex.MusicPlayerNew.Activity;

public interface DownloadListener {
	public void SuccessfullyDowanload(String data, String from);
	public void FailedDowanload(String url, String from);
}
