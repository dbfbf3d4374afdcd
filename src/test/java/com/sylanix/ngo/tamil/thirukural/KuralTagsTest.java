/*
 * Exercises kural tags end to end under Robolectric, both through the app's screens and directly
 * through ThirukuralDBAdapter. The first test adds and removes a tag on the manage screen and
 * checks what the reading screen draws after each change. The second walks from the main menu to
 * the favourites list and then to a tag's kurals, first with the seed tags and then with tags it
 * writes itself. The third checks the adapter's queries alone. Each test starts from a fresh
 * database holding three seed tags on kural 100, and Screens.next must follow the click that
 * started the screen it builds.
 */
package com.sylanix.ngo.tamil.thirukural;

import static com.sylanix.ngo.tamil.thirukural.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.Screens.Drawing;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.db.ThirukuralDBAdapter;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuralTagsTest {

	@Test
	public void tagAddedOnManageScreenShowsOnReadingScreenUntilRemoved() {
		// setup() takes the activity through create, start and resume, so its menu and views exist
		// before the click.
		ActivityController<KuralDetailedViewActivityD> controller =
				Robolectric.buildActivity(KuralDetailedViewActivityD.class).setup();
		KuralDetailedViewActivityD reading = controller.get();
		shadowOf(reading).clickMenuItem(R.id.favorites);
		Activity manage = next(reading, KuralManageTagsActivity.class);
		ListView tagList = (ListView) manage.findViewById(R.id.listViewMT);

		// With the text field still empty, adding is refused with a toast and nothing reaches the
		// list.
		manage.findViewById(R.id.addTag).performClick();
		assertEquals(manage.getString(R.string.empty_tag), ShadowToast.getTextOfLatestToast());
		assertEquals(0, tagList.getAdapter().getCount());

		((EditText) manage.findViewById(R.id.tagText)).setText("Love");
		manage.findViewById(R.id.addTag).performClick();
		assertEquals(1, tagList.getAdapter().getCount());
		// The reading screen is paused and resumed before its drawn texts are checked, as happens
		// when the manage screen closes over it.
		controller.pause().resume();
		assertTrue(shownTexts(reading).contains("Love"));

		// Clicking a row on the manage screen removes that tag; position 0 is the only row here.
		tagList.performItemClick(null, 0, 0);
		assertEquals(0, tagList.getAdapter().getCount());
		controller.pause().resume();
		assertFalse(shownTexts(reading).contains("Love"));
	}

	@Test
	public void favouritesListEachTagOnceAndOpenItsKurals() {
		Activity menu = Robolectric.setupActivity(KuralMainMenuActivity.class);
		menu.findViewById(R.id.favIcon).performClick();
		Activity seededTags = next(menu, KuralTagsViewActivity.class);
		ListView seeded = (ListView) seededTags.findViewById(R.id.listViewTV);
		// A new database holds three seed tags on kural 100.
		assertEquals(3, seeded.getAdapter().getCount());
		// The adapter's items are the tag names themselves, so getItem returns a String.
		assertEquals("Leadership", seeded.getAdapter().getItem(2));
		seeded.performItemClick(null, 0, 0);
		Activity seedKurals = next(seededTags, KuralShortViewActivity.class);
		ListView seedKuralList = (ListView) seedKurals.findViewById(R.id.listViewSV);
		assertEquals(1, seedKuralList.getAdapter().getCount());
		// Row 0 is built as a TextView, and its text begins with the kural number, here "100. ".
		TextView row = (TextView) seedKuralList.getAdapter().getView(0, null, seedKuralList);
		assertTrue(row.getText().toString().startsWith("100. "));
		seedKuralList.performItemClick(null, 0, 0);
		// The first text drawn on the detail screen names the kural that was picked, showing the
		// tap opened kural 100.
		assertEquals("Kural: 100", shownTexts(next(seedKurals, KuralDetailedViewActivityD.class)).get(0));

		// A second adapter on the menu's context deletes every seed tag, so the next click finds
		// no tags and only shows the no_tags toast.
		ThirukuralDBAdapter db = new ThirukuralDBAdapter(menu);
		db.open();
		for (ThirukuralTag seed : db.getAllTags()) {
			db.removeTag(seed.getId());
		}
		menu.findViewById(R.id.favIcon).performClick();
		next(menu, KuralTagsViewActivity.class);
		assertEquals(menu.getString(R.string.no_tags), ShadowToast.getTextOfLatestToast());

		// Two rows named Love (kurals 3 and 8) and one named Hope give two list rows, because each
		// name is listed once, with Love first.
		db.addTag(tag("Love", 3));
		db.addTag(tag("Love", 8));
		db.addTag(tag("Hope", 8));
		db.close();
		menu.findViewById(R.id.favIcon).performClick();
		Activity favourites = next(menu, KuralTagsViewActivity.class);
		ListView tagList = (ListView) favourites.findViewById(R.id.listViewTV);
		assertEquals(2, tagList.getAdapter().getCount());
		assertEquals("Love", tagList.getAdapter().getItem(0));

		// Choosing Love lists kurals 3 and 8 and leaves them in the application's kural list in
		// that order.
		tagList.performItemClick(null, 0, 0);
		Activity kurals = next(favourites, KuralShortViewActivity.class);
		assertEquals(2, ((ListView) kurals.findViewById(R.id.listViewSV)).getAdapter().getCount());
		List<Integer> ids = new ArrayList<Integer>();
		for (KuralVO kuralVO : ((ThirukuralApplication) kurals.getApplication()).getKurals()) {
			ids.add(kuralVO.getKuralID());
		}
		assertEquals(List.of(3, 8), ids);
	}

	@Test
	public void adapterQueriesByKuralAndNameAndRemoves() {
		ThirukuralDBAdapter db = new ThirukuralDBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		assertEquals(3, db.getAllTags().size());
		// addTag returns the id of the new row, which the later lookups and the removal use.
		long love1 = db.addTag(tag("Love", 1));
		db.addTag(tag("Hope", 1));
		db.addTag(tag("Love", 2));

		// Kural 1 has Love and Hope; Love, added first, comes back at index 0 carrying the id
		// addTag returned.
		List<ThirukuralTag> ofKural1 = db.getTagsByKuralID(1);
		assertEquals(2, ofKural1.size());
		assertEquals("Love", ofKural1.get(0).getTagName());
		assertEquals(love1, ofKural1.get(0).getId());
		// One "Love" is a seed tag of kural 100.
		assertEquals(3, db.getTagsByTagName("Love").size());
		// Name matching is case sensitive: "love" finds none of the three Love rows.
		assertEquals(0, db.getTagsByTagName("love").size());
		// Of the three Love rows, index 2 holds kural 2, the last one added.
		assertEquals(2, db.getKuralIDsByTagName("Love").get(2).getKuralID());

		// The first removal succeeds; the second finds no row with that id and returns false. That
		// leaves 2 Love rows and 3 seeds + 3 added − 1 = 5 tags.
		assertTrue(db.removeTag(love1));
		assertFalse(db.removeTag(love1));
		assertEquals(2, db.getTagsByTagName("Love").size());
		assertEquals(5, db.getAllTags().size());
		db.close();
	}

	/**
	 * The id given here is 0; the row's real id is the one addTag returns, as the last test
	 * checks.
	 */
	private static ThirukuralTag tag(String name, int kuralID) {
		ThirukuralTag tag = new ThirukuralTag(0);
		tag.setTagName(name);
		tag.setKuralID(kuralID);
		return tag;
	}

	/**
	 * Texts drawn by the view the reading screen's animator currently shows, in drawing order.
	 */
	private static List<String> shownTexts(KuralDetailedViewActivityD reading) {
		return new Drawing(KuralReadingTest.animator(reading).getCurrentView()).texts;
	}
}
