package com.pelsato.slickcalc;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.pelsato.slickcalc.common.ConverterButtonModel;
import com.pelsato.slickcalc.common.ConverterManager;

/**
 * Settings screen. Each converter preference is handed its button's model before its dialog can
 * open, and shows the button's text as its summary.
 */
public class SettingsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		ConverterManager converterManager = ConverterManager.getInstance();
		initConverterPreference("pref_converter_1", converterManager.getConverter1Model());
		initConverterPreference("pref_converter_2", converterManager.getConverter2Model());
		initConverterPreference("pref_converter_3", converterManager.getConverter3Model());
		initConverterPreference("pref_converter_4", converterManager.getConverter4Model());
	}

	private void initConverterPreference(String key, ConverterButtonModel dataModel) {
		UnitConversionPreference preference = (UnitConversionPreference) findPreference(key);
		preference.setDataModel(dataModel);
		preference.setSummary(dataModel.getButtonText());
	}
}
