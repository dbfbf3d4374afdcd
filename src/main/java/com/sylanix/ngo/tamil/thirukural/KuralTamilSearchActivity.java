/*
 * Builds a search query from an on-screen keyboard of single-character codes and hands it to
 * KuralSearchActivity. Each consonant key appends one code in the range 0xB8 to 0xC9. The
 * vowel-sign keys and the dot key then look at the last character in the editor and rewrite it,
 * either replacing it with a combined code or placing prefix and suffix codes around it. The
 * editor shows these codes through a typeface loaded from the app's assets. All key handlers share
 * the single editText field, rebuild the whole string on each press, then move the cursor to the
 * end. The search key sends that raw string under the query extra.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.constants.AppConstants;

/**
 * Serves as the click listener for every key button and for both buttons of the help dialog. The
 * View overload dispatches on the view id, and the DialogInterface overload does nothing.
 */
public class KuralTamilSearchActivity extends Activity implements View.OnClickListener,
		DialogInterface.OnClickListener {
	
	/**
	 * Search box that every key handler reads and rewrites. It is assigned in onCreate before any
	 * listener is attached, so the handlers can assume it is set. Its contents are the keyboard's
	 * own character codes, and they are sent to the search screen unchanged.
	 */
	private EditText editText;
	
	@Override
	public void onClick(View view) {
		// Keys fall into four kinds. Plain keys go to keyPressed and are always appended.
		// Vowel-sign keys go to subKeyPressed, which may merge them with the preceding consonant.
		// The dot key goes to dotKeyPressed. The delete, help and search keys act directly. An id
		// not listed here is ignored.
		switch (view.getId()) {
		case R.id.doSearch:
			// The query text is passed as it stands, in the keyboard's character codes, so the
			// receiving activity must read it in that encoding when it handles the
			// SEARCH_TAMIL_TEXT action. Pressing search with an empty box still starts the
			// activity, with an empty query string.
			Intent intent = new Intent(this, KuralSearchActivity.class);
			intent.setAction(AppConstants.SEARCH_TAMIL_TEXT);
			// The extra key "query" is a bare literal, so the activity that reads it must use the
			// same spelling.
			intent.putExtra("query", editText.getText().toString());
			startActivity(intent);
			break;
		// This key uses keyPressed, not subKeyPressed, so its code is always appended and never
		// merges with a consonant before it.
		case R.id.keyA:
			keyPressed("\u00AB");
			break;
		// From here down to keyOV, each code passed to subKeyPressed must be one of the literals
		// matched there. Those tests use ==, which matches only because Java interns string
		// literals, so equal literals are one object. A string built at run time would match no
		// branch, and with a consonant last the press would change nothing.
		case R.id.keyAA:
			subKeyPressed("\u00AC");
			break;
		// keyE sends 0xFE rather than a code next to its neighbours. subKeyPressed tests for that
		// same value, so the two places must change together.
		case R.id.keyE:
			subKeyPressed("\u00FE");
			break;
		case R.id.keyEE:
			subKeyPressed("\u00AE");
			break;
		case R.id.keyU:
			subKeyPressed("\u00AF");
			break;
		case R.id.keyUU:
			subKeyPressed("\u00B0");
			break;
		// Delete removes exactly one character code, which is not always one whole letter; see
		// delKeyPressed.
		case R.id.keyDel:
			delKeyPressed();
			break;
		case R.id.keyAe:
			subKeyPressed("\u00B1");
			break;
		case R.id.keyAee:
			subKeyPressed("\u00B2");
			break;
		case R.id.keyI:
			subKeyPressed("\u00B3");
			break;
		case R.id.keyO:
			subKeyPressed("\u00B4");
			break;
		case R.id.keyOO:
			subKeyPressed("\u00B5");
			break;
		case R.id.keyOV:
			subKeyPressed("\u00B6");
			break;
		// 0xB7 lies just below the consonant range 0xB8 to 0xC9. A vowel-sign key pressed after it
		// is therefore appended on its own, and a dot key pressed after it changes nothing.
		case R.id.keyAk:
			keyPressed("\u00B7");
			break;
		// keyKa through keyNna send the eighteen consecutive codes 0xB8 to 0xC9, in key order.
		// subKeyPressed and dotKeyPressed recognise a consonant only by testing the last character
		// against exactly these codes, so a new consonant key needs new branches in both.
		case R.id.keyKa:
			keyPressed("\u00B8");
			break;
		case R.id.keyNya:
			keyPressed("\u00B9");
			break;
		case R.id.keyCha:
			keyPressed("\u00BA");
			break;
		case R.id.keyZnya:
			keyPressed("\u00BB");
			break;
		case R.id.keyDa:
			keyPressed("\u00BC");
			break;
		case R.id.keyNaa:
			keyPressed("\u00BD");
			break;
		case R.id.keyTa:
			keyPressed("\u00BE");
			break;
		case R.id.keyNa:
			keyPressed("\u00BF");
			break;
		case R.id.keyPa:
			keyPressed("\u00C0");
			break;
		case R.id.keyMa:
			keyPressed("\u00C1");
			break;
		case R.id.keyYa:
			keyPressed("\u00C2");
			break;
		case R.id.keyRa:
			keyPressed("\u00C3");
			break;
		case R.id.keyLa:
			keyPressed("\u00C4");
			break;
		case R.id.keyVa:
			keyPressed("\u00C5");
			break;
		case R.id.keyZhla:
			keyPressed("\u00C6");
			break;
		case R.id.keyZa:
			keyPressed("\u00C7");
			break;
		case R.id.keyRaa:
			keyPressed("\u00C8");
			break;
		case R.id.keyNna:
			keyPressed("\u00C9");
			break;
		// Space is appended like any plain key. Because it is not a consonant code, a vowel sign
		// typed after it is appended on its own.
		case R.id.keySpace:
			keyPressed(" ");
			break;
		case R.id.keyHelp:
			// The help dialog shows a single image as its content. A new dialog and image view are
			// built on every press rather than kept.
			ImageView helpImage = new ImageView(this);
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Tamil Keyboard Help");
			helpImage.setImageResource(R.drawable.keyboard_help_text);
			alert.setView(helpImage);
			// Both buttons report to onClick(DialogInterface, int), whose body is empty. Either
			// button therefore just closes the dialog through AlertDialog's standard dismiss and
			// leaves the search text untouched.
			alert.setPositiveButton("OK", this);
			alert.setNegativeButton("Cancel", this);
			AlertDialog alertDialog = alert.create();
			alertDialog.show();
			break;
		// The dot key changes only text that ends in a consonant code; see dotKeyPressed.
		case R.id.keyDot:
			dotKeyPressed();
			break;
		}
	}
	
	/**
	 * Picks the layout by the display's shape, loads the banner ad and wires every key to this
	 * activity as listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The layout is chosen only here, from the display size when the activity is created.
        WindowManager winMan = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if(winMan!= null) {
            Display display = winMan.getDefaultDisplay();
            // a screen no wider than it is tall uses the portrait layout, whatever its rotation
            if(display.getWidth() <= display.getHeight()) {
                setContentView(R.layout.kural_tamil_search);
            } else {
                // Both layouts must define every id looked up below.
                setContentView(R.layout.kural_tamil_search_landscape);
            }
        }
		
		// This lookup must come after setContentView, since findViewById searches the layout set
		// above. Every key handler depends on this field.
		editText = (EditText)findViewById(R.id.searchText);

        // The banner view id must exist in both layouts. The ad request is built with no extra
        // options.
        AdView adView = (AdView) this.findViewById(R.id.adMobBannerTSP);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The typeface asset path comes from a string resource. The key codes in the editor are
        // displayed through this font, so any other view showing the same codes needs it too.
        editText.setTypeface(Typeface.createFromAsset(getAssets(),getResources().getString(R.string.fontFaceURL)));
		
		// Each key button is wired to this activity. A key whose id is dispatched in onClick but
		// not registered here would never fire, so the two lists must stay in step.
		ImageButton keyA = (ImageButton)findViewById(R.id.keyA); 
		keyA.setOnClickListener(this);
		ImageButton keyAA = (ImageButton)findViewById(R.id.keyAA); 
		keyAA.setOnClickListener(this);
		ImageButton keyE = (ImageButton)findViewById(R.id.keyE); 
		keyE.setOnClickListener(this);
		ImageButton keyEE = (ImageButton)findViewById(R.id.keyEE); 
		keyEE.setOnClickListener(this);
		ImageButton keyU = (ImageButton)findViewById(R.id.keyU); 
		keyU.setOnClickListener(this);
		ImageButton keyUU = (ImageButton)findViewById(R.id.keyUU); 
		keyUU.setOnClickListener(this);
		ImageButton keyAe = (ImageButton)findViewById(R.id.keyAe); 
		keyAe.setOnClickListener(this);
		ImageButton keyAee = (ImageButton)findViewById(R.id.keyAee); 
		keyAee.setOnClickListener(this);
		ImageButton keyI = (ImageButton)findViewById(R.id.keyI); 
		keyI.setOnClickListener(this);
		ImageButton keyO = (ImageButton)findViewById(R.id.keyO); 
		keyO.setOnClickListener(this);
		ImageButton keyOO = (ImageButton)findViewById(R.id.keyOO); 
		keyOO.setOnClickListener(this);
		ImageButton keyOV = (ImageButton)findViewById(R.id.keyOV); 
		keyOV.setOnClickListener(this);
		ImageButton keyAk = (ImageButton)findViewById(R.id.keyAk); 
		keyAk.setOnClickListener(this);
		ImageButton keyDel = (ImageButton)findViewById(R.id.keyDel); 
		keyDel.setOnClickListener(this);
		ImageButton keyKa = (ImageButton)findViewById(R.id.keyKa); 
		keyKa.setOnClickListener(this);
		ImageButton keyNya = (ImageButton)findViewById(R.id.keyNya); 
		keyNya.setOnClickListener(this);
		ImageButton keyCha = (ImageButton)findViewById(R.id.keyCha); 
		keyCha.setOnClickListener(this);
		ImageButton keyZnya = (ImageButton)findViewById(R.id.keyZnya); 
		keyZnya.setOnClickListener(this);
		ImageButton keyDa = (ImageButton)findViewById(R.id.keyDa); 
		keyDa.setOnClickListener(this);
		ImageButton keyNaa = (ImageButton)findViewById(R.id.keyNaa); 
		keyNaa.setOnClickListener(this);
		ImageButton keyTa = (ImageButton)findViewById(R.id.keyTa); 
		keyTa.setOnClickListener(this);
		ImageButton keyNa = (ImageButton)findViewById(R.id.keyNa); 
		keyNa.setOnClickListener(this);
		ImageButton keyPa = (ImageButton)findViewById(R.id.keyPa); 
		keyPa.setOnClickListener(this);
		ImageButton keyMa = (ImageButton)findViewById(R.id.keyMa); 
		keyMa.setOnClickListener(this);
		ImageButton keyYa = (ImageButton)findViewById(R.id.keyYa); 
		keyYa.setOnClickListener(this);
		ImageButton keyRa = (ImageButton)findViewById(R.id.keyRa); 
		keyRa.setOnClickListener(this);
		ImageButton keyLa = (ImageButton)findViewById(R.id.keyLa); 
		keyLa.setOnClickListener(this);
		ImageButton keyVa = (ImageButton)findViewById(R.id.keyVa); 
		keyVa.setOnClickListener(this);
		ImageButton keyZhla = (ImageButton)findViewById(R.id.keyZhla); 
		keyZhla.setOnClickListener(this);
		ImageButton keyZa = (ImageButton)findViewById(R.id.keyZa); 
		keyZa.setOnClickListener(this);
		ImageButton keyRaa = (ImageButton)findViewById(R.id.keyRaa); 
		keyRaa.setOnClickListener(this);
		ImageButton keyNna = (ImageButton)findViewById(R.id.keyNna); 
		keyNna.setOnClickListener(this);
		// Space, help and dot keys are wired the same way as the letter keys.
		ImageButton keySpace = (ImageButton)findViewById(R.id.keySpace);
		keySpace.setOnClickListener(this);
		ImageButton keyHelp = (ImageButton)findViewById(R.id.keyHelp);
		keyHelp.setOnClickListener(this);
		ImageButton keyDot = (ImageButton)findViewById(R.id.keyDot);
		keyDot.setOnClickListener(this);
		
		// The search button is registered last; its click builds the intent in onClick.
		ImageButton searchButton = (ImageButton)findViewById(R.id.doSearch);
		searchButton.setOnClickListener(this);
	}

	/**
	 * Drops the last character code and puts the cursor at the end. A letter built by
	 * subKeyPressed can span two or three codes, so deleting it takes as many presses. For
	 * example, 0xA6, 0xB8, 0xA1 needs three presses, and the first leaves 0xA6, 0xB8. Empty text
	 * is left as it is.
	 */
	private void delKeyPressed() {
		String existingText = editText.getText().toString();
		// The length test keeps substring(0, -1) from being reached on empty text, where it would
		// throw.
		if(existingText != null && existingText.length() > 0) {
			editText.setText(existingText.substring(0,(existingText.length()-1)));
			// The cursor is set to the end because every handler rewrites the whole text and only
			// ever edits its tail.
			editText.setSelection(editText.getText().toString().length(), editText.getText().toString().length());
		}
	}
	
	/**
	 * Applies a vowel-sign code to a consonant code at the end of the text, taking the result from
	 * fixed tables. The 0xAC, 0xFE and 0xAE keys append suffix 0xA1, 0xA2 or 0xA3. The 0xAF and
	 * 0xB0 keys swap the consonant for one combined code. The 0xB1, 0xB2 and 0xB3 keys put prefix
	 * 0xA6, 0xA7 or 0xA8 before it. The 0xB4, 0xB5 and 0xB6 keys wrap it with 0xA6 and 0xA1, 0xA7
	 * and 0xA1, or 0xA6 and 0xAA. Otherwise the code is appended.
	 */
	private void subKeyPressed(String value) {
		String existingText = editText.getText().toString();
		// With empty text there is no consonant to join, so control reaches the else branch below
		// and the code is appended alone.
		if(existingText != null && existingText.length() > 0) {
			// Only the last code is tested. Prefix forms still end in the consonant, so they
			// accept another sign: 0xA6 0xB8 followed by the 0xAC key becomes 0xA6 0xB8 0xA1.
			// Forms ending in a suffix or a combined code lie outside 0xB8 to 0xC9, so a further
			// sign after them is appended alone.
			char lastChar  = existingText.charAt(existingText.length()-1);
			// The eighteen branches below share one layout and differ only in the consonant code
			// and in the combined codes for the 0xAF and 0xB0 keys, which are listed per
			// consonant, not computed. The 0xBC branch also differs for two keys.
			if(lastChar == (char)(0xB8)) {
				//k+a
				if(value == "\u00AC") {
					// Worked example: text ending in 0xB8 with the 0xAC key keeps everything
					// before the last code, then adds 0xB8 and 0xA1, so the length grows by one.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xB8)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xB8)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xB8)+((char)0xA3));
				} else if(value == "\u00AF") {
					// The 0xAF and 0xB0 keys give a single code, so the length stays the same. For
					// 0xB8 these codes are 0xCC and 0xDC.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xCC));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xDC));
				} else if(value == "\u00B1") {
					// Prefix forms put the sign code before the consonant even though it was typed
					// after it: text ending 0xB8 comes to end 0xA6 0xB8.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xB8));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xB8));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xB8));
				} else if(value == "\u00B4") {
					// Wrapped forms place two codes around the consonant, so the length grows by
					// two: text ending 0xB8 comes to end 0xA6 0xB8 0xA1.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xB8)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xB8)+((char)0xA1));
				} else if(value == "\u00B6") {
					// The 0xB6 key is the only one that uses suffix 0xAA, and it pairs it with
					// prefix 0xA6.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xB8)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xB9)){
				//nya+a
				if(value == "\u00AC") {
					// Same table as the 0xB8 branch with 0xB9 substituted, but its combined codes
					// 0x99 and 0x9B lie below 0xCC. For the other consonants, apart from 0xBB, the
					// 0xAF codes run 0xCC to 0xDB and the 0xB0 codes 0xDC to 0xEB, in consonant
					// order.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xB9)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xB9)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xB9)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0x99));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0x9B));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xB9));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xB9));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xB9));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xB9)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xB9)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xB9)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xBA)){
				//cha
				if(value == "\u00AC") {
					// 0xBA follows the common layout, and its combined codes are the next in each
					// run, 0xCD and 0xDD.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBA)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBA)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBA)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xCD));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xDD));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBA));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBA));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xBA));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBA)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBA)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBA)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xBB)){
				//znya+a
				if(value == "\u00AC") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBB)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBB)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBB)+((char)0xA3));
				} else if(value == "\u00AF") {
					// 0xBB, like 0xB9, takes its combined codes from below 0xCC, here 0x9A and
					// 0x9C.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0x9A));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0x9C));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBB));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBB));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xBB));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBB)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBB)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBB)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xBC)){
				//t+a
				if(value == "\u00AC") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBC)+((char)0xA1));
				} else if(value == "\u00FE") {
					// Only in the 0xBC branch do the 0xFE and 0xAE keys give single codes, 0xCA
					// and 0xCB, instead of the consonant followed by 0xA2 or 0xA3. Such a letter
					// is removed with one delete press rather than two.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xCA));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xCB));
				} else if(value == "\u00AF") {
					// 0xBC takes 0xCE and 0xDE for its combined codes, continuing both runs.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xCE));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xDE));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBC));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBC));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xBC));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBC)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBC)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBC)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xBD)){
				//nna+a
				if(value == "\u00AC") {
					// From here to 0xC9 each branch repeats the 0xB8 layout with its own consonant
					// and the next combined codes in sequence; 0xBD takes 0xCF and 0xDF.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBD)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBD)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBD)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xCF));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xDF));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBD));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBD));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xBD));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBD)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBD)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBD)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xBE)){
				//ta+a
				if(value == "\u00AC") {
					// 0xBE takes 0xD0 and 0xE0.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBE)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBE)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBE)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD0));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE0));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBE));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBE));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xBE));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBE)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBE)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBE)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xBF)){
				//na+a
				if(value == "\u00AC") {
					// 0xBF takes 0xD1 and 0xE1.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBF)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBF)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xBF)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD1));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE1));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBF));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBF));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xBF));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBF)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xBF)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xBF)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC0)){
				//pa+a
				if(value == "\u00AC") {
					// 0xC0 takes 0xD2 and 0xE2.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC0)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC0)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC0)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD2));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE2));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC0));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC0));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC0));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC0)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC0)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC0)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC1)){
				//ma+a
				if(value == "\u00AC") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC1)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC1)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC1)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD3));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE3));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC1));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC1));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC1));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC1)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC1)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC1)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC2)){
				//ya+a
				if(value == "\u00AC") {
					// 0xC2 takes 0xD4 and 0xE4; the prefix and suffix rows are the same as in
					// every other branch.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC2)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC2)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC2)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD4));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE4));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC2));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC2));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC2));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC2)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC2)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC2)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC3)){
				//ra+a
				if(value == "\u00AC") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC3)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC3)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC3)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD5));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE5));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC3));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC3));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC3));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC3)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC3)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC3)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC4)){
				//la+a
				if(value == "\u00AC") {
					// 0xC4 takes 0xD6 and 0xE6.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC4)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC4)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC4)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD6));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE6));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC4));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC4));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC4));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC4)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC4)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC4)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC5)){
				//va+a
				if(value == "\u00AC") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC5)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC5)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC5)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD7));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE7));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC5));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC5));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC5));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC5)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC5)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC5)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC6)){
				//zha+a
				if(value == "\u00AC") {
					// 0xC6 takes 0xD8 and 0xE8.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC6)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC6)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC6)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD8));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE8));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC6));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC6));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC6));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC6)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC6)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC6)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC7)){
				//za+a
				if(value == "\u00AC") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC7)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC7)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC7)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xD9));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xE9));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC7));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC7));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC7));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC7)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC7)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC7)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC8)){
				//rra+a
				if(value == "\u00AC") {
					// 0xC8 takes 0xDA and 0xEA.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC8)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC8)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC8)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xDA));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xEA));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC8));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC8));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC8));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC8)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC8)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC8)+((char)0xAA));
				}
			} else if(lastChar == (char)(0xC9)){
				//nna+a
				if(value == "\u00AC") {
					// The last consonant, 0xC9, ends both runs with 0xDB and 0xEB.
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC9)+((char)0xA1));
				} else if(value == "\u00FE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC9)+((char)0xA2));
				} else if(value == "\u00AE") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xC9)+((char)0xA3));
				} else if(value == "\u00AF") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xDB));
				} else if(value == "\u00B0") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xEB));
				} else if(value == "\u00B1") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC9));
				} else if(value == "\u00B2") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC9));
				} else if(value == "\u00B3") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA8)+((char)0xC9));
				} else if(value == "\u00B4") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC9)+((char)0xA1));
				} else if(value == "\u00B5") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA7)+((char)0xC9)+((char)0xA1));
				} else if(value == "\u00B6") {
					editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xA6)+((char)0xC9)+((char)0xAA));
				}
			} else {
				// A last character outside the consonant codes, such as a space, a suffix code or
				// a combined code, gets the sign appended as typed. The return skips the cursor
				// update below because keyPressed has already done it.
				keyPressed(value);
				return;
			}
			// Reached after any consonant branch. The text has been replaced, so the cursor is
			// moved back to its end.
			editText.setSelection(editText.getText().toString().length(), editText.getText().toString().length());
		} else {
			//this is needed if you need this sub letter alone.
			keyPressed(value);
		}
	}

	/**
	 * Appends the code to the whole current text and sets the cursor after it. Where the user
	 * placed the cursor is ignored, so keys always type at the end. Plain keys call it directly,
	 * and subKeyPressed uses it as its fallback.
	 */
	private void keyPressed(String value) {
		editText.setText(editText.getText().toString()+value);
		editText.setSelection(editText.getText().toString().length(), editText.getText().toString().length());
	}
	
	/**
	 * Turns the consonant code at the end into its dotted form, a single code 0x34 above it: 0xB8
	 * becomes 0xEC and 0xC9 becomes 0xFD, so the length is unchanged. Empty text, or text ending
	 * outside 0xB8 to 0xC9, is left unchanged. Unlike subKeyPressed there is no append fallback,
	 * so the dot on its own types nothing.
	 */
	private void dotKeyPressed() {
		String existingText = editText.getText().toString();
		if(existingText != null && existingText.length() > 0) {
			// A consonant that carries a prefix still ends the text, so the dot applies to it as
			// well: 0xA6 0xB8 becomes 0xA6 0xEC.
			char lastChar  = existingText.charAt(existingText.length()-1);
			if(lastChar == (char)(0xB8)) {
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xEC));
			} else if(lastChar == (char)(0xB9)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xED));
			} else if(lastChar == (char)(0xBA)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xEE));
			} else if(lastChar == (char)(0xBB)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xEF));
			} else if(lastChar == (char)(0xBC)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF0));
			} else if(lastChar == (char)(0xBD)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF1));
			} else if(lastChar == (char)(0xBE)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF2));
			} else if(lastChar == (char)(0xBF)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF3));
			} else if(lastChar == (char)(0xC0)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF4));
			} else if(lastChar == (char)(0xC1)){
				// 0xC1 plus 0x34 gives 0xF5; every branch keeps the same offset.
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF5));
			} else if(lastChar == (char)(0xC2)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF6));
			} else if(lastChar == (char)(0xC3)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF7));
			} else if(lastChar == (char)(0xC4)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF8));
			} else if(lastChar == (char)(0xC5)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xF9));
			} else if(lastChar == (char)(0xC6)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xFA));
			} else if(lastChar == (char)(0xC7)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xFB));
			} else if(lastChar == (char)(0xC8)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xFC));
			} else if(lastChar == (char)(0xC9)){
				editText.setText(existingText.substring(0,(existingText.length()-1))+((char)0xFD));
			}
			// This runs even when no branch matched, so a dot press after other text only moves
			// the cursor to the end.
			editText.setSelection(editText.getText().toString().length(), editText.getText().toString().length());
		}
	}
	
	/**
	 * Only delegates to the superclass.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Shared by the OK and Cancel buttons of the help dialog. Neither button changes any state, so
	 * the body is empty and the dialog simply closes.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
