package net.sourceforge.calvezo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/** A menu item that shows the Debug frame.  To include it, add it
    to a menu, for example:
<PRE>
    menu = new JMenu("File");
    menu.setMnemonic('f');
    menu.add(new DebugMenu());
</PRE>
 */
public class DebugMenu  extends JMenuItem implements ActionListener {
  public DebugMenu()  { 
    super("Debug");
    setMnemonic('d');
    // The item listens to its own action, so choosing it always opens the Debug frame.
    addActionListener(this);
  }
  public void actionPerformed (ActionEvent e)  {
    Debug.showFrame();
  }
}
