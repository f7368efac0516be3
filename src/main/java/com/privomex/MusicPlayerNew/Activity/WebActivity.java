/*
 * Web screen: it loads the URL extra into its WebView and routes ico_home to BaseActivity's
 * handler.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page given under the extra "URL"; its links and redirects stay in this screen.
 */
public class WebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_web);
		findViewById(R.id.ico_home).setOnClickListener(this);
		WebView mWebView = (WebView) findViewById(R.id.webview);
		// Without a client of its own, the WebView would hand link clicks to another browser app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
