package net.sourceforge.calvezo;

import java.io.IOException;

/**
Thrown when trying to use a removable disk that's not there.
*/
public class NoDiskException extends IOException {
    /**
     * The message is passed unchanged as the detail message.
     */
    public NoDiskException(String s) {
        super(s);
    }
}
