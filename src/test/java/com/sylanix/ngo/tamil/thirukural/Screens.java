/*
 * Helps tests move from screen to screen and read what a view draws. next reads the intent
 * Robolectric recorded for the last started activity and builds that activity with it.
 * getNextStartedActivity removes the intent it returns, so each started screen can be followed
 * once. Drawing renders a view onto a bitmap-backed canvas and keeps what reaches drawText.
 */
package com.sylanix.ngo.tamil.thirukural;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: following the app from screen to screen, and reading what a view draws. */
final class Screens {

	/** The intent that the given screen last started, checked to be for the expected screen. */
	static Intent started(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// With nothing started the intent is null and this line throws; a different target screen
		// fails the assertion instead.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the screen that the given one last asked for, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// setup() runs create, start and resume with the recorded intent, as the system would on
		// launch.
		return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
	}

	/** Chooses an item of the options menu, then the given choice of the dialog it opens. */
	static void choose(Activity activity, int menuItem, int choice) {
		shadowOf(activity).clickMenuItem(menuItem);
		// The dialog the menu item just opened; choice is the position in its item list.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(choice);
	}

	/** A canvas that keeps the texts drawn on it, and the size and colour of the last one. */
	static final class Drawing extends Canvas {
		final List<String> texts = new ArrayList<String>();
		float textSize;
		int color;

		Drawing(View view) {
			// Runs pending main-looper work first, so layout and posted updates are done before
			// the view is drawn.
			shadowOf(Looper.getMainLooper()).idle();
			if (view.getWidth() == 0) {
				// Hidden children of a ViewAnimator are never laid out: give them their parent's size.
				View parent = (ViewGroup) view.getParent();
				view.layout(0, 0, parent.getWidth(), parent.getHeight());
			}
			// createBitmap throws for a zero width or height, so a view whose parent is also
			// unlaid-out cannot be drawn.
			setBitmap(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
			view.draw(this);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			// Only this overload is recorded; text drawn through the other drawText overloads is
			// not kept.
			texts.add(text);
			textSize = paint.getTextSize();
			color = paint.getColor();
		}
	}
}
