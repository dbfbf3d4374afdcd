/*
 * Lists the kurals stored on the application object, which the search and tag screens fill before
 * starting it. A tap makes that kural the book's current one and opens the reading screen. One
 * list backs both the adapter and the tap handler, so positions agree.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;

import java.util.List;

/**
 * Lists the kurals put on the application object, each by number and first line. Tapping one
 * makes it the book's current kural and opens the reading screen.
 */
public class KuralShortViewActivity extends Activity implements AdapterView.OnItemClickListener {

	private List<KuralVO> kurals;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kural_short_view_layout);

		kurals = ((ThirukuralApplication) getApplication()).getKurals();
		// Loaded once and captured by the adapter, so all rows share one typeface rather than
		// reading the font asset for each row.
		final Typeface typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontFaceURL));
		ListView listView = (ListView) findViewById(R.id.listViewSV);
		listView.setOnItemClickListener(this);
		listView.setAdapter(new ArrayAdapter<KuralVO>(this, android.R.layout.simple_list_item_1, kurals) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The parent inflates or reuses the row and fills it through toString; the text is
				// then replaced, so kural 6 shows as "6. " followed by its first line.
				TextView textView = (TextView) super.getView(position, convertView, parent);
				KuralVO kuralVO = getItem(position);
				textView.setTypeface(typeface);
				textView.setText(kuralVO.getKuralID() + ". " + kuralVO.getKuralLine1());
				return textView;
			}
		});
	}

	/**
	 * The book finds the kural by identity in its own list, which works because the search and tag
	 * screens list the book's own objects.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		((ThirukuralApplication) getApplication()).getThirukuralVO().setCurrentKural(kurals.get(position));
		startActivity(new Intent(this, KuralDetailedViewActivityD.class));
	}
}
