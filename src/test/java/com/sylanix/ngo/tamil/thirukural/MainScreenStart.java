/*
 * Resolves the launcher activity from the package manager using an ACTION_MAIN, CATEGORY_LAUNCHER
 * intent limited to the app's own package. It then loads that class by name, builds it through
 * setup and prints the content view tree. Nothing is asserted, so the test passes unless starting
 * the screen throws.
 */
package com.sylanix.ngo.tamil.thirukural;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here: launches the manifest's launcher activity under Robolectric,
 * with the real application class, and prints what the main screen shows. Run it with
 * mvn -B -q test -Dtest=MainScreenStart
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStart {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// resolveActivity gives null when no activity in the package matches, and reading
		// activityInfo then fails the run with a NullPointerException.
		ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
		// The launcher intent is handed to the activity, so getIntent() there returns what a
		// home-screen launch would deliver.
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
		System.out.println(app.getClass().getSimpleName() + " started " + activity.getClass().getSimpleName()
				+ ", titled \"" + activity.getTitle() + "\", showing:");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	/**
	 * Walks the tree depth first, adding two spaces of indent per level; TextView subclasses such
	 * as Button and EditText also print their text.
	 */
	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
