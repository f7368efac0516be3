/*
 * Robolectric tests of HomeActivity's buttons: each link opens WebActivity with its URL, email
 * opens a chooser around a SENDTO mail intent, and back hands over to the device home screen.
 */
package com.privomex.MusicPlayerNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own freshly
	 * created, started and resumed HomeActivity.
	 */
	HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

	@Test
	public void eachLinkLoadsInTheWebScreenWhoseHomeButtonReturns() throws Exception {
		for (int link : new int[] { R.id.ico_fb, R.id.ico_twitter, R.id.ico_youtube }) {
			home.findViewById(link).performClick();
			// Screens.next consumes the started intent, so the next loop pass sees only the intent
			// of the next link.
			WebActivity web = Screens.next(home);
			String url = web.getIntent().getStringExtra("URL");
			assertTrue(url.startsWith("http"));
			assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
			web.findViewById(R.id.ico_home).performClick();
			// BaseActivity's handler started HomeActivity; only the target class is checked here,
			// not the CLEAR_TOP flag.
			assertEquals(HomeActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void emailOpensAMailChooser() {
		home.findViewById(R.id.ico_email).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		// The address is rebuilt from scheme and scheme-specific part, as a mailto URI carries it.
		assertEquals("mailto:contact@mail.example", email.getScheme() + ":" + email.getData().getSchemeSpecificPart());
		assertEquals("عمدة الأحكام", email.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backStartsTheDeviceHomeAndFinishes() {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(home.isFinishing());
	}
}
