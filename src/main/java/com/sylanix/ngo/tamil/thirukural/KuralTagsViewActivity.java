/*
 * Lists the distinct tag names in the database. On a tap it gathers the book's kurals that carry
 * that name and passes them to the kural list screen through the application object. The database
 * adapter is opened and closed inside each method, so nothing is held open between taps.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.db.ThirukuralDBAdapter;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each saved tag name once. Tapping one lists the kurals that carry it.
 */
public class KuralTagsViewActivity extends Activity implements AdapterView.OnItemClickListener {

	private List<String> tagNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kural_tags_view_layout);

		ThirukuralDBAdapter dbHelper = new ThirukuralDBAdapter(this);
		dbHelper.open();
		for (ThirukuralTag tag : dbHelper.getAllTags()) {
			// Many kurals can share one name, so each name is added only the first time it is
			// seen, keeping first-seen order.
			if (!tagNames.contains(tag.getTagName())) {
				tagNames.add(tag.getTagName());
			}
		}
		dbHelper.close();

		ListView listView = (ListView) findViewById(R.id.listViewTV);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tagNames));
		listView.setOnItemClickListener(this);
		if (tagNames.isEmpty()) {
			Toast.makeText(this, R.string.no_tags, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		ThirukuralDBAdapter dbHelper = new ThirukuralDBAdapter(this);
		dbHelper.open();
		List<ThirukuralTag> tags = dbHelper.getKuralIDsByTagName(tagNames.get(position));
		dbHelper.close();

		ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();
		List<KuralVO> kurals = new ArrayList<KuralVO>();
		// Looping over the book first keeps the result in book order, and the break stops a kural
		// with two rows of this name from being added twice.
		for (KuralVO kuralVO : thirukuralApp.getThirukuralVO().getKurals()) {
			for (ThirukuralTag tag : tags) {
				if (tag.getKuralID() == kuralVO.getKuralID()) {
					kurals.add(kuralVO);
					break;
				}
			}
		}
		// Stored before the list screen starts, because that screen reads it in onCreate.
		thirukuralApp.setKurals(kurals);
		startActivity(new Intent(this, KuralShortViewActivity.class));
	}
}
