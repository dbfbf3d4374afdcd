/*
 * Feeds a list view one plain text row per chapter in the given list, reusing the rows the list
 * hands back.
 */
package com.sylanix.ngo.tamil.thirukural.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylanix.ngo.tamil.thirukural.xml.donate.data.SubpageVO;

import java.util.List;

/**
 * A row for each chapter, showing its name in the given typeface. Row ids are the positions.
 */
public class KuralAthigaramViewAdapter extends BaseAdapter {

	private Context mContext;
	private List<SubpageVO> subpages;
	private Typeface typeface;

	public KuralAthigaramViewAdapter(Context mContext, List<SubpageVO> subpages, Typeface typeface) {
		this.mContext = mContext;
		this.subpages = subpages;
		this.typeface = typeface;
	}

	@Override
	public int getCount() {
		return subpages.size();
	}

	@Override
	public Object getItem(int position) {
		return subpages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so a row's ID is its index in the chapter list; the
		// third chapter has ID 2.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) convertView;
		// A new row gets the typeface once; a reused row already has it, so only its text changes.
		if (textView == null) {
			textView = (TextView) LayoutInflater.from(mContext).inflate(
					android.R.layout.simple_list_item_1, parent, false);
			textView.setTypeface(typeface);
		}
		textView.setText(subpages.get(position).getSubpageName());
		return textView;
	}
}
