/*
 * Drives the reading screen through Robolectric. It reaches a kural from the menu, swipes through
 * the book's ring of kurals and opens the options panel with a long press. It also checks that the
 * size and layout choices reach all three views inside the view animator. Screen text is compared
 * through what each view draws, not through text views.
 */
package com.sylanix.ngo.tamil.thirukural;

import static com.sylanix.ngo.tamil.thirukural.Screens.choose;
import static com.sylanix.ngo.tamil.thirukural.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.Screens.Drawing;
import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuralReadingTest {

	@Test
	public void sectionChapterKuralOpensOnTheReadingScreen() {
		Activity menu = Robolectric.setupActivity(KuralMainMenuActivity.class);
		menu.findViewById(R.id.aramPaul).performClick();
		Activity chapters = next(menu, KuralAthigaramViewActivity.class);
		ListView chapterList = (ListView) chapters.findViewById(R.id.listViewAV);
		// Two chapters of the first page and one of the second.
		assertEquals(3, chapterList.getAdapter().getCount());
		// Position 2 is the third chapter, and its row ID equals the position because the chapter
		// adapter uses positions as IDs.
		chapterList.performItemClick(null, 2, chapterList.getItemIdAtPosition(2));

		Activity kurals = next(chapters, KuralShortViewActivity.class);
		ListView kuralList = (ListView) kurals.findViewById(R.id.listViewSV);
		assertEquals(4, kuralList.getAdapter().getCount());
		// Position 1 of that chapter is the book's kural at index 5, whose caption reads "Kural:
		// 6".
		kuralList.performItemClick(null, 1, 1);

		KuralDetailedViewActivityD reading = next(kurals, KuralDetailedViewActivityD.class);
		KuralVO kural = ((ThirukuralApplication) reading.getApplication()).getThirukuralVO().getKurals().get(5);
		List<String> shown = new Drawing(animator(reading).getCurrentView()).texts;
		assertEquals("Kural: 6", shown.get(0));
		assertEquals(kural.getKuralLine1(), shown.get(1));
		assertEquals(kural.getKuralLine2(), shown.get(2));
		String explanation = String.join("", shown.subList(3, shown.size()));
		// Breaking may add hyphens and justifying adds spaces. So both texts are compared with
		// spaces removed, and the drawn text with hyphens removed as well.
		assertEquals(kural.getKuralDesc().replace(" ", ""), explanation.replaceAll("[ -]", ""));
	}

	@Test
	public void swipesMoveThroughTheRingAndLongPressOpensTheMenu() {
		KuralDetailedViewActivityD reading = Robolectric.setupActivity(KuralDetailedViewActivityD.class);
		ViewAnimator animator = animator(reading);
		// A leftward swipe moves to the next kural, from 1 to 2; two rightward swipes go back to 1
		// and then wrap to the book's last kural.
		swipe(animator, 200, 50);
		assertEquals("Kural: 2", caption(animator));
		swipe(animator, 50, 200);
		swipe(animator, 50, 200);
		List<KuralVO> kurals = ((ThirukuralApplication) reading.getApplication()).getThirukuralVO().getKurals();
		int last = kurals.get(kurals.size() - 1).getKuralID();
		assertEquals("Kural: " + last, caption(animator));

		ShadowWindowManagerImpl windows = Shadow.extract(reading.getWindowManager());
		// The main looper is idled after the long click, so pending work runs while the finger is
		// still down.
		animator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
		animator.performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The finger moves a little before it is lifted: the kural stays.
		animator.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_MOVE, 195, 100, 0));
		animator.dispatchTouchEvent(MotionEvent.obtain(0, 650, MotionEvent.ACTION_UP, 190, 100, 0));
		assertEquals("Kural: " + last, caption(animator));
		// The options panel opens as a second window listing the menu's six items.
		assertEquals(2, windows.getViews().size());
		assertEquals(6, ((ViewGroup) ((ViewGroup) windows.getViews().get(1)).getChildAt(0)).getChildCount());
	}

	@Test
	public void sizeChoiceSetsTheTextSizeOfAllThreeViews() {
		KuralDetailedViewActivityD reading = Robolectric.setupActivity(KuralDetailedViewActivityD.class);
		// Choosing item 6 is expected to give the size resource read below.
		choose(reading, R.id.appCtxtMenuSize, 6);
		float size = reading.getResources().getDimension(R.dimen.fontSizePPPPPP);
		for (int i = 0; i < 3; i++) {
			// The 0.01 delta allows for float rounding between the dimension and the paint's size.
			assertEquals(size, new Drawing(animator(reading).getChildAt(i)).textSize, 0.01f);
		}
	}

	@Test
	public void layoutChoicesSetBackgroundAndTextColour() {
		KuralDetailedViewActivityD reading = Robolectric.setupActivity(KuralDetailedViewActivityD.class);
		// Entry 2 is never compared, because choice 2 is checked for a bitmap background instead.
		int[] backgrounds = { Color.WHITE, Color.BLACK, 0, Color.argb(255, 255, 224, 194) };
		// Each text colour pairs with the background at the same index, so the white background
		// draws black text.
		int[] textColours = { Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK };
		for (int choice = 0; choice < 4; choice++) {
			choose(reading, R.id.appCtxtLayout, choice);
			Drawable background = reading.findViewById(R.id.kdvlRoot).getBackground();
			if (choice == 2) {
				assertTrue(background instanceof BitmapDrawable);
			} else {
				assertEquals(backgrounds[choice], ((ColorDrawable) background).getColor());
			}
			for (int i = 0; i < 3; i++) {
				assertEquals(textColours[choice], new Drawing(animator(reading).getChildAt(i)).color);
			}
		}
	}

	static ViewAnimator animator(Activity reading) {
		return (ViewAnimator) reading.findViewById(R.id.viewAnimator);
	}

	/**
	 * The caption is the first text the current view draws.
	 */
	private static String caption(ViewAnimator animator) {
		return new Drawing(animator.getCurrentView()).texts.get(0);
	}

	/**
	 * No move events come between down and up, so the two x values alone set the swipe's
	 * direction: from 200 to 50 is leftward.
	 */
	private static void swipe(ViewAnimator animator, float fromX, float toX) {
		animator.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		animator.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 100, 0));
	}
}
