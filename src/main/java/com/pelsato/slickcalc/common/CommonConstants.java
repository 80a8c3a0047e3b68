/*
 * Holds shared keys and settings: preference keys, unit type names, and the default setting stored
 * for each of the four converter buttons.
 */
package com.pelsato.slickcalc.common;

import com.pelsato.slickcalc.common.UnitEnums.Distance;
import com.pelsato.slickcalc.common.UnitEnums.Mass;
import com.pelsato.slickcalc.common.UnitEnums.Temperature;

public interface CommonConstants {
	/**
	 * Separates fields inside one stored preference string; a value joined with it must not itself
	 * contain it, or splitting yields extra parts.
	 */
	String DELIMITER = "::";
	String KEY_HISTORY = "key_history";
	String KEY_CONVERTER_1 = "key_converter_1";
	String KEY_CONVERTER_2 = "key_converter_2";
	String KEY_CONVERTER_3 = "key_converter_3";
	String KEY_CONVERTER_4 = "key_converter_4";

	String TEMPERATURE_UNIT = "Temperature";
	String DISTANCE_UNIT = "Distance";
	String MASS_UNIT = "Mass";
	String VOLUME_UNIT = "Volume";
	String AREA_UNIT = "Area";
	/**
	 * Each default is unit type, from unit and to unit joined by DELIMITER, using each unit's
	 * string form; ConverterButtonModel splits it back into three parts.
	 */
	String CONVERTER_1_DEFAULT = TEMPERATURE_UNIT + DELIMITER + Temperature.Fahrenheit + DELIMITER + Temperature.Celsius;
	String CONVERTER_2_DEFAULT = TEMPERATURE_UNIT + DELIMITER + Temperature.Celsius + DELIMITER + Temperature.Fahrenheit;
	String CONVERTER_3_DEFAULT = DISTANCE_UNIT + DELIMITER + Distance.Feet + DELIMITER + Distance.Inch;
	String CONVERTER_4_DEFAULT = MASS_UNIT + DELIMITER + Mass.Ounce  + DELIMITER + Mass.Gram;

	String STORE_URL = "https://play.google.com/store/apps/details?id=";

	boolean HAS_AD = true;
}
