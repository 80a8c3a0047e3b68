package net.sourceforge.calvezo;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

// Hides (and optionally disposes) every window of the group
	//as soon as one of them is closed

public class WindowGroup extends WindowAdapter {

	Vector windows = new Vector ();
	boolean up = true;
	int action;
	
	/**
	 * Values for action. Any other value only hides the windows.
	 */
	public static int CLOSE_ALL = 1;
	public static int CLOSE_AND_DISPOSE_ALL = 2;

	public WindowGroup () {
		action = CLOSE_AND_DISPOSE_ALL;
	}

	public WindowGroup (int action) {
		this.action = action;
	}
	
	public void setAction (int action) {
		this.action = action;
	}

	public void add (Window w) {
		windows.add (w);
		w.addWindowListener (this);
	}

	public void remove (Window w) {
		windows.remove (w);
		w.removeWindowListener (this);
	}

	public void windowClosing (WindowEvent e) {
	// up is tested and cleared under the lock, so only the first closing event acts. Events from
	// the dispose calls below then return early.
	synchronized (this) {
		//make sure we don't recall ourselves from dispose() calls below
		//HOWEVER, once the first one comes in, should set up to false
		//before dispose calls
	    if (!up) return;
		up = false;
	}
		for (int i=0; i<windows.size();i++) {
			Window w = (Window) windows.elementAt (i);
			w.setVisible (false);
			if (action == CLOSE_AND_DISPOSE_ALL) w.dispose();
		}
	}
	
	//do the right thing when one of the windows is closed by the user
	public void windowClosed (WindowEvent e) {
		windowClosing (e);
	}
	
	public void openAll () {
		// Re-arms the group so the next close hides everything again.
		up = true;
		for (int i=0; i<windows.size();i++) {
			Window w = (Window) windows.elementAt (i);
			w.setVisible (true);
		}
	}
}
