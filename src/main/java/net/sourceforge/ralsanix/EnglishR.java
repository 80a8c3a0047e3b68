/*
 * Adds English's unit list and then removes the F entry; remove must follow add, and toString
 * still reports English.
 */
package net.sourceforge.ralsanix;

import net.sourceforge.calvezo.ProgrammerError;

public class EnglishR extends UnitSystem {
	
	public EnglishR()	{
		try	{
			this.add(English.englishUnits);
		} catch (ParseException e)	{
			throw new ProgrammerError("PANIC: "+e);
		}
		this.remove ("F");
	}
	
	public String toString() {
		return "English system";
	}
}
