/*
 * Wraps a FortranReader so each int, double or line read is echoed as "<line number>) <value>"
 * before being returned to the caller.
 */
package net.sourceforge.calvezo;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;

/**
 * A FortranReader which echoes each value it reads,
 * prefixed with the current line number, to an output.
 */
public class
DebugFortran
	extends FortranReader
{
public PrintWriter output1;
public PrintStream output2 = System.out;
public DebugFortran( InputStream stream ) throws IOException {
    super (stream);
}

public DebugFortran( Reader r ) {
    super (r);
}

/**
 * Writes to output1 when it is set, otherwise to output2; with both null the message is dropped.
 */
void println( String s ) {
    if (output1!=null) {
        output1.println(s);
    } else if (output2!=null) {
        output2.println(s);
    }
}

/**
 * For example, reading 42 when getLineNumber() gives 7 prints "7) 42".
 */
public int readInt() throws IOException {
    int value = super.readInt(true);
    println(getLineNumber()+") "+value);
    return value;
}

public double readDouble() throws IOException {
    double value = super.readDouble();
    println(getLineNumber()+") "+value);
    return value;
}

public String readLine() throws IOException {
    String value = super.readLine();
    println(getLineNumber()+") "+value);
    return value;
}

} //end DebugFortran
