/*
 * Robolectric tests of the settings screen: the history-size list and the first converter's unit
 * dialog. Each test sets up MainActivity before SettingsActivity. The helper open() clicks a
 * preference's row and returns the dialog it shows. The converter test changes the shared model
 * from ConverterManager, then checks the model, the preference summary and the main screen's
 * button. A finally block resets that model to Fahrenheit to Celsius, so a failing test still
 * leaves the default for later tests.
 */
package com.pelsato.slickcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.DialogPreference;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelsato.slickcalc.common.ConverterButtonModel;
import com.pelsato.slickcalc.common.ConverterManager;
import com.pelsato.slickcalc.common.HistoryManager;
import com.pelsato.slickcalc.common.UnitEnums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	/**
	 * Finds the preference's row by identity, since the adapter's items are the preference objects
	 * themselves, and clicks it. The dialog is read back through the preference, so null is
	 * returned if no row matched or nothing opened.
	 */
	private static AlertDialog open(SettingsActivity settings, DialogPreference preference) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == preference) {
				list.performItemClick(null, i, adapter.getItemId(i));
			}
		}
		// The click only posts its work, and idling the main looper lets the dialog actually show
		// before it is fetched.
		ShadowLooper.idleMainLooper();
		return (AlertDialog) preference.getDialog();
	}

	@Test
	public void historySizeIsPickedFromSizesOnly() {
		Robolectric.buildActivity(MainActivity.class).setup();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView sizes = open(settings, (DialogPreference) settings.findPreference("pref_history_size")).getListView();
		for (int i = 0; i < sizes.getCount(); i++) {
			// Every entry must be a whole number of zero or more; a non-numeric entry fails here
			// with NumberFormatException.
			assertTrue(Integer.parseInt(sizes.getItemAtPosition(i).toString()) >= 0);
		}
		// Picks the first size, and the idle lets the choice reach HistoryManager before its size
		// is read.
		sizes.performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		assertEquals(Integer.parseInt(sizes.getItemAtPosition(0).toString()), HistoryManager.getInstance().getHistorySize());
	}

	@Test
	public void converterDialogChangesModelSummaryAndButton() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ConverterButtonModel model = ConverterManager.getInstance().getConverter1Model();
		UnitConversionPreference preference = (UnitConversionPreference) settings.findPreference("pref_converter_1");
		// The summary is the short from and to names joined by an arrow.
		assertEquals("F\u2192C", preference.getSummary());
		try {
			AlertDialog dialog = open(settings, preference);
			Spinner unitType = (Spinner) dialog.findViewById(R.id.unit_type);
			Spinner fromUnit = (Spinner) dialog.findViewById(R.id.from_unit);
			Spinner toUnit = (Spinner) dialog.findViewById(R.id.to_unit);
			assertEquals("Temperature", unitType.getSelectedItem());
			assertEquals(UnitEnums.Temperature.Fahrenheit, fromUnit.getSelectedItem());

			// Position 1 is the Distance type, as asserted below; the idle runs the pending
			// selection callback before the unit spinners are set by enum ordinal.
			unitType.setSelection(1);
			ShadowLooper.idleMainLooper();
			fromUnit.setSelection(UnitEnums.Distance.Mile.ordinal());
			toUnit.setSelection(UnitEnums.Distance.Kilometre.ordinal());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();

			assertEquals("Distance", model.getUnitType());
			assertEquals(UnitEnums.Distance.Mile, model.getFromUnit());
			assertEquals(UnitEnums.Distance.Kilometre, model.getToUnit());
			assertEquals("mi\u2192km", preference.getSummary());
			// Cycling the main activity through pause, stop and restart makes it show the updated
			// button label.
			main.pause().stop().restart();
			assertEquals("mi\u2192km", ((TextView) main.get().findViewById(R.id.button_converter_1)).getText().toString());
		} finally {
			// Puts back the default so other tests find the first converter as they expect.
			model.setValue("Temperature", UnitEnums.Temperature.Fahrenheit, UnitEnums.Temperature.Celsius);
		}
	}
}
