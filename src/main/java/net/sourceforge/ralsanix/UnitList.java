package net.sourceforge.ralsanix;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

public class UnitList {
	

	public static void main(String arg[]) throws java.io.IOException {
		UnitList u = new UnitList();
		u.init();
		u.fillList();
		u.finish();
	}
	
	public UnitList() throws java.io.IOException {}
	public void fillList() throws java.io.IOException {

		startGroup("Time");

		addUnit("second", 	"sec",	"1",	"s",			"",	"");
		addUnit("minute", 	"min", 	"60 ", 	"s", 			"", "");
		addUnit("hour", 	"hr", 	"60 ", 	"min", 			"", "");
		addUnit("hour", 	"hour", "1 ",	"hr", 			"", "alternate symbol");
		addUnit("hour", 	"h", 	"1 ",	"hr", 			"", "alternate symbol");
		addUnit("day", 		"day",	"24 ", 	"hr", 			"", "");
		addUnit("shake", 	"shake","10 ", 	"ns", 			"",	"");
		addUnit("Hertz",	"Hz", 	"1 ", 	"s^-1",		 	"", "");
		addUnit("week",		"week",	"7 ",	"day",			"", "");
		addUnit("fortnight","fortnight", "14 ",	"day",			"", "");
		addUnit("work week","week_wk",  "40 ",	"hour",		"", "");
		addUnit("month",	"month", "30 ",	"day",			"",	"This is just for rough estimates, but I find it useful.");
		addUnit("standard year", "year_std", "365 ", "day", "",	"This is not to be used in astronomical computations.", "\\\\mbox{year}_{\\\\mbox{std}}");


		startGroup("Length or Distance"  );
		addUnit("international foot", 	"ft",	"0.3048 ", 		"m",		"",	"");
		addUnit("inch",				 	"in",	"1.0/12.0 ",	"ft", 		"",	"");
		addUnit("international mile", 	"mile",	"5280.0 ", 		"ft",		"", "");
		addUnit("international mile", 	"mi",	"1 ", 			"mile",		"",	"alternate symbol");
		addUnit("nautical mile", 		"nmi",	"1852 ", 		"m",		"",	"");

		addUnit("milli-inch",			"mil",	"0.001 ",		"in",		"", "");
		addUnit("micron",				"micron","1e-6",		"m",		"", "");
		addUnit("Parsec",				"pc",	"3.085678e16 ",	"m",		"", "");
		addUnit("League",				"league", "3 ",			"mile",		"", "");
		addUnit("Astronomical Unit",	"ua", 	"1.49598e11 ",	"m",		"",	"");
		addUnit("Astronomical Unit",	"AU", 	"1.49598e11 ",	"m",		"",	"alternate symbol");
		addUnit("yard",					"yd",	"3 ",			"ft", 		"",	"");
		addUnit("Angstrom",				"Ang", 	"1e-10 ",		"m",		"", "(I call it Ang, because I can't spell &Aring; in java)", "\\\\mbox{\\\\AA}");
		addUnit("Angstrom",				"\\\\AA", 	"1 ", 			"Ang",		"", "alternate symbol", "\\\\mbox{\\\\AA}");
		addUnit("furlong",				"furlong", "220 ", 		"yd",		"", "");
		addUnit("fathom",				"fathom",	"6 ",			"ft",		"", "(my dad is sea foam)");
		addUnit("Rod",					"rd", 	"16.5 ",		"ft",		"", "");
		addUnit("U.S. survey foot",		"sft",	"(1200./3937.) ", 		"m",		"", "");
		addUnit("U.S. survey mile",		"smi",	"5280 ", 		"sft",		"", "also called statue mile");
		addUnit("cubit",				"cubit", "18", 			"in", 		"", "rough approximation");
		addUnit("point",				"pt", "1./72. ", 		"in", 		"", "Typeface Point");
		addUnit("pica",					"pica", "1./6. ", 		"in", 		"", "Typeface Pica");

		startGroup("Temperature");
		addUnit("Celsius", 				"C",	"1 ",	"K",		" -273.15","" , "^\\\\circ \\\\mbox{C}");
		addUnit("Rankine", 				"R", 	"5.0/9.0 ", 	"K",		"", "");
		addUnit("Fahrenheit"			,"F", 	"1 ", 		"R",		" -459.67","", "^\\\\circ \\\\mbox{F}");

		startGroup("Mass");

		addUnit("gram",				"g", 	"0.001 ", 	"kg",		"", "This is case sensitive."); 
		addUnit("gram",				"gm",	" ", 			"g",		"", "(alternate symbol)"); 
		addUnit("pound mass", 		"lbm", 	"0.45359237 ",	"kg", 		"", "(avoirdupois)");
		
		addUnit("slug", 			"slug", "1 ", 			"lb sec^2/ft", "",	"");
		addUnit("snail", 			"snail", "1 ", 			"lb sec^2/in", "",	"");
		
		addUnit("Ounce",			"oz",	"1.0/16.0 ", 	"lbm", 		"", "(avoirdupois)");
		addUnit("dram", 			"dram", "1.0/16.0 ", 	"oz", 		"", "(avoirdupois) Dram is short for drachm");
		addUnit("Short Ton", 		"ton", 	"2000 ", 		"lbm", 		"", "");
		addUnit("Long Ton", 		"ton_l", "2240 ", 		"lbm", 		"", "", "\\\\mbox{ton}_;");
		
		addUnit("Pennyweight", 		"dwt", 	"24 ", 			"gr", 		"", "(troy)");
		addUnit("Troy ounce", 		"ozt", 	"480 ", 		"gr", 		"", "(apothecary)");
		addUnit("Troy pound", 		"lbt", 	"5760 ", 		"gr", 		"", "(apothecary)");
		
		addUnit("carat (metric)", 	"carat", 	"0.2 ", 	"g", 			"", "");
		addUnit("Grain", 			"gr", 	"1.0/7000.0 ", 	"lbm", 		"", "");
		
		addUnit("Stone", 			"stone", "14 ",   "lbm",	"",	"");
		addUnit("Hundredweight", 	"cwt", 	"8 ",   "stone",	"",	"");

		startGroup("Force or Weight");
		addUnit("Newton", 			"N", 	"1 ",   	"kg m/s^2","", "");
		addUnit("Dyne", 			"dyn", 	"1e-5 ",   	"N",	"",	"");
		addUnit("pound force", 		"lb", 	" ",   	"lbm G",	"",	"");
		addUnit("pound force", 		"lbf", 	" ",   	"lbm G",	"",	"");
		addUnit("poundal", 			"poundal","1 ", "lbm ft/sec^2","","");
		addUnit("kilopound",			"kip", "1000 ","lbf",	"","");
		addUnit("kilogram force", 		"kgf", " ",   	"kg G",	"",	"");

		startGroup("Energy");
		addUnit("Joule", 			"J", 	"1 ",   	"N m", "", "");
		addUnit("British Therm. Unit","BTU",	"1055.056 ","J",	"","(International Table)");
		addUnit("British Therm. Unit","Btu",	"1 ","BTU",	"","alternate symbol");
		addUnit("British Therm. Unit","BTU_th", "1054.350 ","J","", "(Thermochemical)", "\\\\mbox{BTU}_{\\\\mbox{th}}");
		addUnit("calorie", 			"cal", 	"4.1868 ",	"J","","(International Table)");
		addUnit("calorie", 			"cal_th", 		"4.184 ",	"J","", "(Thermochemical)", "\\\\mbox{cal}_{\\\\mbox{th}}");
		addUnit("Calorie", 			"Cal", 	"1 ",	"kcal","","(nutritionists)");
		addUnit("electron volt", 	"eV", 	"1.602177e-19 ",	"J","","");
		addUnit("erg",				"erg",	"1e-7 ",	"J","","");
		addUnit("Ton of TNT",		"TNT",	"4.184e9 ","J","","");
		
		startGroup("Power");
		addUnit("Watt",				"W",	"1 ",	"J/s","","");
		addUnit("Horse Power",		"hp",	"550 ",	"ft lb/s","","");

		startGroup("Pressure");
		addUnit("bar",				"bar",	"1e5 ",	"N/m^2",	"","");
		addUnit("Pascal",			"Pa",	"1 ",	"N/m^2",	"","");
		addUnit("Pounds per sq. inch","psi", "1 ",	"lb/in^2",	"","");
		addUnit("Pounds per sq. ft.","psf", "1 ",	"lb/ft^2",	"","");
		addUnit("kilo psi",			"ksi", "1000.0 ",	"psi",	"","");
		addUnit("atmospheres",		"atm", 	"1.01325e5 ",	"N/m^2",	"","");
		addUnit("millimeters Mercury", "mmHg", "1.0/760.0",	"atm",	"", "Pressure needed to raise a column of mercury 1 mm.");
		addUnit("inches of Mercury","inHg",	"1 ",	"mmHg in/mm", "","");
		addUnit("Torr",				"torr",	"1",	"mmHg", "", "Used in the Torricelli barometer");

		startGroup("Volume or Area");
		addUnit("Liter",			"L",	"1/1000.0 ",	"m^3",	"","");
		addUnit("Pint (U.S. dry)",	"dpint",	"0.5506105 ",	"L",	"",	"");
		addUnit("Quart (U.S. dry)",	"dqt",	"2 ",	"dpint",	"",	"");
		addUnit("Acre",				"acre",	"1/640.0 ",	"mi^2",	"",	"");
		addUnit("Hectare",			"ha",	"10000 ",	"m^2",	"",	"");
		addUnit("Barrel (petroleum)","barrel",	"158.9873 ",	"L",	"",	"");
		addUnit("Peck (U.S.)",		"pk",	"8.809768 ",	"L",	"",	"");
		addUnit("Teaspoon",			"tsp",	"1/768. ",		"gal",	"",	"");
		addUnit("Tablespoon",		"tbl",	"3 ",			"tsp",  "",	"");
		addUnit("Fluid Ounce",		"oz_fl","2 ",			"tbl",  "", "", "\\\\mbox{oz}_{\\\\mbox{fl}}");
		addUnit("Gill (U.S.)",		"gi",	"8 ",			"tbl",  "", "");
		addUnit("Cup",				"cup",	"16 ",			"tbl",  "", "");
		addUnit("Pint (U.S. liquid)","pint",	"2 ",			"cup",  "", "");
		addUnit("Quart (U.S. liquid)","qt",	"2 ",			"pint",  "", "");
		addUnit("gallon",			"gal",	"3.785412 ",	"L", "",	"");
		addUnit("firkin",			"firkin", "9 ",			"gal","",	"");
		addUnit("hogshead",			"hogshead", "63 ",		"gal","",	"");
		
		startGroup("Electromagnetism");
		addUnit("Coulomb",				"Co"	,"1 ",	"A s",		"",	"Electric Charge");
		addUnit("Volt",					"V"		,"1 ",		"W/A",		"",	"Electric Potential");
		addUnit("Ohm",					"ohm"	,"1 ",	"V/A",		"",	"Electric Resistance", "\\\\Omega");
		addUnit("Ohm",					"\\\\Omega", "1 ",	"V/A",		"", "alternate symbol", "\\\\Omega");
		addUnit("Faraday",		"faraday"	,"96485.31 ", "Co",			"", "Electric Charge");
		addUnit("Farad",				"farad",	" "		,"Co/V",	"",	"Capacitance");
		addUnit("Stokes",				"stokes",	"1e-4 ",	"m^2/s",	"",	"");
		addUnit("Oersted",				"Oe",	"79.57747 ",	"A/m",		"",	"");
		addUnit("Webber",				"Wb",	" ",			"V s",	"",	"Magnetic flux");
		addUnit("Tesla",				"Tesla", " ",			"Wb/m^2",	"",	"Magnetic flux density");
		addUnit("Henry",				"H",	" ",			"Wb/A",		"",	"Inductance");
		addUnit("Siemens",				"S",	" ",			"A/V",		"", "Electrical Conductance");


		startGroup("Light and Radiation");
		addUnit("Lux",			"lux",	" ",	"cd/m^2",	"","Iluminance");
		addUnit("Lux",			"lx",	" ",	"cd/m^2",	"","");
		addUnit("Lumen",		"lm",	" ",	"cd",		"","Luminous Flux");
		addUnit("Stilb",		"sb",	"10000 ",	"cd/m^2",	"","");
		addUnit("Phot",			"ph",	"10000 ",		"lx",	"","");
		addUnit("Becquerel",	"Bq",			" ",		"s^-1",	"", "activity");
		addUnit("Gray",			"Gy",			" ",		"J/kg",	"", "Absorbed Dose, kerma");
		addUnit("Sievert",		"Sv",			" ",		"J/kg",	"", "Dose equivalent");

		

		startGroup("Other Quantities");
		addUnit("pound mole",	"lbmole",	"1 ",	"mol lbm/g",	"",	"quantity");
		addUnit("gram mole",	"gmole",	"1 ",	"mol g/g",		"",	"quantity");
		addUnit("poise",		"poise",	"1 ",	"g /sec cm",	"",	"viscocity");
		addUnit("Gravity's accel.",	"G",	"9.80665 ",	"m/sec^2",	"",	"Gravity on Earth");
		addUnit("Galileo",		"Gal",		"1",		"cm/sec^2",	"", "Used in Geology, when measuring gravity.");

		addUnit("Degree",		"deg",		"Pi/180 ", 		"",	"",	"Can be used to convert from degrees to radians for trig functions.", "^\\\\circ");
		addUnit("radian",		"rad",		"1", 		"",	"",	"Actually, radian is a pure number.");
		addUnit("steradian",	"st",		"1", 		"",	"",	"The unit surface area of a unit sphere. It is really a pure number.");
		addUnit("Percent",	"%",		"0.01 ",		"",	"",	"", "\\\\mbox{\\\\%}");
		addUnit("Knot",			"knot",		"1",			"nmi/hr",	"",	"velocity");
		addUnit("Miles per Hour","mph",		"1",			"mi/hr",	"",	"velocity");
		addUnit("Gallon/minute",		"gpm",		"1. ",		"gal/min",	"","flow rate");
		addUnit("Revolution/minute", "rpm", "360",			"deg/min", "", "");
		
		
		startGroup("Obscure ");
		addUnit("ch'ih",		"chih", "10.0/33.0 ", 	"m",	"",		"Chinese");
		addUnit("feddan",		"feddan", "1.038 ", 	"acre",	"",		"Egyptian");
		addUnit("vara",			"vera", "0.84 ", 		"m",	"",		"Nicaraguan");
		addUnit("verst",		"verst", "1.067 ", 		"km",	"",		"Russan");


	}
	public void startGroup(String s) throws java.io.IOException { }
	public void addUnit(String name, String symbol, String number, String def, String offset, String comment) throws java.io.IOException {
		addUnit( name, symbol, number,def, offset, comment, "");
	}
	public void addUnit(String name, String symbol, String number, String def, String offset, String comment, String doc) throws java.io.IOException {
		DocUnit u = new DocUnit( name, symbol, number, def, offset, comment, doc);
		all.add(u);
	}
	Vector all = new Vector();
	public void init() throws java.io.IOException {
		java = new PrintWriter( new FileWriter("UnitInit.java"));
		java.println("/* This file was generated automaically by UnitList.java */" );
		java.println("/************* DO NOT EDIT BY HAND ***********************/");
		java.println("package net.sourceforge.ralsanix;");
		java.println("class UnitInit {");
		java.println("	static final double Pi = Math.PI;");
		java.println("	static void init() throws ParseException {");
		java.println("		Unit u;");
	}
	public void finish() throws java.io.IOException {
		for ( int i =0; i < all.size(); i++) {
			DocUnit u = (DocUnit) all.elementAt(i);
			u.print(java);
		}
		java.println("	}");
		java.println("}");
		java.close();
	}
	PrintWriter java;

