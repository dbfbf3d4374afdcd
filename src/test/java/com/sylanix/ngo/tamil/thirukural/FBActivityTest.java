/*
 * Checks that the reading screen's share item opens the share screen. That screen should log a
 * feed dialog under the "Facebook" tag, with the community link and the current kural's Tamil
 * caption and explanation, and then finish.
 */
package com.sylanix.ngo.tamil.thirukural;

import static com.sylanix.ngo.tamil.thirukural.Screens.next;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FBActivityTest {

	@Test
	public void sharesTheCurrentKuralFromTheUnicodeBook() {
		ThirukuralVO book = ((ThirukuralApplication) RuntimeEnvironment.getApplication()).getThirukuralVO();
		// Index 9 is the book's tenth kural; it is set on the shared book before the reading
		// screen is set up.
		book.setCurrentKural(book.getKurals().get(9));
		Activity reading = Robolectric.setupActivity(KuralDetailedViewActivityD.class);
		shadowOf(reading).clickMenuItem(R.id.appFacebook);
		Activity share = next(reading, FBActivity.class);

		List<String> logged = new ArrayList<String>();
		// Collects only messages logged under the "Facebook" tag; each assertion needs an exact
		// match of one whole message.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Facebook")) {
			logged.add(item.msg);
		}
		assertTrue(logged.contains("dialog feed"));
		assertTrue(logged.contains("link=" + share.getString(R.string.communityURL)));
		assertTrue(logged.contains("caption=வயலில் உழும் விவசாயி உலகுக்கு உணவு தருவான்"));
		assertTrue(logged.contains("description=வயலில் உழைக்கும் விவசாயி எல்லோருக்கும் உணவு தருகிறான்."));
		assertTrue(share.isFinishing());
	}
}
