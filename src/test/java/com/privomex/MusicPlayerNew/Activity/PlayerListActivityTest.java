/*
 * Drives HomeActivity's section buttons into PlayerListActivity against the stub track server:
 * rows are read back through the list adapter, a failed fetch must show an error whose OK closes
 * the list, and one bad entry must leave no rows.
 */
package com.privomex.MusicPlayerNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerListActivityTest {

	@Before
	public void setUp() throws Exception {
		// Also resets BASE_URL, which failedFetchShowsErrorAndOkClosesTheList changes.
		Screens.trackServer(8765, "stubs/catalogue.txt");
	}

	/** Waits for the list to load and returns each row as "length title". */
	static List<String> rows(PlayerListActivity list) throws Exception {
		// Loading counts as done once the progress dialog pd is no longer showing.
		Screens.waitFor(() -> !list.pd.isShowing());
		List<String> rows = new ArrayList<String>();
		ListView view = (ListView) list.findViewById(R.id.playerListView);
		for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
			// Rows are made straight from the adapter with no recycled view, so rows off screen
			// are read too; a null adapter gives no rows.
			View row = view.getAdapter().getView(i, null, view);
			rows.add(((TextView) row.findViewById(R.id.durationTxt)).getText() + " "
					+ ((TextView) row.findViewById(R.id.albumTitle)).getText());
		}
		return rows;
	}

	static PlayerListActivity openSection(int button) throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Set beforehand so the assertion below proves that the button click clears it.
		TempData.getInstance().setList_clicked(true);
		home.findViewById(button).performClick();
		assertFalse(TempData.getInstance().isList_clicked());
		return Screens.next(home);
	}

	@Test
	public void eachHomeButtonListsItsSectionFromTheTrackServer() throws Exception {
		assertEquals(List.of("3:12 Morning Light", "4:05 River Song", "2:47 Quiet Roads"), rows(openSection(R.id.track1)));
		assertEquals("track1", TempData.getInstance().getFrom());
		assertEquals(List.of("12:30 عمدة الأحكام", "9:58 Second Lesson"), rows(openSection(R.id.track2)));
	}

	@Test
	public void failedFetchShowsErrorAndOkClosesTheList() throws Exception {
		// Two ways to fail: a path the server lacks gives its 404, and port 1 is expected to
		// refuse the connection.
		for (String base : new String[] { "http://127.0.0.1:8765/unknown-", "http://127.0.0.1:1/" }) {
			GetPlayerListTasker.BASE_URL = base;
			PlayerListActivity list = openSection(R.id.track1);
			// The error dialog replaces the progress dialog as the latest dialog shown.
			Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != list.pd);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Unable to retreive track.", shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertTrue(list.isFinishing());
		}
	}

	@Test
	public void anEntryMissingAKeyLeavesTheListWithoutRows() throws Exception {
		Path catalogue = Path.of("target/missing-key.txt");
		// The second entry lacks album_id and most other keys; that one entry must empty the whole
		// list, not just its own row.
		Files.write(catalogue, List.of("track1 {\"id\":\"1\",\"album_id\":\"1\",\"title\":\"Whole\",\"artist\":\"A\",\"track\":\"t\","
				+ "\"length\":\"1:00\",\"album_order\":\"1\",\"genre\":\"g\",\"album_art\":\"a\"}",
				"track1 {\"id\":\"2\",\"title\":\"No album\"}"), StandardCharsets.UTF_8);
		// A separate port makes trackServer start a server on this catalogue instead of reusing
		// the one on 8765.
		Screens.trackServer(8766, catalogue.toString());
		assertEquals(List.of(), rows(openSection(R.id.track1)));
	}
}
