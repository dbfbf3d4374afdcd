/*
 * Shows one kural at a time in full, with swipe or tap navigation, and font size and background
 * themes chosen from the options menu. A ViewAnimator holds three KuralDetailedView children used
 * as a ring. One shows the current kural and the other two stay filled with the previous and next,
 * so each move refills only one child before the animated switch. Position, font size, theme and a
 * tag-changed flag live on the application object, and each kural's tags are read from the
 * database whenever a view is filled. A long press opens the options menu and stops that gesture
 * from navigating.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.db.ThirukuralDBAdapter;
import com.sylanix.ngo.tamil.thirukural.view.KuralDetailedView;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralTag;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralVO;

import java.util.List;

public class KuralDetailedViewActivityD extends Activity implements android.view.View.OnTouchListener, View.OnLongClickListener{
	
	private KuralDetailedView kuralViewLeft;
	private KuralDetailedView kuralViewRight;
	private KuralDetailedView kuralViewMiddle;
	private ThirukuralVO thirukuralVO;
	private Typeface typeface;
	private ViewAnimator viewAnimator;
	/**
	 * Text colour for all three views; setBackground replaces it according to the chosen theme.
	 */
	int fontColor = Color.WHITE; // Default color
	/**
	 * In handleTouchEvent, a movement shorter than this in absolute pixels counts as a tap, not a
	 * swipe.
	 */
	private float scrollThreshold = 0;
    /**
     * X position where the current gesture began. It is used both for the swipe distance and to
     * decide which half of the screen a tap hit.
     */
    private float mDownX = 0;
    /**
     * Set by a long press so that releasing the same gesture does not also change the kural.
     */
    private boolean isLongPressed;
      
    /**
     * Rotates the ring forward. With child 1 shown, child (1+2)%3 = 0 sits behind the current
     * kural; it is refilled with the new next kural, then child 2, which already holds the old
     * next kural, is shown. The model is advanced before getNextKural so the refill gets the kural
     * after the new current one.
     */
    private void moveNextKural(){
    	viewAnimator.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
		viewAnimator.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
		KuralDetailedView kuralView = (KuralDetailedView) viewAnimator.getChildAt((viewAnimator.getDisplayedChild()+2) % 3);
	    thirukuralVO.moveNextKural();
		setKuralViewProp(kuralView, thirukuralVO.getNextKural());
		kuralView.invalidate();
		viewAnimator.setDisplayedChild((viewAnimator.getDisplayedChild()+1) % 3);
    }
    
    /**
     * Mirror of moveNextKural. With child 1 shown, child (1+1)%3 = 2, the old next view, is
     * refilled with the kural before the new current one. Then child (1+2)%3 = 0, which already
     * holds the old previous kural, is shown.
     */
    private void movePrevKural(){
    	viewAnimator.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
		viewAnimator.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
        KuralDetailedView kuralView = (KuralDetailedView) viewAnimator.getChildAt((viewAnimator.getDisplayedChild()+1) % 3);
        thirukuralVO.movePrevKural();
		setKuralViewProp(kuralView, thirukuralVO.getPrevKural());
		kuralView.invalidate();
		viewAnimator.setDisplayedChild((viewAnimator.getDisplayedChild()+2) % 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kural_detailed_view_layout);
        
        AdView adView = (AdView)this.findViewById(R.id.adMobBannerDV);  
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        // Both listeners sit on the animator, so onTouch and onLongClick see the same gesture.
        viewAnimator = (ViewAnimator) this.findViewById(R.id.viewAnimator); 
        viewAnimator.setOnTouchListener(this);
        viewAnimator.setOnLongClickListener(this);
        
        ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();
        typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontFaceURL));
        
        kuralViewLeft = (KuralDetailedView) findViewById(R.id.kuralViewLeft);
        kuralViewLeft.setTypeface(typeface);
        kuralViewLeft.setFontColor(fontColor);
             
        kuralViewMiddle = (KuralDetailedView) findViewById(R.id.kuralViewMiddle);
        kuralViewMiddle.setTypeface(typeface);
        kuralViewMiddle.setFontColor(fontColor);
        
        kuralViewRight = (KuralDetailedView) findViewById(R.id.kuralViewRight);
        kuralViewRight.setTypeface(typeface);
        kuralViewRight.setFontColor(fontColor);
        
        // Font size is applied first with the default white. setBackground then swaps in the theme
        // colour and redraws all three views.
        setKuralFont();
        setBackground();

        thirukuralVO = thirukuralApp.getThirukuralVO();
        // The children start as previous, current and next, with child 1 shown. This is the ring
        // layout that moveNextKural and movePrevKural rely on.
        setKuralViewProp(kuralViewLeft, thirukuralVO.getPrevKural());
        setKuralViewProp(kuralViewMiddle, thirukuralVO.getCurrentKural());
        setKuralViewProp(kuralViewRight, thirukuralVO.getNextKural());
		
        viewAnimator.setDisplayedChild(1);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();
    	
    	// Only the displayed child is refilled with its kural and tags. The flag is cleared on
    	// every resume, so later resumes skip this until the flag is set again.
    	if(thirukuralApp.isTagUpdated()){
    		KuralDetailedView kuralView = (KuralDetailedView) viewAnimator.getChildAt((viewAnimator.getDisplayedChild()));
    		setKuralViewProp(kuralView, thirukuralVO.getCurrentKural());
    		kuralView.invalidate();
    	}
    	thirukuralApp.setTagUpdated(false);
    }
    
    /**
     * Fills a view with a kural, its "Kural: ID" label and its tags. A database connection is
     * opened and closed on every call, so each navigation step costs one tag query.
     */
    public void setKuralViewProp(KuralDetailedView kuralView,KuralVO kuralVO){
    	kuralView.setKuralIDDesc(getResources().getString(R.string.kural) + ": " + kuralVO.getKuralID());
        kuralView.setKuralVO(kuralVO);
        ThirukuralDBAdapter dbHelper = new ThirukuralDBAdapter(this);
        dbHelper.open();
        List<ThirukuralTag> tags = dbHelper.getTagsByKuralID(kuralVO.getKuralID());
        dbHelper.close();
        kuralView.setTags(tags); 
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.appcontextmenu, menu);
        return true;
    }

    /**
     * Applies the stored theme: 0 gives white on black-text day, 1 night, 2 the tiled drawable, 3
     * a book tint. Any other value keeps the previous background and fontColor. All three views
     * then take the colour and are redrawn, so the hidden children are ready when shown.
     */
    public void setBackground() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.kdvlRoot);
        ThirukuralApplication thirukuralApp = (ThirukuralApplication) getApplication();

        switch (thirukuralApp.getBackground()) {
            case 0: // Day
                fontColor = Color.BLACK;
                ll.setBackgroundColor(Color.WHITE);
                break;
            case 1: // Night
                fontColor = Color.WHITE;
                ll.setBackgroundColor(Color.BLACK);
                break;
            case 2: // Classic
                fontColor = Color.WHITE;
                ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.tile_layout));
                break;
            case 3: // Book
                fontColor =  Color.BLACK;
                ll.setBackgroundColor(Color.argb(255, 255, 224, 194));
                break;
        }
        kuralViewLeft.setFontColor(fontColor);
        kuralViewRight.setFontColor(fontColor);
        kuralViewMiddle.setFontColor(fontColor);
        kuralViewLeft.invalidate();
        kuralViewRight.invalidate();
        kuralViewMiddle.invalidate();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.favorites:
            showFavorites();
            return true;
        case R.id.appCtxtMenuSize:
            // Positions 0 to 6 map in order to the dimension resources below. The chosen size is
            // stored on the application object and applied by setKuralFont.
            final CharSequence[] items = { "Very Small", "Small", "Medium",
                    "Large", "X Large", "XX Large", "XXX Large" };

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Font Size");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    switch (item) {
                    case 0: // Very Small
                        ((ThirukuralApplication) getApplication())
                                .setFontSize(getResources().getDimension(
                                        R.dimen.fontSize));
                        break;
                    case 1: // Small
                        ((ThirukuralApplication) getApplication())
                                .setFontSize(getResources().getDimension(
                                        R.dimen.fontSizeP));
                        break;
                    case 2: // Medium
                        ((ThirukuralApplication) getApplication())
                                .setFontSize(getResources().getDimension(
                                        R.dimen.fontSizePP));
                        break;
                    case 3: // Large
                        ((ThirukuralApplication) getApplication())
                                .setFontSize(getResources().getDimension(
                                        R.dimen.fontSizePPP));
                        break;
                    case 4: // X Large
                        ((ThirukuralApplication) getApplication())
                                .setFontSize(getResources().getDimension(
                                        R.dimen.fontSizePPPP));
                        break;
                    case 5: // XX Large
                        ((ThirukuralApplication) getApplication())
                                .setFontSize(getResources().getDimension(
                                        R.dimen.fontSizePPPPP));
                        break;
                    case 6: // XXX Large
                        ((ThirukuralApplication) getApplication())
                                .setFontSize(getResources().getDimension(
                                        R.dimen.fontSizePPPPPP));
                        break;
                    }
                    setKuralFont();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return true;
        case R.id.appCtxtLayout:
            final CharSequence[] itemLayouts = { "Day View", "Night View",
                    "Classic View", "Book View" };

            AlertDialog.Builder builderColors = new AlertDialog.Builder(this);
            builderColors.setTitle("Select Font Size");
            builderColors.setItems(itemLayouts, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    ((ThirukuralApplication) getApplication())
                            .setBackground(item);
                    setBackground();
                }
            });
            AlertDialog alertDialogColors = builderColors.create();
            alertDialogColors.show();
            return true;
        case R.id.appSearch:
            onSearchRequested();
            return true;
        case R.id.appTamilSearch:
            Intent tamilSearchIntent = new Intent(this,
                    KuralTamilSearchActivity.class);
            startActivity(tamilSearchIntent);
            return super.onOptionsItemSelected(item);
        case R.id.appFacebook:
            Intent facebookIntent = new Intent(this,
                    FBActivity.class);
            startActivity(facebookIntent);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    private void showFavorites() {
        Intent kuralManageTagsIntent = new Intent(this,
                KuralManageTagsActivity.class);
        startActivity(kuralManageTagsIntent);
    }

    /**
     * All three views get the stored size and the current colour, but only the shown one is
     * invalidated; the others are drawn when they next become visible.
     */
    private void setKuralFont() {   
        float fontSize = ((ThirukuralApplication) getApplication()).getFontSize(); 
        kuralViewLeft.setFontColor(fontColor);
        kuralViewLeft.setFontSize(fontSize);
        kuralViewRight.setFontColor(fontColor);
        kuralViewRight.setFontSize(fontSize);
        kuralViewMiddle.setFontColor(fontColor);
        kuralViewMiddle.setFontSize(fontSize);
        KuralDetailedView kuralView = (KuralDetailedView) viewAnimator.getCurrentView();
        kuralView.invalidate();
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onLongClick(View v) {
		// Marks the gesture so that its ACTION_UP in onTouch skips navigation.
		this.isLongPressed = true;
		this.openOptionsMenu();
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking drops the pointer-index bits, so multi-touch variants still match the plain
		// action constants.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            mDownX = event.getX();
            // Cleared as each gesture starts, so a long press affects only the release of its own
            // gesture, however the finger moves before it.
            this.isLongPressed = false;
            break;
        case MotionEvent.ACTION_CANCEL:
        // A cancelled gesture is treated like a release, using the last reported X.
        case MotionEvent.ACTION_UP: {
        	if(!isLongPressed){
	            float mUpX = event.getX();
	            float xDiffInSwipe = mDownX - mUpX;
	            handleTouchEvent(xDiffInSwipe);
        	}
        }
        default:;
        }
		// Returning false leaves the event to the view's own handling, which is what detects the
		// long press that calls onLongClick.
		return false;
	}
	
	/**
	 * A positive difference means the finger moved left. For example, down at 300 and up at 100
	 * gives 200, which moves to the next kural; a negative difference moves back. A movement below
	 * scrollThreshold counts as a tap: it goes back if the touch began on the left half of the
	 * animator, and forward otherwise. Exceptions from either move are logged and the gesture is
	 * dropped.
	 */
	public void handleTouchEvent(float diffInXSwipe) {
		try {
			 if (Math.abs(diffInXSwipe) < scrollThreshold) {
				 if(mDownX <= (viewAnimator.getWidth()/2)){
					 this.movePrevKural();
				 }
				 else{
					 this.moveNextKural();
				 }
			 } else if (diffInXSwipe > 0) {
				 this.moveNextKural();
			 } else {
				 this.movePrevKural();
			 }
		} catch (Exception e){
			Log.e("THIRUKURAL", "ERROR",e);
		}
	}
}
