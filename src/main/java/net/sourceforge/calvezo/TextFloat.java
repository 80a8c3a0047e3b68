package net.sourceforge.calvezo;

// useful for displaying whenever a float changes

public class TextFloat extends ColorText {
	
	DynamicFloat adj; // pointer so if change, get a warning
	int n; // number of variable
	public double x;
	Format f;
	
	public TextFloat() {
		this ("0.0   ");
	}
	
	public TextFloat (String val) {
		this (val, new Format ());
	}
	
	public TextFloat (String val, int k) {
		// note the following usage requires that any lone int be a cols arg
		this (val, new Format (0,k));
	}
	
	public TextFloat (String val, Format form) {
		super (val);
		// The column count is set only when the format gives a positive maximum.
		if (form.getMax () > 0) setColumns (form.getMax ());
		f = form;
		try {
			setValue (val);
		} 
		catch (NullPointerException e) {
			e.printStackTrace ();
			System.out.println ("val = "+val);
			System.out.println ("f = "+f);
		}
	}
	
	public void setDynamic (DynamicFloat f) {
		adj = f;
	}
	
	public void setDynamic (DynamicFloat f, int new_n) {
		n = new_n;
		adj = f;
	}
	
	public double getValue () {
		return x;
	}
	
	public void setValue (double v) {
		super.setText (f.toS(v));
		// The listener is told only on a real change. This lets two fields that update each other
		// stop once their values agree.
		if (x != v && adj != null){
			x = v;
			adj.adjust (n, v);
		}
		x = v;
	}	
	
	public void setValue (String s) {
		try 
		{
			setValue (Double.valueOf (s).doubleValue());
		} 
		catch (NumberFormatException e)
		{
			// Unparseable text redisplays the current value.
			setValue (x);
		}
	}	
	
	// interfere with anyone calling this directly
	public void setText (String s) {
		setValue(s);
	}
	
	public String toString () {
		return f.toS(x);
	}
}
