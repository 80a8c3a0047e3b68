/*
 * Static helpers: rewriting display symbols into plain text tokens, formatting results to a chosen
 * number of decimals, reading and writing the default shared preferences, and turning a stored
 * unit type and unit name back into a unit constant. Every preference helper goes through
 * MainActivity.appContext, so that context must be set before any of them, or anything that loads
 * preferences, is called.
 */
package com.pelsato.slickcalc.common;

import static com.pelsato.slickcalc.common.CommonConstants.AREA_UNIT;
import static com.pelsato.slickcalc.common.CommonConstants.DISTANCE_UNIT;
import static com.pelsato.slickcalc.common.CommonConstants.MASS_UNIT;
import static com.pelsato.slickcalc.common.CommonConstants.TEMPERATURE_UNIT;
import static com.pelsato.slickcalc.common.CommonConstants.VOLUME_UNIT;

import android.preference.PreferenceManager;
import android.util.Log;

import com.pelsato.slickcalc.MainActivity;
import com.pelsato.slickcalc.common.UnitEnums.Area;
import com.pelsato.slickcalc.common.UnitEnums.Distance;
import com.pelsato.slickcalc.common.UnitEnums.Mass;
import com.pelsato.slickcalc.common.UnitEnums.Temperature;
import com.pelsato.slickcalc.common.UnitEnums.Volume;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public final class CommonUtils {
	private static final String TAG = CommonUtils.class.getName();
	private static final Map<String, String> conversionMap = new HashMap<>();
	/**
	 * The index is the number of decimal places, 0 to 6; the # digits drop trailing zeros, so 2.50
	 * at two places prints as 2.5.
	 */
	private static final DecimalFormat[] resultFormatters = new DecimalFormat[7];

	static {
		conversionMap.put("\u03C0", "pi");
		conversionMap.put("x", "*");
		conversionMap.put("\u00F7", "/");
		conversionMap.put("\u221A", "sqrt");
		
		resultFormatters[0] = new DecimalFormat("0");
		resultFormatters[1] = new DecimalFormat("0.#");
		resultFormatters[2] = new DecimalFormat("0.##");
		resultFormatters[3] = new DecimalFormat("0.###");
		resultFormatters[4] = new DecimalFormat("0.####");
		resultFormatters[5] = new DecimalFormat("0.#####");
		resultFormatters[6] = new DecimalFormat("0.######");
	}

	private CommonUtils() {
		// Prevents any other code from creating an instance of this class
	}

	public static String replaceUnicode(String inputString) {
		String outputString = inputString;

		// replaceAll treats each key as a regular expression, and the keys are applied in HashMap
		// order, so no replacement text should contain another key.
		for (Map.Entry<String, String> entry : conversionMap.entrySet()) {
			outputString = outputString.replaceAll(entry.getKey(), entry.getValue());
		}

		Log.d(TAG, "Converted String = " + outputString);

		return outputString;
	}

	public static String formatResult(double result) {
		// The precision setting is stored as a string and must parse as an integer from 0 to 6 to
		// index resultFormatters; with precision 2, 3.14159 formats as 3.14 and 3.0 as 3.
		int precision = Integer.parseInt(getPreference("pref_precision", "6"));
		return resultFormatters[precision].format(result);
	}

	public static String getPreference(String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(MainActivity.appContext).getString(key, defaultValue);
	}

	public static void setPreference(String key, String value) {
		// commit writes synchronously, so the value is saved before this method returns.
		PreferenceManager.getDefaultSharedPreferences(MainActivity.appContext)
				.edit()
				.putString(key, value)
				.commit();
	}
	
	public static void setPreference(String key, double value) {
		// Doubles are stored as strings, for example 2.5 as "2.5", and read back by
		// getPreference(String, double) with Double.parseDouble.
		PreferenceManager.getDefaultSharedPreferences(MainActivity.appContext)
				.edit()
				.putString(key, value+"")
				.commit();
	}
	
	public static boolean getPreference(String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(MainActivity.appContext)
				.getBoolean(key, defaultValue);
	}
	
	public static double getPreference(String key, double defaultValue) {
		// The default is turned into a string and parsed too, so a stored value and a missing one
		// go through the same parsing.
		return Double.parseDouble(PreferenceManager.getDefaultSharedPreferences(MainActivity.appContext)
		.getString(key, defaultValue+""));
	}

	public static UnitEnum convertToEnum(String unitType, String enumString) {
		UnitEnum enumType = null;
		// The unit type matches ignoring case, but the unit name is passed unchanged to that
		// type's valueOf; an unrecognised unit type returns null.
		if (TEMPERATURE_UNIT.equalsIgnoreCase(unitType)) {
			enumType = Temperature.valueOf(enumString);
		} else if (DISTANCE_UNIT.equalsIgnoreCase(unitType)) {
			enumType = Distance.valueOf(enumString);
		} else if (MASS_UNIT.equalsIgnoreCase(unitType)) {
			enumType = Mass.valueOf(enumString);
		} else if (VOLUME_UNIT.equalsIgnoreCase(unitType)) {
			enumType = Volume.valueOf(enumString);
		} else if (AREA_UNIT.equalsIgnoreCase(unitType)) {
			enumType = Area.valueOf(enumString);
		}
		return enumType;
	}

}
