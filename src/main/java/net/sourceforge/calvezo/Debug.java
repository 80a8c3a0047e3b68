package net.sourceforge.calvezo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.BitSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * Class for enabling and disabling debug control.
 * Debug messages are controlled by debug flags,
 * which are entries of a BitSet.  Use
 * <pre>
 * Debug.new_debug(<i>string</i>, <i>string</i>);
 * </pre>
 * to create a new debug flag.
 * <p>
 * This class also controls two other interesting
 * features, indenting and output stream.
 * 
 */

public class
Debug implements ItemListener
{
    // Debug keeps several different things going.  There is
    // a JFileChooser, which is used to select an output file;
    // there is JPanel, which contains a list of JCheckBoxes,
    // one for each flag; and there is a JFrame for
    // holding that JPanel.

private static JFileChooser chooser;
private static JFrame       frame;
	    
private static JPanel       panel;

/**
 * Static "all" Debug Flags.
 * Whenever a Debug flag calls the constructor,
 * it is added to this Vector.
 */
static  Vector allFlags  = new Vector();
/**
 * Debug flag for controlling the amount and 
 * kind of debugging.
 */
static public int DEBUG  = new_debug( "DEBUG", "Trace debug flags.");

/**
 * Static variable, indicating which things are on/off.
 */
static BitSet flags  = new BitSet();

/**
 * Static stream
 */
static PrintStream out = System.out;

/**
 * The current indentation level used by println.
 * It is changed by the amount passed to incIndent.
 */
static int indent = 0;

/**
 * Return the status off all of the flags.
 */
static public BitSet getFlags() {
    // This returns the live set, not a copy. Edits through it change check() results until clear()
    // replaces the set.
    return flags;
}

/**
 * Turn on all of the flags indicated by a 1 in 
 * the BitSet.
 * Any flag positions with a 0 will be unchanged.
 */
static public void setFlags( BitSet v ) {
    // or() only adds bits; flags already on stay on.
    flags.or(v);
    println(DEBUG,"Setting Debug flag = "+v);
}

/**
 * Turns on the flag.  To turn it off, use unsetFlag(int).
 */
static public void setFlag( int i ) {
    flags.set(i);
    // i must be an index returned by new_debug. elementAt throws for any other value, after the
    // bit is already set.
    println(DEBUG,"Setting Debug flag: "+allFlags.elementAt(i));
}

/**
 * Turn off all of the flags indicated by a 1 in
 * the BitSet.
 * Any flag positions with a 0 will be unchanged.
 */
static public void unsetFlags(BitSet v) {
    flags.andNot(v);
    println(DEBUG,"Clearing Debug flags = "+v);
}

/**
 * Turn off all of the debug flags.
 */
static public void clear() {
    // This swaps in a new BitSet, so a set obtained earlier from getFlags() no longer affects
    // check().
    flags = new BitSet(flags.length());
    println(DEBUG,"Clearing all Debug flags");
}

/**
 * Turn off the flag.
 */

static public void unsetFlag(int i) {
    flags.clear(i);
    println(DEBUG,"Clearing Debug flag: "+allFlags.elementAt(i));
}

/**
 * Turn on the flag named by the string.
 */
static public void setFlag( String s ) {
    for (int i=0; i<allFlags.size(); i++) {
        Debug d = (Debug)allFlags.elementAt(i);
        // Names match case-insensitively, and every flag with that name is set. An unknown name is
        // ignored without notice.
        if (s.equalsIgnoreCase(d.name)) {
            flags.set( d.flagIndex );
            println(DEBUG,"Setting Debug flag "+d);
        }
    }
}

/**
 * Turn off the flag named by the string.
 */
static public void unsetFlag(String s) {
    for (int i=0; i<allFlags.size(); i++) {
        Debug d = (Debug)allFlags.elementAt(i);
        if (s.equalsIgnoreCase(d.name)) {
            flags.clear( d.flagIndex );
            println(DEBUG,"Clearing Debug flag "+d);
        }
    }
}

/**
 * Turn on multiple flags, specified as a comma separated list
 * of flag names.
 */
static public void setFlags( String s ) {
    // Example: "io, net" calls setFlag("io") and then setFlag("net"). A string with no comma is
    // trimmed and passed whole.
    int old = -1;
    int idx = s.indexOf(',');
    while (idx>=0) {
        setFlag( s.substring(old+1,idx).trim() );
        old = idx;
        idx = s.indexOf(',',old+1);
    }
    setFlag( s.substring(old+1).trim() );
}

/**
 * Turn off multiple flags, specified as a comma
 * separated list of flag names.
 */
static public void unsetFlags( String s ) {
    int old = -1;
    int idx = s.indexOf(',');
    while (idx>=0) {
        unsetFlag( s.substring(old+1,idx).trim() ); 
        old = idx;
        idx = s.indexOf(',',old+1);
    }
    unsetFlag( s.substring(old+1).trim() );
}
/**
 * Return TRUE if the specified Debug flag
 * is turned on, or if the index is negative.
 * <pre>
 * if (Debug.check(<i>flag</i>)) {
 *     ... do stuff ...
 * }
 * </pre>
 */
static public boolean check( int i ) {
    // A negative index always passes. The println(-1, ...) calls rely on this for unconditional
    // output.
    if (i < 0) return true;
    return flags.get(i);
}

//--------------------------------------------------
//Part II
//Creating and managing debug flags.
//--------------------------------------------------

/**
 * The name of a particular debugging flag.
 */
String name;
/**
 * The description of what this debugging flag is controlling.
 */
String description;
/**
 * The BitSet index of this debugging flag.  This is the value
 * returned by the static creation method.
 */
int flagIndex;

/**
 * private constructor
 */
private Debug( String name, String description ) {
    this.name        = name;
    this.description = description;
    synchronized(allFlags) {
        // The index equals the position in allFlags, so allFlags.elementAt(i) is the flag with
        // index i. The first flag created, DEBUG, gets 0.
        flagIndex = allFlags.size();
        allFlags.add(this);
    }
    singleton = new Introspection();
}

/**
 * Set a new debug flag and return the index in the BitSet of the flag.
 * Optionally set this new flag.
 */
static public synchronized 
int new_debug( String name, String description, boolean set ) {
    int d = new_debug(name, description);
    if (set) {
        setFlag( d );
    }
    return d;
}

/**
 * Set a new debug flag and return the index in the BitSet
 * of the flag.  To set this flag,
 * <pre>
 * Debug.setFlag( <i>index</i> );
 * </pre>
 */
static public synchronized int new_debug( String name, String description ) {
    Debug d = new Debug(name, description );
    // Once the frame exists, new flags are added to its panel as they are created.
    if (frame != null) {
        println(DEBUG,"Adding "+name+" to frame.");
        panel.add(d.getCheckBox());
    }
    return d.flagIndex;
}

/**
 * Print the message on its own line, indented,
 * if the given flag is turned on.
 */
static public void println( int l, String s ) {
    if (check(l)) {
        indent();
        out.println(s);
        out.flush();
    }
}
/**
 * Print the message if the given flag is turned on.
 */
static public void print( int l, String s ) {
    if (check(l)) {
        out.print(s);
        out.flush();
    }
}

/**
 * Print the appropriate amount of 
 * indentation.
 */
static public void indent() {
    // Each level prints "' ". A zero or negative indent prints nothing.
    for (int i=0; i<indent; i++) out.print("' ");
}

/**
 * Increase the state of the debug indentation.
 */
static public void incIndent( int d ) {
    indent += d;
}

static public void listFlags() {
  for (int i=0; i<allFlags.size(); i++) {
    Debug d = (Debug)allFlags.elementAt(i);
    println( d.flagIndex, "Debug "+d);
  }
}

static public void error( Throwable e ) {
  System.err.println( "Exception "+e );
  // Errors go to System.err as well as the debug stream, so they are seen even when the debug
  // output goes to a file.
  out.println( "Exception "+e );
  e.printStackTrace( out );
  out.flush();
}

static public void setFile( String s ) throws FileNotFoundException {
  setFile( s, false );
}

static public void setFile( String s, boolean append )
                              throws FileNotFoundException {
  // FileNotFoundException is an IOException, so an open failure is caught here and reported. The
  // previous stream then stays in use.
  try {
    PrintStream out2 = new PrintStream( new FileOutputStream( s, append ) );
    setOut( out2 );
  } catch ( IOException ex ) {
    println(-1, "Trouble with output file: "+s );
    error( ex );
  }
}

static public void setFile( File file ) {
  try {
    PrintStream out2 = new PrintStream( new FileOutputStream( file ) );
    setOut( out2 );
  } catch ( IOException ex ) {
    println(-1, "Trouble with output file: "+file.getPath() );
    error( ex );
  }
}

static public void setOut( PrintStream out2 ) {
  // This line goes to the old stream before it is closed. System.out is never closed.
  println( -1, "Closing debug output stream.  "+(new java.util.Date()) );
  if (out!=System.out) {
    out.flush();
    out.close();
  }
  out = out2;
  println( -1, "Debug stream opened.  "+(new java.util.Date()) );
}

static public void exit( int i ) {
  if (out!=System.out) {
    println( -1, "Debug stream closed.  "+(new java.util.Date()) );
    out.flush();
    out.close();
    out = System.out;
  }
  System.exit( i );
}

public String toString() {
    // The index is shown in hex, so flag 26 prints as "1a name: description".
    return Long.toHexString(flagIndex)+" "+name+": "+description;
}

public static JPanel getPanel() {
	// Each call builds a new panel with new check boxes. This local shadows the static panel.
	JPanel panel = new JPanel();
	panel.setBorder( BorderFactory.createBevelBorder(BevelBorder.LOWERED) );
	panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
	
	for (int i=0; i<allFlags.size(); i++) {
	    final Debug flag = (Debug)allFlags.elementAt(i);
        panel.add(flag.getCheckBox());
	}
	return panel;
}

public static JFrame showFrame() {
	// This uses the same lock as the Debug constructor. The frame is built once, and later calls
	// only show it again.
	synchronized(allFlags) {
		if (frame==null) {
			frame = new JFrame( "Debugging Flags" );
			chooser = new JFileChooser();
			panel   = getPanel();
			JScrollPane scroll = new JScrollPane( panel );
			frame.getContentPane().add(scroll,BorderLayout.CENTER);
			frame.pack();
			
			JButton button = new JButton( "Send Output to..." );
			button.addActionListener(new ActionListener() 	{
				public void actionPerformed(ActionEvent e) {
					int returnVal = chooser.showOpenDialog(frame);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						File file = chooser.getSelectedFile();
						Debug.setFile(file);
					}
				}
			});
			panel.add(button);
		}
		frame.setVisible(true);
	}
	return frame;
}
/**
 * Return a check box associated with this debugging flag.
 */
public JCheckBox getCheckBox() {
    // The box shows the flag's state at creation. It is not updated when the flag is changed
    // elsewhere.
    JCheckBox box = new JCheckBox(name+": "+description, check(flagIndex));
    box.addItemListener(this);
    return box;
}
public void itemStateChanged(ItemEvent e) {
    // Every check box for this flag reports to this same Debug object, so ticking any of them sets
    // or clears the shared bit.
    if (e.getStateChange()==ItemEvent.SELECTED) {
        setFlag(flagIndex);
    } else {
        unsetFlag(flagIndex);
    }
}

Introspection singleton;
class Introspection {
    protected void finalize() {
        println(DEBUG,"Debugging Class has been garbage collected.");
    }
}

} //end Debug
