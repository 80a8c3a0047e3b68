/*
 * Adds Metric's unit list and then removes the C entry, giving the SI variant; remove must follow
 * add.
 */
package net.sourceforge.ralsanix;

import net.sourceforge.calvezo.ProgrammerError;

public class MetricK extends UnitSystem {

	
	public MetricK()	{
		try	{
			this.add(Metric.metricUnits);
		} catch (ParseException e)	{
			throw new ProgrammerError("PANIC: "+e);
		}
		this.remove("C");
	}
	
	public String toString() {
		return "SI system";
	}
}
