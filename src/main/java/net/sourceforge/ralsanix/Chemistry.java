/*
 * Builds a unit system from a fixed list of unit strings; a parse failure in that built-in list is
 * raised as a ProgrammerError.
 */
package net.sourceforge.ralsanix;

import net.sourceforge.calvezo.ProgrammerError;

/**
 * Units based on moles
 * <br><b>Examples</b><br>
 *  <code>
 *  (mol/L)/s * L/5mol
 * </code>
 **/

public class Chemistry extends UnitSystem {

	static String[] chemistryUnits = {"K","g","atm","mol/L","L","J/mol","cal"};
	
	public Chemistry()	{
		try	{
			this.add(chemistryUnits);
		} catch (ParseException e)	{
			throw new ProgrammerError("PANIC: "+e);
		}
	}
	
	public String toString() {
		return "Chemistry system";
	}
}
