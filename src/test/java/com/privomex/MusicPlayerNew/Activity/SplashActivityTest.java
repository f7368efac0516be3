/*
 * Checks SplashActivity's five-second hand-over to HomeActivity in real time, and that backing out
 * and destroying the splash cancels that hand-over.
 */
package com.privomex.MusicPlayerNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void splashOpensHomeAfterFiveSecondsAndFinishes() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// These are real sleeps: at 4 s nothing has started yet, and by 6 s HomeActivity must have
		// started.
		Thread.sleep(4000);
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		Thread.sleep(2000);
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashOpensNothingLater() throws Exception {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		controller.get().onBackPressed();
		// After back and destroy, no start may follow, checked 5.5 s later.
		controller.pause().stop().destroy();
		Thread.sleep(5500);
		assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
	}
}
