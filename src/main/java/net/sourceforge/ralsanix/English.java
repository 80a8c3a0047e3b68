/*
 * Builds the English unit system from a fixed list of unit strings; a parse failure there is
 * raised as a ProgrammerError.
 */
package net.sourceforge.ralsanix;

import net.sourceforge.calvezo.ProgrammerError;

public class English extends UnitSystem {

	static String[] englishUnits = {"ft","lb","lbm","R","F","BTU","psi","ft lb","lbm/lbmole"};

	public English()	{
		try	{
			this.add(englishUnits);
		} catch (ParseException e)	{
			throw new ProgrammerError("PANIC: "+e);
		}
	}

	public String toString() {
		return "English system";
	}
}
