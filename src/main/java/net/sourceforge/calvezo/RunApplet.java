/*
 * Shows each named applet class in its own frame: the class is instantiated reflectively,
 * initialised, added, shown, then started, and Quit stops, destroys and exits.
 */
package net.sourceforge.calvezo;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;

/**
For applets.
*/
class RunApplet extends Frame {
    Button quit;
    Applet sample;
    RunApplet(String s, Class c)
        throws IllegalAccessException, InstantiationException {

        super(s);
        setBackground(Color.black);
        setForeground(Color.white);

        setLayout(new BorderLayout());
        quit = new Button("Quit");
        add("North", quit);

        // c needs an accessible no-argument constructor and must extend Applet, or newInstance or
        // the cast fails.
        sample = (Applet)c.newInstance();
        sample.init();
        this.add("Center", sample);

        pack();
        show();
        validate();
        sample.start();
    }
    public boolean action(Event event, Object arg) {
        boolean handled = false;
        if (event.target == quit) {
            sample.stop();
            sample.destroy();
            System.exit(0);
            handled = true;
        }
        return handled;
    }
    public static void main(String args[])
        throws IllegalAccessException, InstantiationException,
        ClassNotFoundException {
        // One frame per argument; System.exit from any frame's Quit ends all of them.
        for (int i = 0; i < args.length; i++) {
            Class c = Class.forName(args[i]);
            new RunApplet(
                args[i] + " Applet", c);
        }
    }
}
