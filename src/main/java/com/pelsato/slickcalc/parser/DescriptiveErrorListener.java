package com.pelsato.slickcalc.parser;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;

/**
 * Shared by lexer and parser: the first error stops the evaluation with a message that gives its
 * line, column and cause.
 */
public class DescriptiveErrorListener extends BaseErrorListener {
	public static final DescriptiveErrorListener INSTANCE = new DescriptiveErrorListener();

	@Override
	public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line,
			int charPositionInLine, String msg, RecognitionException e) {
		throw new ParseCancellationException("line " + line + ":" + charPositionInLine + " " + msg);
	}
}
