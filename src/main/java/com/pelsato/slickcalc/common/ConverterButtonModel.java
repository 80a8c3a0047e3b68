/*
 * Holds one converter button's setting, a unit type with a from unit and a to unit, backed by a
 * preference string. The constructor loads the stored setting or a default chosen by key, and
 * setValue changes the fields and writes them back under the same key, so the string written must
 * parse again on the next load.
 */
package com.pelsato.slickcalc.common;

import static com.pelsato.slickcalc.common.CommonConstants.CONVERTER_1_DEFAULT;
import static com.pelsato.slickcalc.common.CommonConstants.CONVERTER_2_DEFAULT;
import static com.pelsato.slickcalc.common.CommonConstants.CONVERTER_3_DEFAULT;
import static com.pelsato.slickcalc.common.CommonConstants.CONVERTER_4_DEFAULT;
import static com.pelsato.slickcalc.common.CommonConstants.DELIMITER;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_1;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_2;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_3;
import static com.pelsato.slickcalc.common.CommonConstants.KEY_CONVERTER_4;
import static com.pelsato.slickcalc.common.CommonUtils.convertToEnum;
import static com.pelsato.slickcalc.common.CommonUtils.getPreference;
import static com.pelsato.slickcalc.common.CommonUtils.setPreference;

import android.util.Log;

public class ConverterButtonModel {
	private static final String TAG = ConverterButtonModel.class.getName();
	private String key = null;
	private String unitType = null;
	private UnitEnum fromUnit = null;
	private UnitEnum toUnit = null;

	public ConverterButtonModel(String key) {
		this.key = key;
		// An unrecognised key is logged and falls back to the first converter's default.
		String defaultValue = CONVERTER_1_DEFAULT;
		if (KEY_CONVERTER_1.equalsIgnoreCase(key)) {
			defaultValue = CONVERTER_1_DEFAULT;
		} else if (KEY_CONVERTER_2.equalsIgnoreCase(key)) {
			defaultValue = CONVERTER_2_DEFAULT;
		} else if (KEY_CONVERTER_3.equalsIgnoreCase(key)) {
			defaultValue = CONVERTER_3_DEFAULT;
		} else if (KEY_CONVERTER_4.equalsIgnoreCase(key)) {
			defaultValue = CONVERTER_4_DEFAULT;
		} else {
			Log.w(TAG, "Invalid key = " + key);
		}
		// The stored string must split into at least three parts: values[0] is the unit type,
		// values[1] the from unit and values[2] the to unit.
		final String[] values = getPreference(key, defaultValue).split(DELIMITER);
		unitType = values[0];
		fromUnit = convertToEnum(unitType, values[1]);
		toUnit = convertToEnum(unitType, values[2]);
	}

	public void setValue(String unitType, UnitEnum fromUnit, UnitEnum toUnit) {
		this.unitType = unitType;
		this.fromUnit = fromUnit;
		this.toUnit = toUnit;

		// Units are written in their string form, which must match the names convertToEnum accepts
		// for the setting to reload.
		setPreference(key, this.unitType + DELIMITER + this.fromUnit + DELIMITER + this.toUnit);
	}

	public String getKey() {
		return key;
	}

	public String getUnitType() {
		return unitType;
	}

	public UnitEnum getFromUnit() {
		return fromUnit;
	}

	public UnitEnum getToUnit() {
		return toUnit;
	}

	public String getButtonText() {
		// Joins the two display names with a single separator character between them.
		return fromUnit.getDisplayName() + '\u2192' + toUnit.getDisplayName();
	}

}
