package net.sourceforge.ralsanix;

import net.sourceforge.calvezo.ProgrammerError;

/**
 * Metric system of units.
 **/

public class Metric extends UnitSystem {

	
	//metric and SI are the same, except SI has Kelvin instead of Celsius
	static String[] metricUnits = {"C","N","J","W","Pa","Co","V","kJ/kg K","kJ/kmol K","kg/kmol","W/m K","N s/m^2","W/m^2","W/m^3","W/m^2 K","A","ohm"};

	/**
	 * MetricK reuses metricUnits and removes "C", so edits to the list change both systems.
	 */
	public Metric()	{
		try	{
			this.add(metricUnits);
		} catch (ParseException e)	{
			throw new ProgrammerError("PANIC: "+e);
		}
	}
	
	public String toString() {
		return "metric system";
	}
}
