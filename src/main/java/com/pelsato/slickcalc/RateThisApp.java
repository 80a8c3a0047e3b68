package com.pelsato.slickcalc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

import com.pelsato.slickcalc.common.CommonConstants;

/**
 * Asks the user to rate the app, once it has been started often enough over enough days, until
 * the user rates it or declines.
 */
public final class RateThisApp {
	static final String PREFERENCES = "rate_this_app";
	static final String KEY_LAUNCH_COUNT = "launch_count";
	static final String KEY_FIRST_LAUNCH = "first_launch";
	/** Set once the user has rated the app or declined to. */
	static final String KEY_DONE = "done";
	static final int LAUNCH_THRESHOLD = 10;
	static final int DAYS_THRESHOLD = 7;

	private RateThisApp() {
		// Prevents any other code from creating an instance of this class
	}

	/**
	 * Counts this start, and remembers the time of the first one.
	 */
	public static void onStart(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		if (!preferences.contains(KEY_FIRST_LAUNCH)) {
			editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
		}
		editor.putInt(KEY_LAUNCH_COUNT, preferences.getInt(KEY_LAUNCH_COUNT, 0) + 1).commit();
	}

	public static void showRateDialogIfNeeded(final Context context) {
		final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		long days = (now - preferences.getLong(KEY_FIRST_LAUNCH, now)) / DateUtils.DAY_IN_MILLIS;
		if (preferences.getBoolean(KEY_DONE, false)
				|| preferences.getInt(KEY_LAUNCH_COUNT, 0) < LAUNCH_THRESHOLD
				|| days < DAYS_THRESHOLD) {
			return;
		}

		new AlertDialog.Builder(context)
				.setTitle(R.string.rate_title)
				.setMessage(R.string.rate_message)
				.setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putBoolean(KEY_DONE, true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(CommonConstants.STORE_URL + context.getPackageName())));
					}
				})
				// Later only closes the dialog; it comes back on a later start.
				.setNeutralButton(R.string.rate_later, null)
				.setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						preferences.edit().putBoolean(KEY_DONE, true).commit();
					}
				})
				.show();
	}
}
