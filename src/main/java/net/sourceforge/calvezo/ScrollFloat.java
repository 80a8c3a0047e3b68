package net.sourceforge.calvezo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// shows a label with a floating point value, allows entering it in a text field,
// and contains a scrollbar for adjusting that value

public class ScrollFloat extends Panel implements ActionListener, AdjustmentListener {
	DynamicFloat adj; // pointer so if change, get a warning
	int n; // number of variable
	boolean editable = false;
	private double max,min;
	public double x;
	Label l;
	TextField value;
	Scrollbar bar;
	
	/**
	 * The default range is 0..1, starting at .5.
	 */
	public ScrollFloat (String name) {
		this (name,.5,0.0,1.0);
	}
	
	public ScrollFloat (String name, double val, double min_new, double max_new, boolean edit) {
		this (name, val, min_new, max_new);
		editable = edit;
	}
	
	public ScrollFloat (String name, double val, double min_new, double max_new)	{
		max = max_new;
		min = min_new;
		x = val;
		checkOrder ();
		GridBagConstraints c = new GridBagConstraints ();
		GridBagLayout gridbag = new GridBagLayout ();
		setLayout (gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.01;
		c.gridx=GridBagConstraints.RELATIVE;
		l = new Label (name+":");
		gridbag.setConstraints(l,c);
		add(l);
		value = new TextField ("0.0      ");
		gridbag.setConstraints(value,c);
		value.addActionListener (this);
		add (value);
		// The bar's maximum of 1100 minus the visible amount of 100 leaves reachable values
		// 0..1000, which setValue and adjustmentValueChanged map onto min..max.
		bar = new Scrollbar (Scrollbar.HORIZONTAL, 500, 100, 0, 1100);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		gridbag.setConstraints (bar, c);
		bar.addAdjustmentListener (this);
		add (bar);
		// This must run after the text field and bar exist, because setValue writes to both.
		// editable is still false here, so the starting value is clamped to min..max.
		setValue(val);
		bar.setUnitIncrement (10);
		bar.setSize (value.getPreferredSize());
	}
	
	public void setDynamic (DynamicFloat f) {
		 adj = f;
	}
	
	public void setDynamic (DynamicFloat f, int new_n) {
		n = new_n;
		 adj = f;
	}
	
	public void setEditable (boolean flag) {
		editable = flag;
	}
	
	public boolean getEditable () {
		return editable;
	}
	
	public String name () {
		return l.getText();
	}
	
	public void setName (String s) {
		l.setText (s);
	}
	
	public double getValue () {
		return x;
	}
	
	public double getMin () {
		return min;
	}
	
	public double getMax () {
		return max;
	}
	
	public void setMin (double v) {
		min = v;
		checkOrder ();
		setValue (x);
	}

	public void setMax (double v) {
		max = v;
		checkOrder ();
		setValue (x);
	}
	
	private void checkOrder () {
	// Swap the bounds so min <= max always holds, then clamp x into that range.
	if (min > max) { // got the order wrong
		double temp = min; // switch min and max
		min = max; // note don't double invoke
		max = temp;
	}
	if (x < min) x = min;
	if (x > max) x= max;
	}

	public void setValue (double v){
		x = v;
		// When editable, a value outside the range widens the range instead of being clamped.
		if (editable) {
			if (v < min) min = v;
			if (v > max) max = v;
		}
		checkOrder ();
		value.setText (""+(float)x);
		// The listener gets the clamped value, tagged with the number given to setDynamic.
		if (adj!=null) adj.adjust (n, x);
		// Linear map onto 0..1000. For example, min 0, max 2 and x 0.5 give 250.
		bar.setValue ((int)(1000.0*(x-min)/(max-min)));
	}
	
	public void setValue (String s) {
	try {setValue (Float.valueOf (s).floatValue());
	} catch (NumberFormatException e) {
		s = s.trim();
		try {
		// Text like "min=3" or "MAX 5" sets a bound, case-insensitively. Any other text that does
		// not parse restores the current value.
		if (s.regionMatches (true, 0, "min", 0, 3))
			setMin (stripEquals (s.substring (3)));
		else if (s.regionMatches (true, 0, "max", 0, 3))
			setMax (stripEquals (s.substring (3)));
		else setValue (x);
		} catch (NumberFormatException ex) {
			setValue (x);
		}
	}
	
	}
	
	// throws a NumberFormatException if approriate, unless string is of the
	// form "A=B" and B is a number, in which case it returns B
	// (this is for labels of the form "min = #")
	private double stripEquals (String s) throws NumberFormatException {
		int i = s.indexOf('=');
		if (i > -1) s = s.substring (i+1);
		return Float.valueOf (s).floatValue();
	}
	
	public void actionPerformed (ActionEvent e)	{
		setValue (value.getText ());
		doLayout ();
	}
	
	public void adjustmentValueChanged (AdjustmentEvent e) {
		// Inverse of the map in setValue. For example, bar 250 with min 0 and max 2 gives 0.5.
		setValue (0.001f*(max-min)*bar.getValue()+min);
		doLayout ();
	}

	public void addAdjustmentListener (AdjustmentListener l) {
	}
	
	public String toString () {
		return l.getText () + min + "<" + x + "<" + max;
	}
}
