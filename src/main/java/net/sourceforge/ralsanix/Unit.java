package net.sourceforge.ralsanix;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sourceforge.calvezo.ProgrammerError;

/**
 * A unit of measure: a factor m and an offset b over a product of base units, whose integer
 * powers are in exp. A value x in this unit is m*(x-b) in base units, so C (m=1, b=-273.15)
 * takes 0 to 273.15 K.
 * <p>
 * Unit expressions are names joined by spaces or '*', each with an optional integer power
 * "^n"; everything after a '/' is in the denominator, as in "W/m^2 K". A name that is not
 * defined may carry one SI prefix, as in "km" or "mum".
 */
public class Unit {
	/** SI prefixes, two-letter ones before the one-letter ones they start with. */
	private static final String[] PREFIX = {"da", "mu", "\\u03bc", "d", "c", "m", "n", "p", "f", "a",
			"h", "k", "M", "G", "P", "E", "Z", "Y", "z", "y"};
	private static final double[] FACTOR = {1e1, 1e-6, 1e-6, 1e-1, 1e-2, 1e-3, 1e-9, 1e-12, 1e-15, 1e-18,
			1e2, 1e3, 1e6, 1e9, 1e15, 1e18, 1e21, 1e24, 1e-21, 1e-24};
	/** Every defined unit by name, in the order of definition. */
	private static final Map<String, Unit> defined = new LinkedHashMap<>();

	/** The names of the base units, one per dimension, in the order of exp. */
	public static final String[] primitive = {"m", "kg", "s", "K", "A", "mol", "cd"};
	/** The dimensionless unit. */
	public static final Unit pure = new Unit("", 1, new int[primitive.length], 0);

	static {
		for (int i = 0; i < primitive.length; i++) {
			int[] exp = new int[primitive.length];
			exp[i] = 1;
			defined.put(primitive[i], new Unit(primitive[i], 1, exp, 0));
		}
		try {
			UnitInit.init();
		} catch (java.text.ParseException e) {
			throw new ProgrammerError(e);
		}
	}

	private final String name;
	private final double m;
	double b;
	int exp[];
	public String latex;

	private Unit(String name, double m, int exp[], double b) {
		this.name = name;
		this.m = m;
		this.exp = exp;
		this.b = b;
		this.latex = name;
	}

	/**
	 * Parses a unit expression. A single unit keeps its offset; in a product or a power the
	 * offset plays no part.
	 */
	public static Unit newUnit(String s) throws ParseException {
		String text = s.trim();
		if (text.isEmpty()) {
			return pure;
		}
		int slash = text.indexOf('/');
		String[] sides = (slash < 0) ? new String[] {text}
				: new String[] {text.substring(0, slash), text.substring(slash + 1)};
		double m = 1;
		int exp[] = new int[primitive.length];
		Unit single = null;
		int terms = 0;
		for (int side = 0; side < sides.length; side++) {
			for (String term : sides[side].trim().split("[\\s*/]+")) {
				if (term.isEmpty()) {
					continue;
				}
				int power = 1;
				int caret = term.indexOf('^');
				if (caret >= 0) {
					try {
						power = Integer.parseInt(term.substring(caret + 1));
					} catch (NumberFormatException e) {
						throw new ParseException("Bad power in " + term);
					}
					term = term.substring(0, caret);
				}
				if (side == 1) {
					power = -power;
				}
				Unit factor = named(term);
				m *= Math.pow(factor.m, power);
				for (int i = 0; i < exp.length; i++) {
					exp[i] += power * factor.exp[i];
				}
				single = (power == 1) ? factor : null;
				terms++;
			}
		}
		if (terms == 1 && single != null && single.name.equals(text)) {
			return single;
		}
		return new Unit(text, m, exp, (terms == 1 && single != null) ? single.b : 0);
	}

	/** Defines a unit worth m times def, and registers it under name. */
	public static Unit newUnit(String name, double m, String def) throws ParseException {
		return newUnit(name, m, newUnit(def), 0);
	}

	public static Unit newUnit(String name, double m, String def, double b) throws ParseException {
		return newUnit(name, m, newUnit(def), b);
	}

	public static Unit newUnit(String name, double m, Unit def, double b) {
		Unit u = new Unit(name.trim(), m * def.m, def.exp.clone(), b);
		defined.put(u.name, u);
		return u;
	}

	/** A defined name wins over reading it as a prefix and a name. */
	private static Unit named(String term) throws ParseException {
		Unit u = defined.get(term);
		for (int i = 0; u == null && i < PREFIX.length; i++) {
			Unit base = term.startsWith(PREFIX[i]) ? defined.get(term.substring(PREFIX[i].length())) : null;
			if (base != null) {
				u = new Unit(term, FACTOR[i] * base.m, base.exp, 0);
			}
		}
		if (u == null) {
			throw new ParseException("Unknown unit: " + term);
		}
		return u;
	}

	/** Every defined unit, in the order of definition. */
	public static Enumeration<Unit> enumerate() {
		return Collections.enumeration(defined.values());
	}

	/** Takes a value in this unit to base units. */
	public double from(double x) {
		return m * (x - b);
	}

	/** Takes a value in base units to this unit. */
	public double to(double y) {
		return y / m + b;
	}

	public boolean sameType(Unit u) {
		return Arrays.equals(exp, u.exp);
	}

	public boolean equals(Object o) {
		if (!(o instanceof Unit)) {
			return false;
		}
		Unit u = (Unit) o;
		return m == u.m && b == u.b && sameType(u);
	}

	public int hashCode() {
		return Double.hashCode(m) ^ Double.hashCode(b) ^ Arrays.hashCode(exp);
	}

	/** This unit written in base units. */
	public String definition() {
		String s = "" + m;
		for (int i = 0; i < exp.length; i++) {
			if (exp[i] != 0) {
				s += " " + primitive[i] + ((exp[i] == 1) ? "" : "^" + exp[i]);
			}
		}
		return (b == 0) ? s : s + ", b=" + b;
	}

	public String toString() {
		return name;
	}

	public double getM() {
		return m;
	}

	public double getB() {
		return b;
	}

	public int[] getType() {
		return exp;
	}
}
