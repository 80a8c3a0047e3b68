package net.sourceforge.ralsanix;

/**
 * Thrown when a unit expression names a unit that is not defined. It is a java.text.ParseException,
 * so UnitInit.init() may declare either.
 */
public class ParseException extends java.text.ParseException {
	public ParseException(String s) {
		super(s, 0);
	}
}
