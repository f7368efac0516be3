/*
 * Prints each screen's class name, then walks its content view depth-first, printing a text view's
 * text or else a view's content description in brackets.
 */
package com.privomex.MusicPlayerNew.Activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would, with Robolectric as the device; kept out of the plain test
 * run (see the README): the track server comes up, the manifest's launcher activity is launched,
 * the splash is waited out, and the screen it hands on to is opened and printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// Port 8765 is also GetPlayerListTasker's default, and trackServer points BASE_URL at it.
		Screens.trackServer(8765, "stubs/catalogue.txt");
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = Screens.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		print(splash);
		// The splash hands on after five seconds, as SplashActivityTest checks; the extra half
		// second is margin.
		Thread.sleep(5500);
		print(Screens.next(splash));
	}

	private static void print(Activity screen) {
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		// android.R.id.content is the activity's own layout root, so window decoration is left
		// out.
		print(screen.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println("  [" + view.getContentDescription() + "]");
		}
		// The loop condition also covers leaves: a view that is not a ViewGroup has no children to
		// visit.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
