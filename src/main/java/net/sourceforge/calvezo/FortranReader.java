package net.sourceforge.calvezo;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads numbers from text laid out as Fortran writes it: fields separated by blanks or commas,
 * which may run over several lines. A double may have a D exponent, as in 1.5D3.
 */
public class FortranReader {
    private final BufferedReader in;
    /** The current line, or null when the next read starts a new one. */
    private String line;
    private int pos;
    private int lineNumber;

    public FortranReader(InputStream stream) throws IOException {
        this(new InputStreamReader(stream));
    }

    public FortranReader(Reader r) {
        in = new BufferedReader(r);
    }

    /** The number of the current line, counting from 1. */
    public int getLineNumber() {
        return lineNumber;
    }

    /**
     * Reads the next integer field.
     * @param acrossLines if true, the field may be on a later line; if false, it must be on the
     *        current line.
     */
    public int readInt(boolean acrossLines) throws IOException {
        String field = nextField(acrossLines);
        try {
            return Integer.parseInt(field);
        } catch (NumberFormatException e) {
            throw new IOException("Line " + lineNumber + ": not an integer: " + field);
        }
    }

    /** Reads the next floating point field, on this line or a later one. */
    public double readDouble() throws IOException {
        String field = nextField(true);
        try {
            return Double.parseDouble(field.replace('D', 'E').replace('d', 'e'));
        } catch (NumberFormatException e) {
            throw new IOException("Line " + lineNumber + ": not a number: " + field);
        }
    }

    /**
     * Returns the rest of the current line, or the next whole line when the current one is done
     * with; null at the end of the input. The next read starts on a new line.
     */
    public String readLine() throws IOException {
        String rest = (line == null) ? nextLine() : line.substring(pos);
        line = null;
        return rest;
    }

    private String nextLine() throws IOException {
        String s = in.readLine();
        if (s != null) {
            lineNumber++;
        }
        return s;
    }

    private String nextField(boolean acrossLines) throws IOException {
        for (;;) {
            if (line != null) {
                while (pos < line.length() && isSeparator(line.charAt(pos))) {
                    pos++;
                }
                if (pos < line.length()) {
                    int start = pos;
                    while (pos < line.length() && !isSeparator(line.charAt(pos))) {
                        pos++;
                    }
                    return line.substring(start, pos);
                }
                if (!acrossLines) {
                    throw new IOException("Line " + lineNumber + ": no more fields");
                }
            }
            line = nextLine();
            pos = 0;
            if (line == null) {
                throw new EOFException("End of input after line " + lineNumber);
            }
        }
    }

    private static boolean isSeparator(char c) {
        return c == ',' || Character.isWhitespace(c);
    }
}
