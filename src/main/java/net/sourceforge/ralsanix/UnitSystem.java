package net.sourceforge.ralsanix;

import java.util.Vector;

import net.sourceforge.calvezo.ProgrammerError;

/**
 * A UnitSystem holds a set of primitive and preferred units, which is used to pick a
 * canonical representation of a unit most suitable for display.
 */
public class UnitSystem implements Cloneable {
	/**
	 * One slot per entry of Unit.primitive; the constructor seeds every slot from it.
	 */
	Unit primitive[] = new Unit[Unit.primitive.length];
	Vector preferred = new Vector();
	
	public UnitSystem() {
		try {
			add(Unit.primitive);
		} catch (ParseException e) {
			// can't happen
		}
	}
	public Object clone() {
		UnitSystem result=null;
		try {
			result = (UnitSystem) super.clone();
			// Array and vector are copied so adds and removes on the clone leave this system
			// alone; the units themselves are shared.
			result.primitive = primitive.clone();
			result.preferred = (Vector) preferred.clone();
		}catch(CloneNotSupportedException e){}
		return result;
	}	
	public UnitSystem(String units[]) throws ParseException {
		this();
		add(units);
	}
	
	/**
	 * Add a unit to the system. If the unit is not measurable in terms of 
	 * the current set of primitives, it is appended to the list of "more preferred"
	 * units. That is, if a new more preferred unit is actually the right one to use
	 * then it replaces an existing unit which measures similar dimensions. For
	 * example, the SI system prefers meters over inches. If you add inches then
	 * inches will be choosen where a dimension of meters is sensical.
	 * @param u unit string to add.
	 */
	public void add(String u) throws ParseException {
		add( Unit.newUnit(u));
	}
	
	/**
	 * Add an array of units to this systems work
	 * See add(String)
	 * @param u array of units to be added.
	 */
	public void add(String u[]) throws ParseException {
		// A parse failure stops the loop, leaving earlier units already added.
		for( int i = 0; i < u.length; i++) {
			add( Unit.newUnit(u[i]));
		}
	}
	
	/**
	 * Add an array of units to this systems list
	 * See add(Unit)
	 * @param u array of units to be added.
	 */
	public void add(Unit u[]) {
		for( int i = 0; i < u.length; i++) {
			add(u[i]);
		}
	}
	
	/**
	 * Add an unit to the systems definition.
	 * If you add "oz" then pounds and kilograms are considered
	 * not as convenient when measuring a 12-ounce soda. If you add
	 * "torr" you are merely adding a way to measure pressure more
	 * conveniently. Units which involve the primitive units for this
	 * system are considered "primitive" and are not added to the 
	 * "preferred" unit set. The preferred unit set are the array of units
	 * which will be choosen when creating a string description of the units.
	 * @param u unit added.
	 */
	public void add(Unit u) {
		// Units with one dimension to the first power replace that primitive and never enter
		// preferred.
		if( addPrimitive(u) )
			 return;
		for( int i = 0; i < preferred.size(); i++) {
			Unit u2 = (Unit) preferred.elementAt(i);
			// Preferred keeps at most one unit per sameType; a newer one takes the old one's place
			// and position.
			if( u2.sameType(u) ) {
				preferred.setElementAt(u, i);
				return;
			}
		}
			preferred.addElement(u);
	}

	/**
	 * Remove a unit from this system.
	 * @param u unit to remove.
	 */
	public void remove(Unit u) {
		// Only preferred units can be removed; primitives stay.
		preferred.removeElement(u);
	}
	/**
	 * Remove a unit from this system. u must not be a primitive.
	 * @param u string version of unit.
	 */
	public void remove(String u) {
		try {
			remove( Unit.newUnit(u) );
		}catch(ParseException e){
		}
	}

	/**
	 * Called by add() to add primitive units to the system
	 * @param u Unit added.
	 */
	public boolean addPrimitive(Unit u) {
		boolean added = false;
		// Nonzero b, any exponent other than 0 or 1, or two exponents of 1 all disqualify the
		// unit.
		if( u.b != 0)
			 return false;
		int which = -1;
		for( int i = 0; i < u.exp.length; i++ ) {
			if( u.exp[i] != 0 ){
				if( u.exp[i] == 1  && which < 0 ) {
					which = i;
				}else{
					return false;
				}
			}
		}	
		if( which >= 0) {
			primitive[which] = u;
			added = true;
		}
		return added;			
	}
	/**
	 * Pick is used to create a "canontical" version of a unit. That is, regardless
	 * of which of the equivilent ways of expressing the unit a string was parsed,
	 * pick always returns a unit in a consistant form, usually consisting of prefered
	 * units in this system.
	 * @param u unit pick computes a prefered representation for.
 	 * @return prefered representation
	 */
	public Unit pick(Unit u) {
		// The first matching preferred unit wins over any primitive-built form.
		for( int i = 0; i < preferred.size(); i++) {
			Unit u2 = (Unit) preferred.elementAt(i);
			if( u2.sameType(u) ) {
				return u2;
			}
		}
		String result = "";
		boolean neg = false;
			// if there are numerator exponents.
		for( int i = 0; i < primitive.length; i++ ) {
			// Negative exponents are written in a second pass so they follow the slash, e.g.
			// exponents 1 and -2 give "a/b^2".
			if( u.exp[i] < 0 ) {
				neg = true;
			}else if( u.exp[i] == 1) {
				result += (" "+primitive[i]);
			}else if( u.exp[i] > 1) {
				result += (" "+primitive[i]+"^"+u.exp[i]);
			}
		}
		if( neg ) {
			if( result != "" ) {
				// we have numerator and denominator
				result += "/";
				for( int i = 0; i < primitive.length; i++) {
					if( u.exp[i] == -1) {
						result += ( "" + primitive[i] + " ");
					}else if( u.exp[i] < -1 ){
						result += ("" + primitive[i] + "^" + (-u.exp[i])+" ");
					}
				}
			}else{
				// we have denominator only
				for( int i = 0; i < primitive.length; i++) {
					if( u.exp[i] < 0 ) {
						result += ( "" + primitive[i] + "^" + (u.exp[i])+" ");
					}
				}
			}
		}
			
		result = result.trim();
		Unit done = null;
		try {
			done = Unit.newUnit(result);
		}catch(ParseException e) {
			// A failure here is treated as a programming error, not passed to the caller.
			throw new ProgrammerError("PANIC: "+e);
		}
		return done;
	}
		
 	public String toString() {
		return primitive[0]+"-"+primitive[1]+"-"+primitive[2]+" system";
	}

}
