/*
 * Lists a fixed set of units for each quantity (area, volume, mass, distance, temperature) as
 * nested enums that implement UnitEnum. Each constant overrides all three getters with its own
 * body returning a constant string, so a new constant needs all three written out. Several short
 * names, such as "ft^2", "in", "mm", "lbm", "gal", "F" and "C", are the same strings
 * UnitConvert.main passes to Unit.newUnit. Display names are labels that can differ from the short
 * name. No conversion factors live here; the numbers come from the library through UnitConvert.
 */
package com.pelsato.slickcalc.common;

/**
 * Enumerators for possible unit values and abbreviations
 *
 */
public class UnitEnums 
{
	/**
	 * Area units of measure
	 */
	public enum Area implements UnitEnum
	{
		/**
		 * Display name "ac" differs from short name "acre", so the two getters are not
		 * interchangeable for this constant.
		 */
		Acre
		{
			@Override
			public String getDisplayName() 
			{
				return "ac";
			}

			@Override
			public String getShortName() 
			{
				return "acre";
			}

			@Override
			public String getLongName() 
			{
				return "Acre";
			}
		},
		Hectare
		{
			@Override
			public String getDisplayName() 
			{
				return "ha";
			}

			@Override
			public String getShortName() 
			{
				return "ha";
			}

			@Override
			public String getLongName() 
			{
				return "Hectare";
			}
		},
		/**
		 * Squared units use the caret form, the same exponent syntax main uses in "ft^2" and
		 * "in^2".
		 */
		SquareKilometre
		{
			@Override
			public String getDisplayName() 
			{
				return "km^2";
			}

			@Override
			public String getShortName() 
			{
				return "km^2";
			}

			@Override
			public String getLongName() 
			{
				return "Square Kilometer";
			}
		},
		/**
		 * Keeps the "mi" spelling from Distance.Mile, not the "mile" that main passes to the
		 * library.
		 */
		SquareMile
		{
			@Override
			public String getDisplayName() 
			{
				return "mi^2";
			}

			@Override
			public String getShortName() 
			{
				return "mi^2";
			}

			@Override
			public String getLongName() 
			{
				return "Square Mile";
			}
		},		
		SquareFt
		{
			@Override
			public String getDisplayName() 
			{
				return "ft^2";
			}

			@Override
			public String getShortName() 
			{
				return "ft^2";
			}

			@Override
			public String getLongName() 
			{
				return "Square Feet";
			}
		},
		SquareMetre
		{
			@Override
			public String getDisplayName() 
			{
				return "m^2";
			}

			@Override
			public String getShortName() 
			{
				return "m^2";
			}

			@Override
			public String getLongName() 
			{
				return "Square Meter";
			}
		};		
	};
	
	/**
	 * Volume units of measure
	 */
	public enum Volume implements UnitEnum
	{
		Liter
		{
			@Override
			public String getDisplayName() 
			{
				return "L";
			}

			@Override
			public String getShortName() 
			{
				return "L";
			}

			@Override
			public String getLongName() 
			{
				return "Liter";
			}
		},
		/**
		 * The long name reads "Milliliter"; Volume.valueOf matches the constant name as it stands,
		 * not the long name.
		 */
		Miiliiter
		{
			@Override
			public String getDisplayName() 
			{
				return "mL";
			}

			@Override
			public String getShortName() 
			{
				return "mL";
			}

			@Override
			public String getLongName() 
			{
				return "Milliliter";
			}
		},
		/**
		 * Short name "dpint" matches neither the display name "pn" nor the long name, so each
		 * getter gives a different string.
		 */
		Pint
		{
			@Override
			public String getDisplayName() 
			{
				return "pn";
			}

			@Override
			public String getShortName() 
			{
				return "dpint";
			}

			@Override
			public String getLongName() 
			{
				return "Pint";
			}
		},
		/**
		 * As with Pint, the short name "dqt" differs from the display name "qt".
		 */
		Quart
		{
			@Override
			public String getDisplayName() 
			{
				return "qt";
			}

			@Override
			public String getShortName() 
			{
				return "dqt";
			}

			@Override
			public String getLongName() 
			{
				return "Quart";
			}
		},
		/**
		 * Short name "gal" is the spelling main's table converts to from "m^3"; the display label
		 * "gl" is a different string.
		 */
		Gallon
		{
			@Override
			public String getDisplayName() 
			{
				return "gl";
			}

			@Override
			public String getShortName() 
			{
				return "gal";
			}

			@Override
			public String getLongName() 
			{
				return "Gallon";
			}
		};				
	};
	
