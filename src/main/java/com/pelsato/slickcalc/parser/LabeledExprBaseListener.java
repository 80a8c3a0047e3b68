package com.pelsato.slickcalc.parser;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link LabeledExprListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class LabeledExprBaseListener implements LabeledExprListener {
	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterId(@NotNull LabeledExprParser.IdContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitId(@NotNull LabeledExprParser.IdContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterUnary(@NotNull LabeledExprParser.UnaryContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitUnary(@NotNull LabeledExprParser.UnaryContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterNum(@NotNull LabeledExprParser.NumContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitNum(@NotNull LabeledExprParser.NumContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterAssign(@NotNull LabeledExprParser.AssignContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitAssign(@NotNull LabeledExprParser.AssignContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterProg(@NotNull LabeledExprParser.ProgContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitProg(@NotNull LabeledExprParser.ProgContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterBlank(@NotNull LabeledExprParser.BlankContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitBlank(@NotNull LabeledExprParser.BlankContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterPrintExpr(@NotNull LabeledExprParser.PrintExprContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitPrintExpr(@NotNull LabeledExprParser.PrintExprContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterAddSub(@NotNull LabeledExprParser.AddSubContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitAddSub(@NotNull LabeledExprParser.AddSubContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterParens(@NotNull LabeledExprParser.ParensContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitParens(@NotNull LabeledExprParser.ParensContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterNum2(@NotNull LabeledExprParser.Num2Context ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitNum2(@NotNull LabeledExprParser.Num2Context ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterSpecial(@NotNull LabeledExprParser.SpecialContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitSpecial(@NotNull LabeledExprParser.SpecialContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterPow(@NotNull LabeledExprParser.PowContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitPow(@NotNull LabeledExprParser.PowContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterPi(@NotNull LabeledExprParser.PiContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitPi(@NotNull LabeledExprParser.PiContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterMulDiv(@NotNull LabeledExprParser.MulDivContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitMulDiv(@NotNull LabeledExprParser.MulDivContext ctx) {
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void enterEveryRule(@NotNull ParserRuleContext ctx) { }

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void exitEveryRule(@NotNull ParserRuleContext ctx) { }

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void visitTerminal(@NotNull TerminalNode node) { }

	/**
	 * {@inheritDoc}
	 *
	 * <p>This implementationd does nothing</p>
	 */
	@Override
	public void visitErrorNode(@NotNull ErrorNode node) { }
}
