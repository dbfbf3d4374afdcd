/*
 * Main menu with buttons for the three sections of the text, saved tags and Tamil search. Each
 * section button stores its section number on the shared application object and opens
 * KuralAthigaramViewActivity, which takes its chapter list from that same object. The tags and
 * search buttons open their screens directly. A banner ad loads when the menu is created.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;

public class KuralMainMenuActivity extends Activity implements View.OnClickListener {
	
	@Override
	public void onClick(View v) {
		 // Section numbers 0, 1 and 2 follow the buttons aramPaul, porulPaul and inbamamPaul. Each
		 // number is stored before startActivity so the next screen sees it. Clicks from any other
		 // view ID do nothing.
		 ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();
		 Intent intent;
		 switch(v.getId()){
		 	case R.id.aramPaul:
		 		thirukuralApp.setSelectedPaulID(0);
		 		intent = new Intent(this, KuralAthigaramViewActivity.class);
		 	    startActivity(intent);
		 		break;			
		 	case R.id.porulPaul:
		 		thirukuralApp.setSelectedPaulID(1);
		 		intent = new Intent(this, KuralAthigaramViewActivity.class);
		 	    startActivity(intent);
		 		break;
		 	case R.id.inbamamPaul:
		 		thirukuralApp.setSelectedPaulID(2);
		 		intent = new Intent(this, KuralAthigaramViewActivity.class);
		 	    startActivity(intent);
		 		break;
		 	case R.id.favIcon:
		 		intent = new Intent(this, KuralTagsViewActivity.class);
		 	    startActivity(intent);
		 		break;
		 	case R.id.searchIcon:
		 		intent = new Intent(this, KuralTamilSearchActivity.class);
		 	    startActivity(intent);
		 		break;
		 }
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirukural_main_layout);
        AdView adView = (AdView)this.findViewById(R.id.adMobBannerMain);  
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        Button aramPaulBtn = (Button) this.findViewById(R.id.aramPaul);
        aramPaulBtn.setOnClickListener(this);
        
        Button porulPaulBtn = (Button) this.findViewById(R.id.porulPaul);
        porulPaulBtn.setOnClickListener(this);
        
        Button inbamamPaulBtn = (Button) this.findViewById(R.id.inbamamPaul);
        inbamamPaulBtn.setOnClickListener(this);
        
        Button favBtn = (Button) this.findViewById(R.id.favIcon);
        favBtn.setOnClickListener(this);
        
        Button searchBtn = (Button) this.findViewById(R.id.searchIcon);
        searchBtn.setOnClickListener(this);
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
