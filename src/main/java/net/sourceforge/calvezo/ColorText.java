package net.sourceforge.calvezo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Custom composite TextField, 
 * which can be used to store 
 * undo-able changes to a text field.
 * 
 * This class can be used to build 
 * text field inputs which can be 
 * undone.  Text which has been changed, 
 * shows up in a different color and can 
 * be modified.
 */
public class ColorText extends TextField implements ActionListener, TextListener {
    Color changedColor, errorColor, unchangedColor;
public boolean changed        = false;
/**
 * True, if an error has been flagged.
 * @see #setError
 */
public boolean error          = false;
String          old;

/**
 * Construct a new ColorText, starting with the a specified value and size.
 * 
 @param value the initial value of the component
 @param columns the desired width of the component
 */
public ColorText( String value, int columns ) {
    super( value, columns );
    old = value;
    addTextListener(this);
    addActionListener(this);
    addKeyListener( new FindEscape() );
}

/**
 * Construct a new ColorText, starting with the a specified value.
 * 
 @param value the initial value of the component
 */
public ColorText( String value ) {
    super( value );
    old = value;
    addTextListener(this);
    addActionListener(this);
    addKeyListener( new FindEscape() );
}

/**
 * Construct a new ColorText.
 */
public ColorText() {
    // The default text is a single space, not empty.
    this(" ");
}

/**
 * Replace the current contents with a new value.
 * The new value is recorded as the current contents.
 */
public void setText(String text) {
    // old is set before super.setText, so any text event raised by it compares equal and does not
    // mark the field changed.
    old = text;
    changed = false;
    super.setText(old);
    repaint();
}

/**
 * Implement the ActionListener interface,
 * so that when the Enter key is pressed in this component,
 * the current changes are accepted.
 */
public void actionPerformed( ActionEvent evt ) {
    // Pressing Enter makes the typed text the new baseline that reset() and Escape restore.
    setText( getText() );
}

/**
 * Undo any changes which were made.
 */
public void reset() {
    setText(old);
}

/**
 * Accept the current contents as the "official" value
 * of the component.
 */
public void useCurrent() {
    setText(getText());
}

/**
 * Implement the TextListener interface,
 * so that if the contents of the component change,
 * then this component is marked changed.
 */
public void textValueChanged(TextEvent event) {
    // changed is only ever set here. Typing back the original text leaves it set until setText is
    // called.
    if (!old.equals( getText() )) {
        changed = true;
        repaint();
    }
}

/**
 * Override the paint method to set the foreground color based on
 * the current state of the component.
 */
public void paint( Graphics g ) {
    // Without a setForeground or setBackground so far, the colors are derived from the current
    // foreground here.
    if (errorColor == null) findColors();
    // Changed takes precedence over error, so an error only shows once the edits are accepted or
    // undone.
    if (changed) {
        super.setForeground(changedColor);
    } else if (error) {
        super.setForeground(errorColor);
    } else {
        super.setForeground(unchangedColor);
    }
    super.paint(g);
}

/**
 *   Find the appropriate colors for the changedColor and
 *   errorColor based on the current unchangedColor.
 */
void findColors() {
    unchangedColor = super.getForeground();
    Color norm = unchangedColor;
    // With no foreground available, the derived colors are left as they were.
    if (norm==null) return;
    float[] a = new float[3];
    Color.RGBtoHSB( norm.getRed(), norm.getGreen(), norm.getBlue(), a );
    // a[2] is HSB brightness. A white foreground has brightness 1.0 and gets changed color
    // (128,255,255); a black one has 0 and gets (0,68,222).
    if (a[2] > 0.5) {
        changedColor = new Color( 128, 255, 255 );
    } else {
        changedColor = new Color( 0, 68, 222 );
    }
    errorColor = Color.red;
}

/**
 * Over-ride the setForeground method so that when the forground color
 * is changed, then this class sets the new changedColor and errorColor automatically.
 */
public void setForeground( Color c ) {
    super.setForeground(c);
    findColors();
}

/**
 * Set the color of the component when the contents have been changed.
 * Note that if the component is currently indicating an error via the
 * setError(true) method, the changed color still takes precedence while
 * the contents are changed.
 */
public void setChangedColor(Color c) {
    // This lasts only until the next setForeground or setBackground, because findColors overwrites
    // it.
    changedColor = c;
}

/**
 * Over-ride the setBackground method so that when the background color
 * is changed, then this class sets the sets text to a conpatible color automatically.
 */
public void setBackground(Color c) {
    super.setBackground(c);
    float[] a = new float[3];
    Color.RGBtoHSB( c.getRed(), c.getGreen(), c.getBlue(), a );
    // Example: background (200,200,200) has brightness about 0.78, so the text turns black and the
    // changed color becomes (0,68,222).
    if (a[2] > 0.5) {
        setForeground(Color.black);
    } else {
        setForeground(Color.white);
    }
}

/**
 * Change the state of the "error" flag.  
 * @param e if <code>true</code>, turn the error flag on.  
 * If <code>false</code>, turn the error flag off.
 */
public void setError( boolean e ) {
    error = e;
    repaint();
}

/**
 * Return the status of the "error" flag.  
 * @return true, if the error flag is on, otherwise false.  
 */
public boolean getError() {
    return error;
}

/**
 * Restores the last accepted value when Escape is typed.
 */
class FindEscape extends KeyAdapter {
    public void keyTyped(KeyEvent e) {
        // VK_ESCAPE has the same value as the escape character, so comparing the typed char works.
        if (e.getKeyChar()==KeyEvent.VK_ESCAPE) {
            ColorText.this.setText(ColorText.this.old);
        }
    }
}

} // class ColorText
