/*
 * Clicks each main menu button and checks which screen it starts; each section button also stores
 * its index as the selected section.
 */
package com.sylanix.ngo.tamil.thirukural;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KuralMainMenuActivityTest {

	@Test
	public void eachButtonStartsItsScreen() {
		Activity menu = Robolectric.setupActivity(KuralMainMenuActivity.class);
		ThirukuralApplication app = (ThirukuralApplication) menu.getApplication();
		int[] sections = { R.id.aramPaul, R.id.porulPaul, R.id.inbamamPaul };
		// The loop index is the expected section ID, so the buttons are listed in section order, 0
		// to 2.
		for (int paul = 0; paul < sections.length; paul++) {
			menu.findViewById(sections[paul]).performClick();
			assertEquals(paul, app.getSelectedPaulID());
			Screens.started(menu, KuralAthigaramViewActivity.class);
		}
		// The favourites icon leads to the tag list and the search icon to the Tamil keyboard.
		menu.findViewById(R.id.favIcon).performClick();
		Screens.started(menu, KuralTagsViewActivity.class);
		menu.findViewById(R.id.searchIcon).performClick();
		Screens.started(menu, KuralTamilSearchActivity.class);
	}
}
