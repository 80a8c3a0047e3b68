/*
 * Wraps the ralsanix Unit library for unit conversion. doConversion parses both unit names with
 * Unit.newUnit, then chains two library calls: from turns the input into the library's base value,
 * and to turns that base value into the target unit. A parse failure is logged through Android's
 * Log and rethrown unchecked, so callers see IllegalArgumentException rather than ParseException.
 * main is a standalone console run that prints definitions, type checks and conversions, then runs
 * the two convert helpers over tables of unit pairs, and ends with debug. The helpers share no
 * state; each builds its own Format and units.
 */
package com.pelsato.slickcalc.common;

import android.util.Log;

import java.util.Enumeration;

import net.sourceforge.calvezo.Format;
import net.sourceforge.ralsanix.ParseException;
import net.sourceforge.ralsanix.Unit;

/**
 * Converts numbers between units named by strings, using the net.sourceforge.ralsanix library. main is
 * a console test run of that library.
 */
public class UnitConvert
{
	/**
	 * Log tag is the class's fully qualified name, passed to Log.e in doConversion.
	 */
	private static final String TAG = UnitConvert.class.getName();
	
	/**
	 * Converts input from inputType to outputType. For example, ("in", 12.0, "ft") gives 1.0. Unit
	 * names follow the library's syntax, such as "ft^2" or "BTU/h". A name the library cannot
	 * parse throws an IllegalArgumentException with the library's message.
	 */
	public double doConversion(String inputType, double input, String outputType)
	{
		// Both start as null only so they are definitely assigned after the try; the catch always
		// throws, so neither is null when the return runs.
		Unit out = null;
		Unit in = null;
		
		// The output name is parsed first, so a bad input name is only reached once the output
		// name has parsed, and the thrown message comes from whichever name failed first.
		try 
		{
			// output (to) type
			out = Unit.newUnit(outputType);
			// input (from) type
			in = Unit.newUnit(inputType);			
		} 
		catch (ParseException e) 
		{
			// Logged before the rethrow so the parse error and its stack trace reach logcat
			// whatever the caller does with the exception.
			Log.e(TAG, e.getMessage(), e);
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		
		// in.from maps the number into the base value and out.to expresses that value in
		// outputType; offset units such as F and C go through the same two calls, as main's
		// temperature lines show.
		return out.to(in.from(input));
	}
	
    /**
     * Declares ParseException, so any name the library rejects ends the whole run with a stack
     * trace instead of skipping that line.
     */
    public static void main(String args[]) throws ParseException
    {
        // Compound units with a division parse the same way as simple ones; definition() prints
        // each in the library's own terms.
        Unit mass1 = Unit.newUnit("lbm / lbmole");
        Unit mass2 = Unit.newUnit("kg / kmol");

        // check out definition
        System.out.println("mass1 = " + mass1.definition());
        System.out.println("mass2 = " + mass2.definition());

        // convert
        System.out.println("2 " + mass1 + " = " + mass2.to(mass1.from(2.0)) + " " + mass2);

        // special units
        Unit F = Unit.newUnit("F");
        System.out.println(F + " = " + F.definition());
        System.out.println("32 F  = " + F.from(32.0));

        // Same name with a leading space, printed beside the plain "F" result to compare how the
        // library treats surrounding whitespace.
        F = Unit.newUnit(" F");
        System.out.println(F + " = " + F.definition());
        System.out.println("32 F  = " + F.from(32.0));

        // Builds a new unit named " ZZ " on top of F through the four-argument newUnit, and
        // reassigns F so the next two prints show the derived unit.
        F = Unit.newUnit(" ZZ ", 10.0, F, 0.0);
        System.out.println(F + " = " + F.definition());
        System.out.println("32 ZZ  = " + F.from(32.0));

        // create units
        Unit ft = Unit.newUnit("ft");
        Unit in = Unit.newUnit("in");
        System.out.println(ft + " = " + ft.definition());
        System.out.println(in + " = " + in.definition());

        Unit mile = Unit.newUnit("mile");
        System.out.println(mile + " = " + mile.definition());

        Unit m = Unit.newUnit("m");

        Unit ft2 = Unit.newUnit("ft^2");
        Unit in2 = Unit.newUnit("in^2");

        // check which ones can be converted
        System.out.println("in.sameType(ft) = " + in.sameType(ft));
        System.out.println("in2.sameType(ft2) = " + in2.sameType(ft2));
        System.out.println("in2.sameType(ft) = " + in2.sameType(ft));

        // convert
        System.out.println("12 in = " + ft.to(in.from(12.0)) + " ft");
        System.out.println("5280 ft = " + mile.to(ft.from(5280.0)) + " mile");
        System.out.println("1 m = " + ft.to(m.from(1.0)) + " ft");
        System.out.println("1 m = " + in.to(m.from(1.0)) + " in");
        System.out.println("144 in^2 = " + ft2.to(in2.from(144.0)) + " ft^2");

        // x is one inch as a base value; feeding it back through in.to is a round trip that should
        // print 1 again.
        double x = in.from(1.0);
        System.out.println("1 in  = " + x);
        System.out.println(x + " = " + in.to(x) + " in");

        // check angles and pure units
        Unit deg = Unit.newUnit("deg");
        Unit rad = Unit.newUnit("");

        // check which ones can be converted
        System.out.println("deg.sameType(rad) = " + deg.sameType(rad));
        // equals compares values, while == tests whether newUnit handed back the very object
        // Unit.pure, so these two lines can print different results.
        System.out.println("deg.equals(rad) = " + deg.equals(rad));
        System.out.println("pure.equals(rad) = " + Unit.pure.equals(rad));
        System.out.println("pure == rad = " + (Unit.pure == rad));

        // convert
        System.out.println("180 deg = " + rad.to(deg.from(180.0)) + " radians");
        System.out.println("2*PI rad = " + deg.to(rad.from(2.0 * Math.PI)) + " deg\n");

        // test conversion to/from reciprocal
        Unit W = Unit.newUnit("W");

        Unit btu = Unit.newUnit("BTU/h");
        System.out.println("1 W = " + btu.to(W.from(1.0)) + " BTU/h\n\n");

        // temperatures
        Unit c = Unit.newUnit("C");
        Unit f = Unit.newUnit("F");

        // from turns a temperature into the base value printed with K, and to turns it back;
        // c.to(0.0) treats 0.0 as an existing base value, which is why those lines are labelled
        // 0K.
        System.out.println("32F = " + f.from(32.0) + "K = " + c.to(f.from(32.0)) + " C");
        System.out.println("-40F = " + f.from(-40.0) + "K = " + c.to(f.from(-40.0)) + " C");
        System.out.println("0C = " + c.from(0.0) + " K");
        System.out.println("-273C = " + c.from(-273.0) + " K");
        System.out.println("-459.67F = " + f.from(-459.67) + " K");

        System.out.println("0K = " + c.to(0.0) + " C");
        System.out.println("0K = " + f.to(0.0) + " F");
        System.out.println("0F = " + f.from(0.0) + " K");
        System.out.println("273R = " + c.to(273.0) + " C\n");

        System.out.println(in + " = " + in.definition());

        // units in SI/metric system
        String prefix[] = { "d", "c", "m", "n", "p", "f", "a", "mu", "\\u03bc", "da", "h", "k", "M", "G", "P", "E", "Z", "Y",
                "z", "y" };
        for (int i = 0; i < prefix.length; i++)
        {
            Unit u = Unit.newUnit(prefix[i] + "m");
            System.out.println(u + " = " + u.definition() + "   " + u.latex);
        }

        Unit mm = Unit.newUnit("mm");
        System.out.println(mm + " = " + mm.definition());

        System.out.println(in + " = " + in.definition());
        System.out.println(ft + " = " + ft.definition());

        // test all conversions from a book table
        System.out.println("short Conversion table (Allen's book):");
        // Two-argument form: each pair only prints the factor for one unit of the first name, with
        // no expected value to check against.
        convert("BTU", "kJ");
        convert("BTU/lbm", "kJ/kg");
        convert("BTU/lbm R", "kJ/kg K");

        convert("ft", "m");
        convert("ft^3", "m^3");
        convert("in", "mm");
        convert("in^2", "mm^2");
        convert("lb", "N");
        convert("lbm", "kg");
        convert("lb/in^2", "kPa");
        convert("ft^3/lbm", "m^3/kg");
        convert("hp", "kW");
        convert("R", "K");

        System.out.println("\nTable in D.'s book:");
        // Three-argument form also checks the computed factor against the expected one given, for
        // example m to in against 39.37.
        convert("m/s^2", "ft/h^2", 4.252e7);
        convert("m^2", "in^2", 1550.0);
        convert("m^2", "ft^2", 10.764);
        convert("J", "BTU", 9.4787e-4);
        convert("N", "lb", 0.22481);
        convert("W", "BTU/h", 3.4123);
        convert("W/m^2", "BTU/h*ft^2", 0.3171);
        convert("W/m^3", "BTU/h*ft^3", 0.09665);
        convert("W/m^2 K", "BTU/h*ft^2 R", 0.17612);
        convert("m^2/s", "ft^2/h", 38750.0);
        convert("J/kg", "BTU/lbm", 4.2995e-4);

        convert("m", "in", 39.37);
        convert("m", "ft", 3.2808);
        convert("km", "mile", 0.62137);
        convert("kg", "lbm", 2.2046);
        convert("kg/m^3", "lbm/ft^3", 6.2428e-2);
        convert("kg/s", "lbm/h", 7936.6);
        convert("m/s", "ft/h", 1.1811e4);
        convert("N/m^2", "lb/ft^2", 0.020886);
        convert("N/m^2", "lb/in^2", 1.4504e-4);
        convert("atm", "N/m^2", 1.0133e5);
        convert("bar", "N/m^2", 1.0e5);
        convert("J/kg K", "BTU/lbm*R", 2.3886e-4);
        convert("W/m K", "BTU/h ft R", 0.57782);
        convert("K/W", "R h/ BTU", 0.5275);
        convert("N s/m^2", "lbm /ft h", 2419.1);
        convert("N s/m^2", "lb h/ft^2", 5.8016e-6);
        convert("m^3", "in^3", 61023.0);
        convert("m^3", "ft^3", 35.314);
        convert("m^3", "gal", 264.17);
        convert("m^3/s", "ft^3/h", 1.2713e5);
        convert("m^3/s", "ft^3/min", 2118.9);
        convert("m^3/s", "gal/min", 1.5850e4);
        convert("G", "m/s^2", 9.807);

        // more tests...
        Unit.newUnit("mum");
        Unit.newUnit("ft^-1 sec^-1");
        Unit.newUnit("ft^-2");
        Unit.newUnit("sec^-2 ft");

        System.out.println("Finishd.  Dumping everything.");
        debug();
        return;
    }

    /**
     * Prints b.to(a.from(1.0)), the amount of to that equals one from, with output formatted to 8
     * significant digits. A type mismatch only prints a warning, and the conversion line is still
     * printed.
     */
    static void convert(String from, String to) throws ParseException
    {
        Format f = new Format(" ", 15, " ");
        f.setSignificant(8);

        Unit a = Unit.newUnit(from);
        Unit b = Unit.newUnit(to);

        if (!a.sameType(b))
        {
            System.out.println("Warning! not same type!");
        }

        System.out.print("1" + f.toS(from) + "=" + f.toS(b.to(a.from(1.0))) + f.toS(to));
        System.out.println("  |  " + a.latex + "->" + b.latex);

        return;
    }

    /**
     * Same output as the two-argument form, plus a relative check of the computed factor c2
     * against the expected c.
     */
    static void convert(String from, String to, double c) throws ParseException
    {
        Format f = new Format(" ", 15, " ");
        f.setSignificant(8);

        Unit a = Unit.newUnit(from);
        Unit b = Unit.newUnit(to);

        if (!a.sameType(b))
        {
            System.out.println("Warning! not same type!");
        }

        // Example: for "m" to "in" with c = 39.37, a computed 39.3701 gives |39.3701/39.37 - 1| ≈
        // 2.5e-6, under 1.0e-4, so no warning; 39.38 gives about 2.5e-4 and prints roughly 0.025
        // %.
        double c2 = b.to(a.from(1.0));

        // warn when the computed factor differs from the expected one by more than 0.01 %
        if (Math.abs(c2 / c - 1.0) > 1.0e-4)
            System.out.println("Warning! ******************* conversion error:" + c + "   ("
                    + (100.0 * Math.abs(c2 / c - 1)) + " %)");

        System.out.print("1" + f.toS(from) + "=" + f.toS(b.to(a.from(1.0))) + f.toS(to));

        System.out.println("  |  " + a.latex + "->" + b.latex);

        return;
    }

    /**
     * Walks Unit.enumerate() twice: first it prints each unit's name, latex form, getM, getB and
     * type exponents, then it prints a LaTeX itemize list of the latex forms.
     */
    static void debug() throws ParseException
    {
        Format f = new Format(10);
        Format f2 = new Format(3);

        Enumeration<?> e = Unit.enumerate();

        // write out all fields
        while (e.hasMoreElements())
        {
            Unit u = (Unit) e.nextElement();

            // Flags a unit whose getM() is exactly 0.0; the unit's line is still printed after the
            // warning.
            if (u.getM() == 0.0)
                System.out.println("********** Warning! ******** zero m");

            System.out.print(f.toS(u.toString()) + "  (" + u.latex + "): m=" + f.toS(u.getM()) + ", b=" + f.toS(u.getB()) + ", exp=");

            // getType() returns an int array that is printed one entry at a time through f2, on
            // the same line as the unit.
            int exp[] = u.getType();
            for (int i = 0; i < exp.length; i++)
            {
                System.out.print(f2.toS(exp[i]));
            }

            System.out.println(" ");
        }

        // print latex
        System.out.println("Latex version:\n\n\\begin{itemize}");
        // The first loop used up the enumeration, so a fresh one is needed to walk the units a
        // second time.
        e = Unit.enumerate();
        while (e.hasMoreElements())
        {
            Unit u = (Unit) e.nextElement();

            System.out.println("\\item  $  " + u.latex + "$");
        }
        System.out.println("\\end{itemize}");

        return;
    }
}
