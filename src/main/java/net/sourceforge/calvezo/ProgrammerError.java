/*
 * Unchecked error that can carry the throwable behind it, printing that cause's trace after its
 * own.
 */
package net.sourceforge.calvezo;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
A programmer error, optionally wrapping the throwable that caused it.
*/
public class ProgrammerError extends Error {
    public Throwable from = null;
    public ProgrammerError(String s) {
        super(s);
    }
    /**
     * Keeps t in from so each printStackTrace variant appends t's trace after this error's own.
     */
    public ProgrammerError(Throwable t) {
        super(t.getMessage() + "\n" +
            "Please contact programmer.");
        from = t;
    }
    public void printStackTrace() {
        super.printStackTrace(System.err);
        System.err.println("Error was in response to:");
        // The header line prints even when from is null, as it is after the String constructor.
        if (from != null) {
            from.printStackTrace();
        }
    }
    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
        s.println("Error was in response to:");
        if (from != null) {
            from.printStackTrace(s);
        }
    }
    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        s.println("Error was in response to:");
        if (from != null) {
            from.printStackTrace(s);
        }
    }
}