	/**
	 * Mass units of measure
	 */
	public enum Mass implements UnitEnum
	{
		Kilogram
		{
			@Override
			public String getDisplayName() 
			{
				return "kg";
			}

			@Override
			public String getShortName() 
			{
				return "kg";
			}

			@Override
			public String getLongName() 
			{
				return "Kilogram";
			}
		},
		Gram
		{
			@Override
			public String getDisplayName() 
			{
				return "g";
			}

			@Override
			public String getShortName() 
			{
				return "g";
			}

			@Override
			public String getLongName() 
			{
				return "Gram";
			}
		},
		Ounce
		{
			@Override
			public String getDisplayName() 
			{
				return "oz";
			}

			@Override
			public String getShortName() 
			{
				return "oz";
			}

			@Override
			public String getLongName() 
			{
				return "Ounce";
			}
		},
		/**
		 * Display "lb" and short "lbm" are not the same unit in main: there "lb" converts to N as
		 * a force, while "lbm" converts to kg as a mass.
		 */
		PoundMass
		{
			@Override
			public String getDisplayName() 
			{
				return "lb";
			}

			@Override
			public String getShortName() 
			{
				return "lbm";
			}

			@Override
			public String getLongName() 
			{
				return "Pound";
			}
		},		
		/**
		 * Display name "tn" differs from short name "ton".
		 */
		Ton
		{
			@Override
			public String getDisplayName() 
			{
				return "tn";
			}

			@Override
			public String getShortName() 
			{
				return "ton";
			}

			@Override
			public String getLongName() 
			{
				return "Ton";
			}
		};				
	};
	
	/**
	 * Distance units of measure
	 */
	public enum Distance implements UnitEnum
	{
		Kilometre
		{
			@Override
			public String getDisplayName() 
			{
				return "km";
			}

			@Override
			public String getShortName() 
			{
				return "km";
			}

			@Override
			public String getLongName() 
			{
				return "Kilometer";
			}
		},
		Metre
		{
			@Override
			public String getDisplayName() 
			{
				return "m";
			}

			@Override
			public String getShortName() 
			{
				return "m";
			}

			@Override
			public String getLongName() 
			{
				return "Meter";
			}
		},
		Centimetre
		{
			@Override
			public String getDisplayName() 
			{
				return "cm";
			}

			@Override
			public String getShortName() 
			{
				return "cm";
			}

			@Override
			public String getLongName() 
			{
				return "Centimeter";
			}
		},
		Millimetre
		{
			@Override
			public String getDisplayName() 
			{
				return "mm";
			}

			@Override
			public String getShortName() 
			{
				return "mm";
			}

			@Override
			public String getLongName() 
			{
				return "Millimeter";
			}
		},		
		Feet
		{
			@Override
			public String getDisplayName() 
			{
				return "ft";
			}

			@Override
			public String getShortName() 
			{
				return "ft";
			}

			@Override
			public String getLongName() 
			{
				return "Feet";
			}
		},
		Inch
		{
			@Override
			public String getDisplayName() 
			{
				return "in";
			}

			@Override
			public String getShortName() 
			{
				return "in";
			}

			@Override
			public String getLongName() 
			{
				return "Inch";
			}
		},
		/**
		 * Short name "mi" differs from the "mile" name used in main's conversions.
		 */
		Mile
		{
			@Override
			public String getDisplayName() 
			{
				return "mi";
			}

			@Override
			public String getShortName() 
			{
				return "mi";
			}

			@Override
			public String getLongName() 
			{
				return "Mile";
			}
		},		
		Yard
		{
			@Override
			public String getDisplayName() 
			{
				return "yd";
			}

			@Override
			public String getShortName() 
			{
				return "yd";
			}

			@Override
			public String getLongName() 
			{
				return "Yard";
			}
		};				
	};
	
	/**
	 * Temperature units of measure
	 */
	public enum Temperature implements UnitEnum
	{
		/**
		 * "C" and "F" are the names main converts through the library's base value, so they are
		 * offset units rather than simple scale factors.
		 */
		Celsius
		{
			@Override
			public String getDisplayName() 
			{
				return "C";
			}

			@Override
			public String getShortName() 
			{
				return "C";
			}

			@Override
			public String getLongName() 
			{
				return "Celsius";
			}
		},
		Fahrenheit
		{
			@Override
			public String getDisplayName() 
			{
				return "F";
			}

			@Override
			public String getShortName() 
			{
				return "F";
			}

			@Override
			public String getLongName() 
			{
				return "Fahrenheit";
			}
		};
	}
}
