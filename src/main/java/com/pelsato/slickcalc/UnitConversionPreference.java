/*
 * Edits one converter button's settings in a preference dialog: the unit-type spinner picks a
 * category, and the from and to spinners list that category's UnitEnums values. setDataModel must
 * be called before the dialog opens. onCreateDialogView preselects the model's type and units, and
 * onDialogClosed writes the chosen type and units back to the same model on OK, then shows its
 * button text as the summary. Changing the type in the dialog swaps both unit adapters, so the
 * unit selections restart at the first entry of the new category.
 */
package com.pelsato.slickcalc;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.pelsato.slickcalc.common.ConverterButtonModel;
import com.pelsato.slickcalc.common.UnitEnum;
import com.pelsato.slickcalc.common.UnitEnums;

public class UnitConversionPreference extends DialogPreference implements AdapterView.OnItemSelectedListener {
	private Spinner unitTypeSpinner = null;
	private Spinner fromUnitSpinner = null;
	private Spinner toUnitSpinner = null;
	/**
	 * Read while building the dialog and written when it closes with OK, so it must be set before
	 * the dialog view is built.
	 */
	private ConverterButtonModel dataModel = null;
	/**
	 * The category whose units currently fill the two unit spinners; onItemSelected compares
	 * against it so that a repeat report of the same type keeps the adapters.
	 */
	private String selectedUnitType = null;
	
	public UnitConversionPreference(Context ctxt) {
		this(ctxt, null);
	}

	public UnitConversionPreference(Context ctxt, AttributeSet attrs) {
		this(ctxt, attrs, 0);
	}

	/**
	 * Uses the unit_conversion_config layout with the platform's OK and Cancel texts and no dialog
	 * icon; the two shorter constructors pass null attributes and a zero default style.
	 */
	public UnitConversionPreference(Context ctxt, AttributeSet attrs, int defStyle) {
		super(ctxt, attrs, defStyle);

		setDialogLayoutResource(R.layout.unit_conversion_config);
		setPositiveButtonText(android.R.string.ok);
		setNegativeButtonText(android.R.string.cancel);

		setDialogIcon(null);
	}
	
