package com.pelsato.slickcalc.common;

/**
 * Three names per unit. Display and short names differ for some constants.
 */
public interface UnitEnum
{
	/**
	 * @return Returns unit name for display purposes
	 */
	String getDisplayName();
	
	/**
	 * @return Returns unit name as abbreviation
	 */
	String getShortName();
	
	/**
	 * @return Returns unit name spelled out
	 */
	String getLongName();
}
