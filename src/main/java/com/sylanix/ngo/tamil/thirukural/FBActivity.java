/*
 * Posts the current kural to Facebook. On creation it logs in through the Facebook SDK. Once login
 * completes, it reads that kural's text by ID from a bundled XML asset and opens a feed dialog
 * with it. The activity itself is the listener for the feed dialog, so it closes when the post
 * completes or is cancelled; the login listener closes it only when login is cancelled.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.constants.AppConstants;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.utils.ThirukuralXMLSearchHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class FBActivity extends Activity implements Facebook.DialogListener {
	
	/**
	 * One SDK client is shared by the login request, onActivityResult and the feed dialog.
	 */
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	Context mContext;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		
		// The ID is read once, before login, so the kural shared is the one that was current when
		// this screen opened.
		final int kuralID = ((ThirukuralApplication)this.getApplication()).getThirukuralVO().getCurrentKural().getKuralID();
		
		facebook.authorize(this, new Facebook.DialogListener() {
	    	@Override
            public void onComplete(Bundle values) {
				KuralVO kuralVO = null;
				try {
		            SAXParserFactory saxPF = SAXParserFactory.newInstance();
		            SAXParser saxP = saxPF.newSAXParser();
		            // The handler gets the ID and collects the matching kural while the whole
		            // asset is parsed.
		            ThirukuralXMLSearchHandler saxHandler = new ThirukuralXMLSearchHandler(kuralID);
		            try (InputStream inputStream = getAssets().open(getResources().getString(R.string.thirukuralUniURL))) {
		                saxP.parse(inputStream, saxHandler);
		            }
		            kuralVO = saxHandler.getKural();
		        } catch (Exception e) {
		         	Log.e(AppConstants.APPLOGID,"File Reader Exception",e);
		        }
				
				if(kuralVO != null){
					Bundle params = new Bundle();
		     	    params.putString("link", getResources().getString(R.string.communityURL));
		     	    params.putString("name", "Thirukural HD");
		     	    params.putString("caption", kuralVO.getKuralLine1() + " " + kuralVO.getKuralLine2());
		     	    params.putString("description", kuralVO.getKuralDesc());
		     	    params.putString("message", "");

		     	    // FBActivity.this, not this anonymous listener, receives the dialog result, so
		     	    // completion or cancel of the post calls finish().
		     	    facebook.dialog(mContext, "feed", params, FBActivity.this);
				}
            }
	    	
	    	@Override
			public void onFacebookError(FacebookError e) {
			}
	    	
	    	@Override
			public void onError(DialogError e) {
	    		}
	    	
	    	@Override
	        public void onCancel() {
	    		finish();
	        }
	    });
	}
	
	/**
	 * Forwards the result of the authorization activity to the Facebook SDK.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebook.authorizeCallback(requestCode, resultCode, data);
	}
	
	@Override
	public void onComplete(Bundle values) {
		finish();
	}

	@Override
	public void onFacebookError(FacebookError e) {
		}

	@Override
	public void onError(DialogError e) {
		}

	@Override
	public void onCancel() {
        finish();
	}
}
