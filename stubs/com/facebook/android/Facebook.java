package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK's sign-in and dialogs, which are not rebuilt here. Sign-in
 * completes at once; a dialog logs its action and each parameter it was given, then completes.
 */
public class Facebook {

	private static final String TAG = "Facebook";

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, DialogListener listener) {
		listener.onComplete(new Bundle());
	}

	/**
	 * Does nothing here, unlike the Facebook SDK, where it completes a sign-in started by
	 * authorize.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		Log.i(TAG, "dialog " + action);
		for (String key : parameters.keySet()) {
			Log.i(TAG, key + "=" + parameters.getString(key));
		}
		listener.onComplete(new Bundle());
	}
}
