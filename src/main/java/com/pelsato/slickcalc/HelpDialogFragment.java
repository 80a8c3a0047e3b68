package com.pelsato.slickcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Shows how to use the calculator.
 */
public class HelpDialogFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return createTextDialog(getActivity(), R.string.help_title, R.string.help_text);
	}

	/**
	 * A dialog with a title, a text and an OK button, all from string resources.
	 */
	static Dialog createTextDialog(Activity activity, int titleId, int textId) {
		return new AlertDialog.Builder(activity)
				.setTitle(titleId)
				.setMessage(textId)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
