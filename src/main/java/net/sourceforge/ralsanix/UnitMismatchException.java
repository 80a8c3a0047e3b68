/*
 * Checked exception with an optional message, so callers must catch or declare it.
 */
package net.sourceforge.ralsanix;

public class UnitMismatchException extends Exception {
	public UnitMismatchException(String s) {super(s);}
	public UnitMismatchException() {}
}
