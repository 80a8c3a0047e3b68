package net.sourceforge.calvezo;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
Runs a progam and prints output in a scrollable window
on screen.
*/
public class ProcessScroller extends JFrame implements ActionListener {

    Process process;
    JTextArea textArea;
    BufferedReader in1, in2;

    public static void main(String arg[])
    throws InterruptedException, IOException {
        for (int i = 0; i < arg.length; i++) {
            // Each argument is a separate command with its own window.
            new ProcessScroller(arg[i]);
        }
    }

/**
Create with string arg, which should be a command line.
*/
    public ProcessScroller(String s)
    throws IOException {
        // Runtime.exec splits the string on whitespace; no shell interprets quotes, pipes or "&&".
        this(Runtime.getRuntime().exec(s));
    }

/**
Create with an existing process. The constructor makes
two threads, one for STDOUT and one for STDERR.
*/
    public ProcessScroller(Process p) {
        super("Runing: " + p);

        process = p;

        // create TextArea
        textArea = new JTextArea(40, 80);
        textArea.setBackground(Color.black);
        textArea.setForeground(Color.white);
        textArea.append("output:\n");
        JScrollPane scroll = new JScrollPane(textArea );

        // make threads
        in1 = new BufferedReader(
            new InputStreamReader(p.getInputStream()));
        in2 = new BufferedReader(
            new InputStreamReader(p.getErrorStream()));
        // Stdout and stderr each get their own reader thread, so a full pipe on one stream cannot
        // stall the process while the other is read.
        Thread t = new Thread() {
            public void run() {
                String s;
                try {
                    while ( (s = in1.readLine()) != null) {
                        textArea.append(s + "\n");
                    }
                } catch (IOException e) {
                    System.out.println("*** Error " + e);
                }
            }
        };
        t.start();
        Thread t1 = new Thread() {
            public void run() {
                String s;
                try {
                    while ( (s = in2.readLine()) != null) {
                        // Both streams share one text area; the prefix tells stderr lines apart.
                        textArea.append("ERROR: " + s + "\n");
                    }
                } catch (IOException e) {
                    System.out.println("Error " + e);
                }
            }
        };

        // add objects to window
        t1.start();
        JButton button = new JButton("Quit");
        button.addActionListener(this);
        Container c = getContentPane();
        c.add(button, "North");
        c.add(scroll, "Center");

        // listen to program to see when it dies
        Thread t2 = new Thread() {
            // waitFor blocks this thread only. An interrupt also falls through to the title
            // change.
            public void run() {
                try {process.waitFor();}
                catch(InterruptedException e) {}
                setTitle("Finished: " + process);
            }
        };
        t2.start();

        // show window
        pack();
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        // Exits the whole VM, closing every window.
        System.exit(0);
    }
}
