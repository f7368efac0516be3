/*
 * Shared test helpers: trackServer starts or reuses the stub server and aims the app at it, open
 * and next build activities from started intents, and waitFor pumps the main looper while
 * background work finishes.
 */
package com.privomex.MusicPlayerNew.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Test helpers: the track server of stubs/ and the screens that the app starts.
 */
class Screens {

	/** Points the app at stubs/TrackServer.java on the port, started unless something answers there. */
	static void trackServer(int port, String catalogue) throws Exception {
		GetPlayerListTasker.BASE_URL = "http://127.0.0.1:" + port + "/";
		// A server already answering is reused as it is, even if it serves another catalogue.
		if (answers(port)) {
			return;
		}
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/TrackServer.java",
				String.valueOf(port), catalogue).redirectErrorStream(true)
				.redirectOutput(new File("target/track-server-" + port + ".log")).start();
		// The server lives until the test JVM exits, so later tests on the same port reuse it.
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		waitFor(() -> answers(port));
	}

	private static boolean answers(int port) {
		try (Socket socket = new Socket("127.0.0.1", port)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Creates, starts and resumes the activity that the intent names. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the screen that the given one started last. */
	static <T extends Activity> T next(Activity from) throws Exception {
		// The given screen must have started an activity, or the intent here is null.
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Runs the main looper until the condition holds, as background work (AsyncTask) ends. */
	static void waitFor(BooleanSupplier condition) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean();) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Idling runs posted work such as onPostExecute; the short sleep gives the background
			// thread time to go on.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
