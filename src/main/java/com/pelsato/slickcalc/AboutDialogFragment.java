/*
 * Builds the about dialog with the help fragment's shared helper, so both show a title, a message
 * and an OK button.
 */
package com.pelsato.slickcalc;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Shows what the app is.
 */
public class AboutDialogFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return HelpDialogFragment.createTextDialog(getActivity(), R.string.about_title, R.string.about_text);
	}
}
