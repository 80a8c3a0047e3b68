package com.pelsato.slickcalc.parser;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link LabeledExprParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface LabeledExprVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by the {@code Id}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitId(@NotNull LabeledExprParser.IdContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Unary}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitUnary(@NotNull LabeledExprParser.UnaryContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Num}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNum(@NotNull LabeledExprParser.NumContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Assign}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAssign(@NotNull LabeledExprParser.AssignContext ctx);

	/**
	 * Visit a {@link LabeledExprParser.ProgContext} parse tree.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitProg(@NotNull LabeledExprParser.ProgContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Blank}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitBlank(@NotNull LabeledExprParser.BlankContext ctx);

	/**
	 * Visit a parse tree produced by the {@code PrintExpr}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPrintExpr(@NotNull LabeledExprParser.PrintExprContext ctx);

	/**
	 * Visit a parse tree produced by the {@code AddSub}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAddSub(@NotNull LabeledExprParser.AddSubContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Parens}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParens(@NotNull LabeledExprParser.ParensContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Num2}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNum2(@NotNull LabeledExprParser.Num2Context ctx);

	/**
	 * Visit a parse tree produced by the {@code Special}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitSpecial(@NotNull LabeledExprParser.SpecialContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Pow}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPow(@NotNull LabeledExprParser.PowContext ctx);

	/**
	 * Visit a parse tree produced by the {@code Pi}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPi(@NotNull LabeledExprParser.PiContext ctx);

	/**
	 * Visit a parse tree produced by the {@code MulDiv}
	 * labeled alternative.
	 *
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitMulDiv(@NotNull LabeledExprParser.MulDivContext ctx);
}
