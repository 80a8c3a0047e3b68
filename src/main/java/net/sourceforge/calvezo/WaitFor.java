package net.sourceforge.calvezo;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// Implements several common patterns for desired application behavior
	//including: exiting after all windows have closed, and other generic
	//synchronization

public class WaitFor extends WindowAdapter implements Runnable {

	public static int DEBUG = Debug.new_debug("WAITFOR","trace Waitfor's.");

	/**
	 * Holds Windows and Threads. When the set first becomes empty, the action runs.
	 */
	Set windows = new HashSet();
	private boolean up = true;
	private Thread watcher = null;
	Runnable action;
	
	// action is what to run when all windows go down

	public WaitFor (Runnable action) {
		this.action = action;
	}

	public WaitFor () {
		this (null);
	}
	
	public void setAction (Runnable action) {
		this.action = action;
	}

	// can be called from separate thread.
	public synchronized void add (Object w) {
		windows.add(w);
		if (w instanceof Window) ((Window) w).addWindowListener (this);
		// Adding a Thread starts the single watcher thread on first use. notifyAll wakes getThread
		// if it is waiting.
		if (w instanceof Thread) {
			if (watcher==null) {
				watcher = new Thread (this);
				watcher.start();
			}
			this.notifyAll ();
		}
		Debug.println (DEBUG,  "WaitFor added window "+w+", size = "+windows.size());
	}

	public synchronized void remove (Object w) {
		windows.remove (w);
		if (w instanceof Window) ((Window) w).removeWindowListener (this);
		Debug.println (DEBUG, "WaitFor removed window "+w+", size = "+windows.size());
		//if all windows have closed, exit.
		if (windows.isEmpty() && up) {
			//only do this the first time around
			up = false;
			if (action == null) System.exit (0);
			else {
				Thread t = new Thread (action);
				t.start ();
			}
		}
	}
	
	public boolean windowsUp () {
		return up;
	}
	
	//do the right thing when one of the windows is closed by the user
	public void windowClosing (WindowEvent e) {
		Window w = e.getWindow();
		// e.getSource() would also work;
		Debug.println (DEBUG, "WaitFor closeing "+w);
		remove (w);
	}
	
	//do the right thing when one of the windows is closed by the user
	public void windowClosed (WindowEvent e) {
		Debug.println (DEBUG, "WaitFor closed.");
		// windowClosing may already have removed this window. Removing it again cannot rerun the
		// action, because up is already false.
		windowClosing (e);
	}
	
	/**
	 * Blocks until the set holds a Thread, rechecking on notify or every 5 seconds. Returns null
	 * once the action has been started, as nothing is left to wait for.
	 */
	synchronized Thread getThread () {
		while (up) {
		for (Iterator i = windows.iterator(); i.hasNext();) {
		Object o = i.next ();
		if (o instanceof Thread) return (Thread) o;
		}
		try {
			this.wait (5000);
		} catch (InterruptedException e) {}
		}
		return null;
	}
	
	//join all the threads in the list,
	//deleting them from the list when done.
	public void run () {
		while (true) {
			Thread t = getThread ();
			if (t == null) return;
			try {
				// Waits up to one second per check, and removes the thread only once it has ended.
				// The loop ends once everything has ended, so the JVM can exit.
				t.join(1000);
				if (!t.isAlive()) remove (t);
			} catch (InterruptedException e) {}
		}
	}
}
