/*
 * Tests of the calculator's expression evaluator. The eval helper lexes and parses the input with
 * the generated LabeledExpr classes and visits the prog tree. Syntax errors become a
 * ParseCancellationException whose message starts with a line and column.
 */
package com.pelsato.slickcalc.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.junit.Test;

public class EvalVisitorTest {
	/**
	 * One visitor per test instance, so a name assigned in one eval call is still known in the
	 * next call of the same test.
	 */
	private final EvalVisitor eval = new EvalVisitor();

	private double eval(String input) {
		LabeledExprLexer lexer = new LabeledExprLexer(new ANTLRInputStream(input + "\n"));
		LabeledExprParser parser = new LabeledExprParser(new CommonTokenStream(lexer));
		// Dropping the default console listeners leaves the descriptive listener as the only one,
		// so an error raises its exception instead of being printed.
		lexer.removeErrorListeners();
		lexer.addErrorListener(DescriptiveErrorListener.INSTANCE);
		parser.removeErrorListeners();
		parser.addErrorListener(DescriptiveErrorListener.INSTANCE);
		return eval.visit(parser.prog());
	}

	@Test
	public void followsPrecedence() {
		assertEquals(14.0, eval("2+3*4"), 0);
		assertEquals(20.0, eval("(2+3)*4"), 0);
		assertEquals(1.0, eval("8-4-3"), 0);
		assertEquals(2.0, eval("8/2/2"), 0);
		assertEquals(18.0, eval("2*3^2"), 0);
	}

	@Test
	public void powerIsRightAssociativeAndBelowUnaryMinus() {
		// Right association: 2^(3^2) = 2^9 = 512.
		assertEquals(512.0, eval("2^3^2"), 0);
		// The minus binds to the 2 before the power, giving (-2)^2 = 4, while 0-2^2 takes the
		// power first.
		assertEquals(4.0, eval("-2^2"), 0);
		assertEquals(-4.0, eval("0-2^2"), 0);
		assertEquals(0.5, eval("2^-1"), 0);
		// The doubled minus reads as 2 - (-3) - 6 = -1.
		assertEquals(-1.0, eval("2--3-6"), 0);
	}

	@Test
	public void readsDecimalsPiAndSquareRoots() {
		assertEquals(0.75, eval(".5+0.25"), 0);
		assertEquals(5.0, eval("5."), 0);
		// Without brackets sqrt takes only the next number: sqrt(9) + 1 = 4.
		assertEquals(4.0, eval("sqrt9+1"), 0);
		assertEquals(3.0, eval("sqrt(4+5)"), 0);
		assertEquals(2 * Math.PI, eval("2*pi"), 0);
	}

	@Test
	public void assignmentsKeepNamedValues() {
		assertEquals(6.0, eval("a=2*3"), 0);
		assertEquals(7.0, eval("a+1"), 0);
		try {
			eval("b+1");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Unknown name: b", e.getMessage());
		}
	}

	@Test
	public void errorsGiveLineAndColumn() {
		// A dangling operator, two numbers in a row, an open bracket and an unknown character:
		// each must fail with a position.
		for (String bad : new String[] {"2+", "2 3", "(2", "2#3"}) {
			try {
				eval(bad);
				fail(bad);
			} catch (ParseCancellationException e) {
				assertEquals(bad, true, e.getMessage().startsWith("line 1:"));
			}
		}
	}
}
