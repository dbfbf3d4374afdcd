/*
 * Exercises both ways into the search results. One is typing on the app's Tamil keyboard, which
 * builds the query in the book's 8-bit text form. The other is sending intents with either action
 * straight to the results screen. Results are checked through the list view's adapter and the
 * kurals stored on the application object.
 */
package com.sylanix.ngo.tamil.thirukural;

import static com.sylanix.ngo.tamil.thirukural.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KuralSearchTest {

	@Test
	public void wordComposedOnTheKeysFindsItsKural() {
		Activity keyboard = Robolectric.setupActivity(KuralTamilSearchActivity.class);
		EditText field = (EditText) keyboard.findViewById(R.id.searchText);
		// Del removes the character just typed, so only the last key's character is left.
		press(keyboard, R.id.keyKa, R.id.keyDel, R.id.keyNa);
		assertEquals("\u00BF", field.getText().toString());
		// The long u sign rewrites the consonant into one code; the dot marks the bare consonant.
		press(keyboard, R.id.keyUU, R.id.keyLa, R.id.keyDot, R.id.keySpace);
		assertEquals("\u00E1\u00F8 ", field.getText().toString());

		press(keyboard, R.id.keyHelp);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Searching for the composed text finds exactly one kural, number 6.
		press(keyboard, R.id.doSearch);
		Activity results = next(keyboard, KuralSearchActivity.class);
		assertEquals(1, resultCount(results));
		assertEquals(6, ((ThirukuralApplication) results.getApplication()).getKurals().get(0).getKuralID());

		((ListView) results.findViewById(R.id.listViewSV)).performItemClick(null, 0, 0);
		next(results, KuralDetailedViewActivityD.class);
		// Tapping the only row made it the book's current kural, found by identity because the
		// results are the book's own objects.
		assertEquals(6, ((ThirukuralApplication) results.getApplication()).getThirukuralVO().getCurrentKural().getKuralID());
	}

	@Test
	public void landscapeLayoutOpensWithEveryKey() {
		// "+land" adds landscape to the current qualifiers, so the landscape layout is loaded.
		RuntimeEnvironment.setQualifiers("+land");
		Activity keyboard = Robolectric.setupActivity(KuralTamilSearchActivity.class);
		// The landscape rows hold twelve keys.
		assertEquals(12, ((ViewGroup) keyboard.findViewById(R.id.keyA).getParent()).getChildCount());
		press(keyboard, R.id.keyKa, R.id.keyAA);
		// Here Ka followed by AA yields two codes, unlike the long u sign above, which merges into
		// the consonant.
		assertEquals("\u00B8\u00A1", ((EditText) keyboard.findViewById(R.id.searchText)).getText().toString());
	}

	@Test
	public void systemSearchFindsAWordOfAnExplanation() {
		// The 8-bit form of the word "everyone", only in kural 9's explanation.
		Activity results = search(Intent.ACTION_SEARCH, SearchManager.QUERY, "\u00B1\u00F8\u00A7\u00C4\u00A1\u00D5\u00EC\u00CC\u00F5");
		assertEquals(1, resultCount(results));
		assertEquals(9, ((ThirukuralApplication) results.getApplication()).getKurals().get(0).getKuralID());
	}

	@Test
	public void emptyQueryListsNoneAndSaysSo() {
		// The custom keyboard action reads the "query" extra, and empty text skips the scan
		// entirely.
		Activity results = search(AppConstants.SEARCH_TAMIL_TEXT, "query", "");
		assertEquals(0, resultCount(results));
		assertEquals(results.getString(R.string.no_kurals), ShadowToast.getTextOfLatestToast());
	}

	private static Activity search(String action, String extra, String query) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KuralSearchActivity.class)
				.setAction(action).putExtra(extra, query);
		// setup runs the activity through create, start and resume, so the list and any toast
		// exist when it returns.
		return Robolectric.buildActivity(KuralSearchActivity.class, intent).setup().get();
	}

	private static int resultCount(Activity results) {
		// The results screen uses the list layout of its parent list screen.
		return ((ListView) results.findViewById(R.id.listViewSV)).getAdapter().getCount();
	}

	private static void press(Activity keyboard, int... keys) {
		// Keys are clicked in the order given, because each press can change the composed text.
		for (int key : keys) {
			keyboard.findViewById(key).performClick();
		}
	}
}
