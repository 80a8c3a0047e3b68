package net.sourceforge.calvezo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
An applet that's nicer (than he should be?).

Get the dimensions right:
<pre>
public Dimension getPreferredSize() {
    return new Dimension(300,400);
}
</pre>
And do something like:
<pre>
// override this:
public void abstract mouseClicked(MouseEvent e);

public void run() {
    try {
        while (true) {
            repaint();
            Thread.sleep(dt);
        }
    } catch (InterruptedException e) {
    }
}

public void start() {
    Thread run = new Thread(this);
    run.start();
}
</pre>
*/
public abstract class NiceApplet extends Applet {

    /**
     * Names sit at even indices with each value right after; null means every lookup goes to the
     * page.
     */
    private String p[] = null;

/**
Tell applet to pretend that its parameters are as in this
array, rather than get them from the web page. Array should
hold names and values in alternating elements.
*/
    public void setParameter(String[] p) {
        this.p = p;
    }

/**
Set up with getParameter(). The default is black background
with white foreground. You can override methods in these
colors you like.
*/
    public void init() {
        try {
            String s = getParameter("background");
            // A missing parameter reaches parseInt as null and throws NumberFormatException, so it
            // falls back to black. The value is hex RGB, e.g. "ff0000" gives red.
            int c = Integer.parseInt(s, 16);
            setBackground(new Color(c));
        } catch (NumberFormatException nfe) {
            setBackground(Color.black);
        }
        try {
            int c = Integer.parseInt(getParameter("foreground"), 16);
            setForeground(new Color(c));
        } catch (NumberFormatException nfe) {
            setForeground(Color.white);
        }
    }

/**
Look for parameter preset by setParameter(), the default
method if it's not there.
*/
    public String getParameter(String name) {
        if (p != null) {
            // The first matching name wins, and the value must follow it in the array.
            for (int i = 0; i < p.length; i += 2) {
                if (name.equals(p[i])) {
                    return p[i + 1];
                }
            }
        }
        String s = null;
        try {
            // With no applet stub, as when run through application(), the superclass call throws
            // NullPointerException; that is treated as "not found".
            s = super.getParameter(name);
        } catch (NullPointerException e) {
        }
        return s;
    }

/**
Look up parameter, with default value if not found.

<p>A special case: if the value is intended to be a shell script
with "&&"'s, it helps to know where to break the line.
Put a ";" at the proposed line breaks.  (The ";" is kept and
a newline inserted after it.)
*/
    public String getParameter(String name, String def) {
        String val = getParameter(name);
        if (val == null) {
            val = def;
        }
        // After a newline goes in behind the ';' at i, the search resumes at i+2, past both, so
        // each ';' is handled once. For example, "a;b" becomes "a;\nb".
        for (int i = 0;
                ( i = val.indexOf(';', i) ) >= 0;
                i += 2) {
            val = val.substring(0, i+1) + "\n" +
                val.substring(i+1);
        }
        return val;
    }

/**
Describe the color parameters.
*/
    public String[][] getParameterInfo() {
        String info[][] = {
            {"background", "Color", "background color"},
            {"foreground", "Color", "Foreground Color."},
        };
        return info;
    }

/**
Generic description of the applet.
*/
    public String toString() {
        return "<an applet>";
    }

/**
Run as application, instead of applet.
*/
    public void application() {
        Frame f = new Frame();
        f.setLayout(new BorderLayout());
        Button quit = new QuitButton();
        f.add("North", quit);

        // init runs before the frame is packed, so the colors are set first; start runs only after
        // the frame is shown.
        this.init();
        f.add("Center", this);
        f.pack();
        f.show();
        f.validate();
        this.start();
    }

    public static void main(String[] args) {
        System.out.println(
"Override: \n" +
"public static void main(String[] args) {\n" +
"    NiceApplet a = new NiceApplet();\n" +
"    a.application();"
        );
    }

    /**
     * Follows the browser lifecycle, stop then destroy, before exiting the whole VM.
     */
    class QuitButton extends Button implements ActionListener {
        QuitButton() {
            super("quit");
            addActionListener(this);
        }
        public void actionPerformed(ActionEvent e) {
            NiceApplet.this.stop();
            NiceApplet.this.destroy();
            System.exit(0);
        }
    }
}
