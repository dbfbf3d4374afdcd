/*
 * Filters the whole book by a search query, stores the matches on the application object and lets
 * the inherited list screen show them. The matches must be stored before the parent's onCreate
 * runs, because that method reads them.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.constants.AppConstants;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every kural whose lines or explanation contain the query: the "query" extra from the
 * Tamil keyboard, or SearchManager.QUERY from the system search.
 */
public class KuralSearchActivity extends KuralShortViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The custom keyboard action carries its text under "query"; any other action, such as the
		// system search, is read from SearchManager.QUERY.
		String query = AppConstants.SEARCH_TAMIL_TEXT.equals(intent.getAction())
				? intent.getStringExtra("query") : intent.getStringExtra(SearchManager.QUERY);
		ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();
		List<KuralVO> kurals = new ArrayList<KuralVO>();
		// A null or empty query matches nothing, which gives an empty list and the message below;
		// otherwise each of the three texts gets a plain, case-sensitive substring test.
		if (query != null && query.length() > 0) {
			for (KuralVO kuralVO : thirukuralApp.getThirukuralVO().getKurals()) {
				if (kuralVO.getKuralLine1().contains(query) || kuralVO.getKuralLine2().contains(query)
						|| kuralVO.getKuralDesc().contains(query)) {
					kurals.add(kuralVO);
				}
			}
		}
		// The list screen shows what is on the application object.
		thirukuralApp.setKurals(kurals);
		super.onCreate(savedInstanceState);
		if (kurals.isEmpty()) {
			Toast.makeText(this, R.string.no_kurals, Toast.LENGTH_SHORT).show();
		}
	}
}
