/*
 * Converts a number between two typed unit expressions, either as an applet or from main in a
 * frame. Each TextFloat reports edits through adjust, tagged 1 for the source field and 2 for the
 * target, and adjust writes the converted number into the other field. Pressing Enter in a unit
 * field reparses that unit. Choosing a unit system replaces the target unit with the system's pick
 * for the source unit. The comment lines show each unit's definition, and the red field shows
 * parse errors or mismatched unit types.
 */
package net.sourceforge.ralsanix;

import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import net.sourceforge.calvezo.ColorText;
import net.sourceforge.calvezo.DynamicFloat;
import net.sourceforge.calvezo.Format;
import net.sourceforge.calvezo.PaneLayout;
import net.sourceforge.calvezo.TextFloat;

public class Converter extends Applet implements DynamicFloat,ActionListener,ItemListener {
	
	TextField comment1, comment2, errors;
	UnitSystem system;
	ColorText text1, text2;
	Unit unit1,unit2;
	TextFloat val1,val2;
	
	public void init () {
		this.setFont (new Font ("Courier",Font.PLAIN,14));
		PaneLayout layout = new PaneLayout ();
		setLayout (layout);
		Format format = new Format (0,15);
		format.setSignificant (8);
		add (" ", new Label (" Convert from:", Label.RIGHT));
		val1 = new TextFloat ("0",format);
		// The tag 1 lets adjust tell source edits from target edits (tag 2).
		val1.setDynamic (this,1);
		add (" ", val1);
		text1 = new ColorText ("ft lbm in/s^2",30);
		add ("fill", text1);
		text1.addActionListener (this);
		layout.newLine ();
		Choice c = new Choice ();
		c.add ("Metric");
		c.add ("Metric (K)");
		c.add ("English");
		c.add ("Chemistry");
		c.add ("(user specified)");
		add (" ",new Label ("Use System:",Label.RIGHT));
		add (" ",c);
		// Metric matches the Choice's first entry, which an AWT Choice shows selected at start.
		system = new Metric ();
		c.addItemListener (this);
		
		layout.newLine ();
		add (" ", new Label ("Convert to:",Label.RIGHT));
		val2 = new TextFloat ("0",format);
		val2.setDynamic (this,2);
		add (" ", val2);
		text2 = new ColorText ("J",30);
		add ("fill", text2);
		text2.addActionListener (this);
		
		layout.newLine ();
		
		comment1 = new TextField ();
		add ("fill",comment1);
		layout.newLine ();
		comment2 = new TextField ();
		add ("fill",comment2);
		
		layout.newLine ();
		errors = new TextField (" ");
		errors.setForeground (Color.red);
		add ("fill",errors);
		
		errors.setEditable (false);
		comment1.setEditable (false);
		comment2.setEditable (false);
		// If either default unit string fails to parse, the message goes to the error field.
		try {
			unit1 = Unit.newUnit (text1.getText());
			unit2 = Unit.newUnit (text2.getText());
		} catch (ParseException er) {
			errors.setText(er.toString());
		}
		setComments ();
		validate ();
	}
	
	/**
	 * Top, left and bottom get 3 pixels and the right side gets 6 inside the outline drawn by
	 * paint.
	 */
	public Insets getInsets () {
		return new Insets (3,3,3,6);
	}
	
	public void paint (Graphics g) {
		super.paint (g);
		// The -1 keeps the right and bottom edges of the outline inside the visible area.
		Dimension d = getSize ();
    		g.setColor (getForeground ());
    		g.drawRect (0,0,d.width-1,d.height-1);
	}
	
	/**
	 * No browser is present here, so init is called by hand, and closing the frame ends the JVM.
	 */
	public static void main (String[] args) {
	Frame f = new Frame ("Converter Applet/Application");
	Converter converter = new Converter ();
	converter.init ();
	f.add ("Center",converter);
	f.pack ();
	f.show ();
	f.addWindowListener (new WindowAdapter () {
		public void windowClosing (WindowEvent e) {
			System.exit (0);
		}
	});
	}
	
	void setComments () {
	comment1.setText (unit1+" := "+unit1.definition());
	comment2.setText (unit2+" := "+unit2.definition());
	}
	
	// does two-way reduction.
	public void adjust (int n, double val) {
		// Converts with the known unit's from and then the other unit's to. TextFloat notifies
		// again only when its value changes, so the back-and-forth stops once a value comes back
		// unchanged.
		switch (n) {
		case 1: 
			val2.setValue (unit2.to (unit1.from (val)));
			break;
		case 2: 
			val1.setValue (unit1.to (unit2.from (val)));
			break;
		}
	}
	
	/**
	 * Index 4, the user-specified entry, sets system to null, so followUnit keeps the typed target
	 * unit.
	 */
	public void itemStateChanged (ItemEvent event) {
		Choice c = (Choice) event.getSource ();
		switch (c.getSelectedIndex ()) {
			case 0:	system = new Metric ();
				break;
			case 1:	system = new MetricK ();
				break;
			case 2:	system = new English ();
				break;
			case 3:	system = new Chemistry ();
				break;
			default:
				system = null;
		}
		// A synthetic event from text1 reparses the source unit, so the new system repicks the
		// target and the value is converted again.
		actionPerformed (new ActionEvent (text1,-1,"Fake unit1 change."));
	}
	
	public void actionPerformed (ActionEvent event)	{
		if (event.getSource () == text1)
		{
			// On a parse error the field is marked and the message shown, and the return skips the
			// comments and the type check.
			try {
				unit1 = Unit.newUnit (text1.getText());
				text1.setError (false);
				followUnit ();
			} catch (ParseException er) {
				text1.setError (true);
				errors.setText(er.toString());
				return;
			}
		}
		
		if (event.getSource () == text2)
		{
			try {
				unit2 = Unit.newUnit (text2.getText());
				// Converting again from val1 keeps the source number fixed and rewrites val2 in
				// the new unit.
				adjust (1,val1.getValue());
				text2.setError (false);
			} catch (ParseException er) {
				text2.setError (true);
				errors.setText(er.toString());
				return;
			}
		}
		
		setComments ();
		// The mismatch is only reported, because the conversion has already run.
		if (!unit1.sameType (unit2)) {
			System.out.println (unit1+"("+unit1.definition()+") is not the same type as "+unit2+"("+unit2.definition()+")");
			errors.setText ("Units aren't same type");
		} else errors.setText (" ");
	}
	
	public void followUnit () {
		if (system != null) {
			// The system chooses its preferred unit matching unit1 and shows it in the target
			// field.
			unit2 = system.pick (unit1);
			text2.setText (unit2.toString());
			text2.setError (false);
		}
		adjust (1,val1.getValue());
	}
}
