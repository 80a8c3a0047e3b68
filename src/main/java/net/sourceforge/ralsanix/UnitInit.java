/*
 * Builds the table of named units by registering each one with Unit.newUnit as a scale factor
 * times a definition string made of other unit names, products, quotients and powers. The table
 * covers time, length, mass, force, energy, pressure, volume, electrical, light, dose and angle
 * units. Some calls also set the latex field on the returned unit, and only the C and F calls pass
 * a fourth argument.
 */
package net.sourceforge.ralsanix;

import java.text.ParseException;

class UnitInit {
	static final double Pi = 3.141592653589793;
	
	/**
	 * Each name used inside a definition string is either listed above it in this method or is a
	 * name this method never defines, such as s, m, kg, K, A and cd. Any ParseException from a
	 * call propagates out of init.
	 */
	static void init() throws ParseException {
		Unit.newUnit("sec", 1, "s");
		Unit.newUnit("min", 60, "s");
		Unit.newUnit("ft", 0.3048, "m");
		// 1/12 of 0.3048 m gives 0.0254 m per inch.
		Unit.newUnit("in", 1.0 / 12.0, "ft");
		Unit.newUnit("mile", 5280, "ft");
		Unit.newUnit("mil", 0.001, "in");
		Unit.newUnit("mi", 1, "mile");
		Unit.newUnit("hr", 60, "min");
		Unit.newUnit("h", 1, "hr");
		Unit.newUnit("hour", 1, "hr");
		Unit.newUnit("day", 24, "hr");
		Unit.newUnit("shake", 10, "ns");
		Unit.newUnit("Hz", 1, "s^-1");
		Unit.newUnit("week", 7, "day");
		Unit.newUnit("fortnight", 14, "day");
		Unit.newUnit("week_wk", 40, "hour");
		Unit.newUnit("month", 30, "day");
		// The chained assignment sets the latex field of the returned unit, here a year with an
		// std subscript; 365 days is 31,536,000 s.
		Unit.newUnit("year_std", 365, "day").latex = "\\mbox{year}_{\\mbox{std}}";
		Unit.newUnit("nmi", 1852, "m");
		Unit.newUnit("micron", 1E-6, "m");
		Unit.newUnit("pc",  3.085678E16, "m");
		
		Unit.newUnit("league", 3, "mile");

		Unit.newUnit("ua", 149598000000.0, "m"); /* Astron. unit */
		Unit.newUnit("AU", 149598000000.0, "m"); /* Astron. unit */
		
		Unit.newUnit("yd", 3, "ft");
		Unit.newUnit("Ang", 1E-10, "m").latex = "\\mbox{\\AA}";
		Unit.newUnit("g", 1E-3, "kg");
		
		// This entry has the same factor and latex text as Ang, so both names give 1E-10 m.
		Unit.newUnit("\\AA", 1, "Ang").latex = "\\mbox{\\AA}";
		
		Unit.newUnit("furlong", 220, "yd");
		Unit.newUnit("fathom", 6, "ft");
		Unit.newUnit("rd", 16.5, "ft"); /* rod */
		
		// 30.48006096012192E-2 m is slightly longer than the 0.3048 m used for ft, and smi is
		// built on it rather than on mile.
		Unit.newUnit("sft", 30.48006096012192E-2, "m");
		Unit.newUnit("smi", 5280, "sft"); /* statute mile */
		
		Unit.newUnit("cubit", 18, "in");
		Unit.newUnit("pt", 1.0 / 72.0, "in"); /* printers point */
		Unit.newUnit("pica", 1.0 / 6.0, "in");
		
		// The fourth argument, -273.15 here and -459.67 for F, is passed only by these two
		// temperature units.
		Unit.newUnit("C", 1, "K",  -273.15).latex = "^\\circ \\mbox{C}";
		Unit.newUnit("R", 1 / 1.8, "K");
		Unit.newUnit("F", 1, "R",  -459.67).latex = "^\\circ \\mbox{F}"; 
		
		Unit.newUnit("gm", 1, "g");
		Unit.newUnit("lbm", 0.45359237, "kg");
		Unit.newUnit("G", 9.80665, "m/sec^2");
		// lb and lbf share one definition: 0.45359237 kg times 9.80665 m/sec^2 is about 4.448 N.
		Unit.newUnit("lb", 1, "lbm G");
		Unit.newUnit("slug", 1, "lb sec^2/ft");
		Unit.newUnit("snail", 1, "lb sec^2/in");
		
		Unit.newUnit("oz", 1.0 / 16, "lbm");
		Unit.newUnit("dram", 1.0 / 16, "oz");
		Unit.newUnit("ton", 2000.0, "lbm");
		Unit.newUnit("ton_l", 2240.0, "lbm").latex =  "\\mbox{ton}_;";
		Unit.newUnit("gr", 1 / 7000.0, "lbm"); /* grain */
		Unit.newUnit("dwt", 24, "gr"); /* pennyweight */
		Unit.newUnit("ozt", 480, "gr"); /* Troy ounce */
		Unit.newUnit("lbt", 5760, "gr"); /* Troy pound */
		Unit.newUnit("carat", 0.2, "g"); /* carat */
		
		Unit.newUnit("stone", 14, "lbm");
		Unit.newUnit("st", 1.0, "");
		Unit.newUnit("cwt", 8.0, "stone"); /* hundredweight */
		
		Unit.newUnit("N", 1, "kg m/s^2"); /* Newton */
		Unit.newUnit("dyn", 1e-5, "N"); /* dyne */
		Unit.newUnit("lbf", 1, "lbm G");
		Unit.newUnit("poundal", 1, "lbm ft/sec^2");
		Unit.newUnit("kip", 1000, "lbf");
		Unit.newUnit("kgf", 1, "kg G");
		
		Unit.newUnit("J", 1, "N m");
		
		Unit.newUnit("BTU", 1055.056, "J");
		Unit.newUnit("Btu", 1.0, "BTU");
		Unit.newUnit("BTU_th", 1054.350, "J").latex = "\\mbox{BTU}_{\\mbox{th}}";
		Unit.newUnit("cal", 4.1868, "J");
		Unit.newUnit("cal_th", 4.184, "J").latex =  "\\mbox{cal}_{\\mbox{th}}";
		Unit.newUnit("Cal", 1.0, "kcal");
		Unit.newUnit("eV", 1.602177e-19, "J"); /* electron volt */
		Unit.newUnit("erg", 1e-7, "J");
		Unit.newUnit("TNT", 4.184e9, "J"); /* ton of TNT */
		
		Unit.newUnit("W", 1, "J/s"); /* Watt */
		// 550 times 0.3048 m times about 4.448 N per second is about 745.7 W.
		Unit.newUnit("hp", 550, "ft lb/s");
		
		Unit.newUnit("bar", 1E5, "N/m^2");
		Unit.newUnit("Pa", 1, "N/m^2"); /* Pascal */
		Unit.newUnit("psi", 1, "lb/in^2");
		Unit.newUnit("psf", 1, "lb/ft^2");
		Unit.newUnit("ksi", 1000, "psi");
		Unit.newUnit("atm", 101325, "N/m^2"); /* Atmosphere */
		
		// The factor is 1/760, so 101325 N/m^2 divided by 760 is about 133.32 N/m^2.
		Unit.newUnit("mmHg", 0.0013157894736842105, "atm"); /* Millimeter of mercury (Torr) */
		
		Unit.newUnit("V", 1, "W/A");
		Unit.newUnit("Wb", 1, "V s");
		Unit.newUnit("H", 1, "Wb/A");
		// The in/mm ratio scales mmHg by the ratio of those two lengths rather than by a fixed
		// number.
		Unit.newUnit("inHg", 1, "mmHg in/mm");
		Unit.newUnit("torr", 1, "mmHg");
		
		Unit.newUnit("L", 1e-3, "m^3"); /* Liter */
		Unit.newUnit("dpint", 0.55061050, "L"); /* US Dry Pint */
		Unit.newUnit("gal", 3.785412, "L");
		Unit.newUnit("tsp", 1 / 768.0, "gal");
		Unit.newUnit("tbl", 3, "tsp"); /* tablespoon */
		Unit.newUnit("cup", 16, "tbl");
		Unit.newUnit("pint", 2, "cup");
		Unit.newUnit("dqt", 2, "dpint"); /* US Dry Quart */
		Unit.newUnit("acre", 1 / 640.0, "mi^2");
		Unit.newUnit("ha", 1e4, "m^2");
		Unit.newUnit("barrel", 158.9873, "L"); /* US Barrel */
		Unit.newUnit("pk", 8.809768, "L"); /* Peck */
		Unit.newUnit("oz_fl", 2, "tbl").latex =  "\\mbox{oz}_{\\mbox{fl}}";
		Unit.newUnit("gi", 8, "tbl");
		Unit.newUnit("qt", 2, "pint");
		Unit.newUnit("firkin", 9, "gal"); /* Firkin (volume) */
		Unit.newUnit("hogshead", 63, "gal"); /* Hogshead */
		
		Unit.newUnit("Co", 1, "A s"); /* Coulomb */
		Unit.newUnit("ohm", 1, "V/A").latex = "\\Omega";
		// This entry duplicates ohm under a backslash name with the same definition and latex
		// text.
		Unit.newUnit("\\Omega", 1, "V/A").latex = "\\Omega";
		Unit.newUnit("faraday", 96485.31, "Co");
		Unit.newUnit("farad", 1, "Co/V");
		
		Unit.newUnit("stokes", 1e-4, "m^2/s");
		
		Unit.newUnit("Oe", 79.57747, "A/m"); /* Oersted */
		Unit.newUnit("Tesla", 1, "Wb/m^2"); /* Tesla (= 1 V s/m^2 = 10^4 Gauss) */
		Unit.newUnit("S", 1, "A/V"); /* Siemen (mho) */
		
		Unit.newUnit("lux", 1, "cd/m^2");
		Unit.newUnit("lx", 1, "cd/m^2");
		Unit.newUnit("lm", 1, "cd");
		Unit.newUnit("sb", 1e4, "cd/m^2");
		Unit.newUnit("ph", 1e4, "lx");
		
		Unit.newUnit("Bq", 1, "s^-1");
		Unit.newUnit("Gy", 1, "J/kg"); /* Gray (absorbed dose) */
		Unit.newUnit("Sv", 1, "J/kg");
		
		// lbm/g leaves mol scaled by 0.45359237 kg over 0.001 kg, or 453.59237, while g/g on the
		// next line leaves a factor of 1.
		Unit.newUnit("lbmole", 1, "mol lbm/g"); /* pound mole */
		Unit.newUnit("gmole", 1, "mol g/g"); /* gram mole */
		Unit.newUnit("poise", 1, "g /sec cm");
		Unit.newUnit("Gal", 1, "cm/sec^2"); /* Gal = CGS accel. */
		
		Unit.newUnit("deg", Math.PI / 180, "").latex =  "^\\circ";
		Unit.newUnit("rad", 1, "");
		Unit.newUnit("%", 0.01, "").latex = "\\mbox{\\%}";
		Unit.newUnit("knot", 1, "nmi/hr");
		Unit.newUnit("mph", 1, "mi/hr");
		Unit.newUnit("gpm", 1, "gal/min");
		// With deg at Math.PI / 180, 360 deg per minute gives 2π per minute.
		Unit.newUnit("rpm", 360, "deg/min");
		
		Unit.newUnit("chih", 10.0 / 33.0, "m"); /* Chinese chih */
		Unit.newUnit("feddan", 1.038, "acre");
		Unit.newUnit("vera", 0.84, "m"); /* Spanish vera */
		// Like shake with ns, this uses a unit name that is not listed in this method.
		Unit.newUnit("verst", 1.067, "km"); /* Russian verst */
	}
}