	class DocUnit {
		boolean defined = false;
		String name;
		String symbol;
		String number;
		String def;
		String offset;
		String latex;
		String comment;

		DocUnit(String n, String s, String nm, String d,
			String of, String c, String l) throws java.io.IOException {

			name = n.trim();
			symbol = s.trim();
			number = nm.trim();
			if( number.equals(""))
				 number = "1";
			def = d.trim();
			offset = of.trim();
			latex = l.trim();
			comment = c.trim();

			all.add(this);
		}
		DocUnit(String n, String s, String nm, String d,
			String of, String c) throws java.io.IOException {
				this(n,s,nm,d,of,c,"");
		}
		void print( PrintWriter j) throws java.io.IOException {
			if( ! defined) {
				defined = true;
				// units referenced in the definition are emitted first
				for( int sym = 0; sym < all.size(); sym++ ) {
					DocUnit u = (DocUnit) all.elementAt(sym);
					if( def.indexOf(u.symbol) >= 0) {
						u.print(j);
					}
				}
				j.print("		u = Unit.newUnit( \""+symbol+"\", "+number+", \""+def+"\"");
				if( ! offset.equals("") ){
					j.print(", "+offset);
				}
                                j.println(");");
				if( ! latex.equals("") ) {
					j.println("		u.latex = \""+latex+"\";");
				}
			}
		}
	}
}
