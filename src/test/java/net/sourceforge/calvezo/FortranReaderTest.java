/*
 * Tests of the free-format number reader and its echoing subclass. Values are separated by commas
 * or spaces, and doubles may use a D exponent. The line count follows the reader's position.
 * DebugFortran also writes each value it reads to output1, after the line number it came from.
 */
package net.sourceforge.calvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class FortranReaderTest {
	@Test
	public void debugFortranEchoesWhatItReads() throws IOException {
		DebugFortran in = new DebugFortran(new ByteArrayInputStream(" 1, 2\n\n 3.5D1  -2.5d-1\nTitle line\n7 8 rest\n".getBytes()));
		StringWriter out = new StringWriter();
		in.output1 = new PrintWriter(out, true);
		assertEquals(1, in.readInt());
		assertEquals(2, in.readInt());
		assertEquals(35.0, in.readDouble(), 0);
		assertEquals(-0.25, in.readDouble(), 0);
		assertEquals("", in.readLine());
		assertEquals("Title line", in.readLine());
		assertEquals(7, in.readInt());
		// The remainder keeps its leading space.
		assertEquals(" 8 rest", in.readLine());
		assertEquals(String.format("1) 1%n1) 2%n3) 35.0%n3) -0.25%n3) %n4) Title line%n5) 7%n5)  8 rest%n"), out.toString());
	}

	@Test
	public void fieldsRunOverLinesOnlyWhenAsked() throws IOException {
		// The empty field between the two commas is skipped, so the second readInt gets 2.
		FortranReader in = new FortranReader(new StringReader("1,,2\n3\nx\n"));
		assertEquals(1, in.readInt(false));
		assertEquals(2, in.readInt(false));
		try {
			// With false the reader stays on its line, so an exhausted line is an error rather
			// than a move to the next.
			in.readInt(false);
			fail();
		} catch (IOException e) {
			assertEquals("Line 1: no more fields", e.getMessage());
		}
		assertEquals(3, in.readInt(true));
		assertEquals(2, in.getLineNumber());
		try {
			in.readDouble();
			fail();
		} catch (IOException e) {
			assertEquals("Line 3: not a number: x", e.getMessage());
		}
		try {
			// Reaching the end of the input throws EOFException and leaves the line count at 3.
			in.readInt(true);
			fail();
		} catch (EOFException e) {
			assertEquals(3, in.getLineNumber());
		}
	}
}
