/*
 * Lists the chapters of the selected section, using the subpages held on the shared application
 * object, with a banner ad and the app's Tamil typeface. Tapping a row stores that chapter and its
 * kurals on the application object, then opens KuralShortViewActivity.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.view.KuralAthigaramViewAdapter;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.SubpageVO;

public class KuralAthigaramViewActivity extends Activity implements AdapterView.OnItemClickListener{
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kural_athigaram_view_layout);
        
        AdView adView = (AdView)this.findViewById(R.id.adMobBannerAV);  
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        ListView listView = (ListView) findViewById(R.id.listViewAV);
        listView.setTextFilterEnabled(false);
        listView.setOnItemClickListener(this);
        
        ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();
        // The font path comes from string resources and the font is loaded from assets. The
        // adapter uses it to render the Tamil text.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), getResources().getString(R.string.fontFaceURL));
        listView.setAdapter(new KuralAthigaramViewAdapter(this,thirukuralApp.getSelectedSubpages(),typeface));
    }
	
	@Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();
		// The adapter's row id is stored as the subpage ID and then used as an index into the same
		// list, so it must equal the row's position. setKurals runs before startActivity so the
		// next screen finds the chapter's kurals.
		thirukuralApp.setSelectedSubpageID((int)id);
		SubpageVO subpageVO = thirukuralApp.getSelectedSubpages().get(thirukuralApp.getSelectedSubpageID());
		thirukuralApp.setKurals(subpageVO.getKurals());
		//Start the KuralShortViewActivity
		Intent intent = new Intent(this, KuralShortViewActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
