/*
 * Lets the user add and remove tags on the book's current kural through a database adapter that
 * stays open from creation until destruction. The kural ID is read once at creation, so every
 * change made on this screen applies to that kural. Each add or remove sets the application's
 * tag-updated flag and rebuilds the list from the database.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.db.ThirukuralDBAdapter;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tags of the current kural. The button adds a tag of the typed name; tapping a tag
 * removes it. Each change is flagged so the reading screen reloads its tags.
 */
public class KuralManageTagsActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ThirukuralDBAdapter dbHelper;
	private int kuralID;
	/**
	 * Reloaded together with the list adapter after every change, so a tapped position picks the
	 * same tag whose row ID is then removed.
	 */
	private List<ThirukuralTag> tags;
	private EditText tagText;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kural_manage_tags_layout);

		kuralID = ((ThirukuralApplication) getApplication()).getThirukuralVO().getCurrentKural().getKuralID();
		dbHelper = new ThirukuralDBAdapter(this);
		dbHelper.open();

		tagText = (EditText) findViewById(R.id.tagText);
		findViewById(R.id.addTag).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listViewMT);
		listView.setOnItemClickListener(this);
		showTags();
	}

	private void showTags() {
		tags = dbHelper.getTagsByKuralID(kuralID);
		List<String> tagNames = new ArrayList<String>();
		for (ThirukuralTag tag : tags) {
			tagNames.add(tag.getTagName());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tagNames));
	}

	private void tagsChanged() {
		((ThirukuralApplication) getApplication()).setTagUpdated(true);
		showTags();
	}

	@Override
	public void onClick(View v) {
		String tagName = tagText.getText().toString().trim();
		// A name of only spaces trims to empty and is refused with a message, so nothing is
		// written; repeated names are not checked here.
		if (tagName.length() == 0) {
			Toast.makeText(this, R.string.empty_tag, Toast.LENGTH_SHORT).show();
			return;
		}
		// The 0 passed as ID is not read again here, because the list is reloaded from the
		// database right after the insert.
		ThirukuralTag tag = new ThirukuralTag(0);
		tag.setTagName(tagName);
		tag.setKuralID(kuralID);
		dbHelper.addTag(tag);
		tagText.setText("");
		tagsChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		dbHelper.removeTag(tags.get(position).getId());
		tagsChanged();
	}

	@Override
	protected void onDestroy() {
		dbHelper.close();
		super.onDestroy();
	}
}