	public void setDataModel(ConverterButtonModel dataModel) {
		this.dataModel = dataModel;
	}
	
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		
		// Cancel leaves the model untouched. The casts hold because the type spinner holds strings
		// and the unit spinners are filled from UnitEnums arrays.
		if (positiveResult) {
			String item = (String) unitTypeSpinner.getSelectedItem();
			UnitEnum fromUnit = (UnitEnum) fromUnitSpinner.getSelectedItem();
			UnitEnum toUnit = (UnitEnum) toUnitSpinner.getSelectedItem();
			dataModel.setValue(item, fromUnit, toUnit);
			setSummary(dataModel.getButtonText());			
		}
	}
	
	@Override
	protected View onCreateDialogView() {
		View view = super.onCreateDialogView();
		
		// onItemSelected compares against this value. When it reports the model's own type, the
		// unit spinners set up below keep their preselected units. It is set before the selection
		// below, since a host may report that selection at once.
		selectedUnitType = dataModel.getUnitType();
		unitTypeSpinner = (Spinner) view.findViewById(R.id.unit_type);
		unitTypeSpinner.setOnItemSelectedListener(this);
		// The type spinner's adapter comes from the layout and is cast to hold strings; the
		// model's type is located by its text.
		int defaultIndex = ((ArrayAdapter<String>)unitTypeSpinner.getAdapter()).getPosition(dataModel.getUnitType());
		unitTypeSpinner.setSelection(defaultIndex);

		fromUnitSpinner = (Spinner) view.findViewById(R.id.from_unit);
		toUnitSpinner = (Spinner) view.findViewById(R.id.to_unit);
		
		// Each branch fills both unit spinners with separate adapters over one category and
		// preselects the model's units. The model's units are cast to that category's enum, so
		// they must belong to the model's type. A type matching none of the five names leaves the
		// unit spinners as the layout set them.
		if ("Temperature".equalsIgnoreCase(dataModel.getUnitType())) {
			ArrayAdapter<UnitEnums.Temperature> adapter = createArrayAdapter(UnitEnums.Temperature.values());
			fromUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Temperature)dataModel.getFromUnit());
			fromUnitSpinner.setSelection(defaultIndex);
			
			adapter = createArrayAdapter(UnitEnums.Temperature.values());
			toUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Temperature)dataModel.getToUnit());
			toUnitSpinner.setSelection(defaultIndex);
		} else if ("Distance".equalsIgnoreCase(dataModel.getUnitType())) {
			ArrayAdapter<UnitEnums.Distance> adapter = createArrayAdapter(UnitEnums.Distance.values());
			fromUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Distance)dataModel.getFromUnit());
			fromUnitSpinner.setSelection(defaultIndex);
			
			adapter = createArrayAdapter(UnitEnums.Distance.values());
			toUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Distance)dataModel.getToUnit());
			toUnitSpinner.setSelection(defaultIndex);
		} else if ("Mass".equalsIgnoreCase(dataModel.getUnitType())) {
			ArrayAdapter<UnitEnums.Mass> adapter = createArrayAdapter(UnitEnums.Mass.values());
			fromUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Mass)dataModel.getFromUnit());
			fromUnitSpinner.setSelection(defaultIndex);
			
			adapter = createArrayAdapter(UnitEnums.Mass.values());
			toUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Mass)dataModel.getToUnit());
			toUnitSpinner.setSelection(defaultIndex);
		} else if ("Volume".equalsIgnoreCase(dataModel.getUnitType())) {
			ArrayAdapter<UnitEnums.Volume> adapter = createArrayAdapter(UnitEnums.Volume.values());
			fromUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Volume)dataModel.getFromUnit());
			fromUnitSpinner.setSelection(defaultIndex);
			
			adapter = createArrayAdapter(UnitEnums.Volume.values());
			toUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Volume)dataModel.getToUnit());
			toUnitSpinner.setSelection(defaultIndex);
		} else if ("Area".equalsIgnoreCase(dataModel.getUnitType())) {
			ArrayAdapter<UnitEnums.Area> adapter = createArrayAdapter(UnitEnums.Area.values());
			fromUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Area)dataModel.getFromUnit());
			fromUnitSpinner.setSelection(defaultIndex);
			
			adapter = createArrayAdapter(UnitEnums.Area.values());
			toUnitSpinner.setAdapter(adapter);
			defaultIndex = adapter.getPosition((UnitEnums.Area)dataModel.getToUnit());
			toUnitSpinner.setSelection(defaultIndex);
		}
		
		return view;
	}
	
	private <T> ArrayAdapter<T> createArrayAdapter(T ... unit) {
		// Uses the activity's application context and the platform's simple spinner item layout,
		// so each unit shows its toString text.
		return new ArrayAdapter<>(MainActivity.appContext, android.R.layout.simple_spinner_item, unit);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		ArrayAdapter<?> adapter;
		// Items of the type spinner are category names.
		String item  = (String) parent.getItemAtPosition(pos);
		// A report of the already loaded type, such as the initial selection from
		// onCreateDialogView, changes nothing and keeps the preselected units. A new type replaces
		// both adapters and becomes the loaded type.
		if (!selectedUnitType.equals(item)) {
			if ("Temperature".equalsIgnoreCase(item)) {
				adapter = createArrayAdapter(UnitEnums.Temperature.values());
				fromUnitSpinner.setAdapter(adapter);
				adapter = createArrayAdapter(UnitEnums.Temperature.values());
				toUnitSpinner.setAdapter(adapter);
			} else if ("Distance".equalsIgnoreCase(item)) {
				adapter = createArrayAdapter(UnitEnums.Distance.values());
				fromUnitSpinner.setAdapter(adapter);
				adapter = createArrayAdapter(UnitEnums.Distance.values());
				toUnitSpinner.setAdapter(adapter);
			} else if ("Mass".equalsIgnoreCase(item)) {
				adapter = createArrayAdapter(UnitEnums.Mass.values());
				fromUnitSpinner.setAdapter(adapter);
				adapter = createArrayAdapter(UnitEnums.Mass.values());
				toUnitSpinner.setAdapter(adapter);
			} else if ("Volume".equalsIgnoreCase(item)) {
				adapter = createArrayAdapter(UnitEnums.Volume.values());
				fromUnitSpinner.setAdapter(adapter);
				adapter = createArrayAdapter(UnitEnums.Volume.values());
				toUnitSpinner.setAdapter(adapter);
			} else if ("Area".equalsIgnoreCase(item)) {
				adapter = createArrayAdapter(UnitEnums.Area.values());
				fromUnitSpinner.setAdapter(adapter);
				adapter = createArrayAdapter(UnitEnums.Area.values());
				toUnitSpinner.setAdapter(adapter);
			}
			
			selectedUnitType = item;
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
