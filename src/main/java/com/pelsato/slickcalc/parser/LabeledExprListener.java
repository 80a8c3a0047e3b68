package com.pelsato.slickcalc.parser;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link LabeledExprParser}.
 */
public interface LabeledExprListener extends ParseTreeListener {
	/**
	 * Enter a parse tree produced by the {@code Id}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterId(@NotNull LabeledExprParser.IdContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Id}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitId(@NotNull LabeledExprParser.IdContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Unary}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterUnary(@NotNull LabeledExprParser.UnaryContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Unary}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitUnary(@NotNull LabeledExprParser.UnaryContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Num}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterNum(@NotNull LabeledExprParser.NumContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Num}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitNum(@NotNull LabeledExprParser.NumContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Assign}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterAssign(@NotNull LabeledExprParser.AssignContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Assign}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitAssign(@NotNull LabeledExprParser.AssignContext ctx);

	/**
	 * Enter a {@link LabeledExprParser.ProgContext} parse tree.
	 *
	 * @param ctx the parse tree
	 */
	void enterProg(@NotNull LabeledExprParser.ProgContext ctx);

	/**
	 * Exit a {@link LabeledExprParser.ProgContext} parse tree.
	 *
	 * @param ctx the parse tree
	 */
	void exitProg(@NotNull LabeledExprParser.ProgContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Blank}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterBlank(@NotNull LabeledExprParser.BlankContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Blank}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitBlank(@NotNull LabeledExprParser.BlankContext ctx);

	/**
	 * Enter a parse tree produced by the {@code PrintExpr}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterPrintExpr(@NotNull LabeledExprParser.PrintExprContext ctx);

	/**
	 * Exit a parse tree produced by the {@code PrintExpr}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitPrintExpr(@NotNull LabeledExprParser.PrintExprContext ctx);

	/**
	 * Enter a parse tree produced by the {@code AddSub}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterAddSub(@NotNull LabeledExprParser.AddSubContext ctx);

	/**
	 * Exit a parse tree produced by the {@code AddSub}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitAddSub(@NotNull LabeledExprParser.AddSubContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Parens}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterParens(@NotNull LabeledExprParser.ParensContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Parens}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitParens(@NotNull LabeledExprParser.ParensContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Num2}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterNum2(@NotNull LabeledExprParser.Num2Context ctx);

	/**
	 * Exit a parse tree produced by the {@code Num2}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitNum2(@NotNull LabeledExprParser.Num2Context ctx);

	/**
	 * Enter a parse tree produced by the {@code Special}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterSpecial(@NotNull LabeledExprParser.SpecialContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Special}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitSpecial(@NotNull LabeledExprParser.SpecialContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Pow}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterPow(@NotNull LabeledExprParser.PowContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Pow}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitPow(@NotNull LabeledExprParser.PowContext ctx);

	/**
	 * Enter a parse tree produced by the {@code Pi}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterPi(@NotNull LabeledExprParser.PiContext ctx);

	/**
	 * Exit a parse tree produced by the {@code Pi}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitPi(@NotNull LabeledExprParser.PiContext ctx);

	/**
	 * Enter a parse tree produced by the {@code MulDiv}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void enterMulDiv(@NotNull LabeledExprParser.MulDivContext ctx);

	/**
	 * Exit a parse tree produced by the {@code MulDiv}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 */
	void exitMulDiv(@NotNull LabeledExprParser.MulDivContext ctx);
}
