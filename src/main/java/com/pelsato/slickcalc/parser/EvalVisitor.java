/*
 * Computes a double for each node of the labeled-expression parse tree, from the bottom up: each
 * visit method calls visit() on its child nodes and combines their values. Assignments write into
 * memory, so a later entry can read a name only if the same visitor instance evaluated the
 * assignment.
 */
package com.pelsato.slickcalc.parser;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates an entry to a double. Assignments keep named values for later entries of the same
 * visitor.
 */
public class EvalVisitor extends LabeledExprBaseVisitor<Double> {
	/**
	 * Keyed by the identifier's text; assigning to a name that already exists overwrites its
	 * value.
	 */
	private final Map<String, Double> memory = new HashMap<>();

	/** The value of the last statement. */
	@Override
	public Double visitProg(LabeledExprParser.ProgContext ctx) {
		// Stays null when the program has no statements.
		Double value = null;
		for (LabeledExprParser.StatContext stat : ctx.stat()) {
			value = visit(stat);
		}
		return value;
	}

	@Override
	public Double visitPrintExpr(LabeledExprParser.PrintExprContext ctx) {
		return visit(ctx.expr());
	}

	@Override
	public Double visitAssign(LabeledExprParser.AssignContext ctx) {
		Double value = visit(ctx.expr());
		memory.put(ctx.ID().getText(), value);
		return value;
	}

	@Override
	public Double visitId(LabeledExprParser.IdContext ctx) {
		String id = ctx.ID().getText();
		// Tested with containsKey, so an unassigned name fails here and the message gives the
		// name.
		if (!memory.containsKey(id)) {
			throw new IllegalArgumentException("Unknown name: " + id);
		}
		return memory.get(id);
	}

	@Override
	public Double visitNum(LabeledExprParser.NumContext ctx) {
		// Integer literals are parsed as doubles, so digits beyond the int range do not overflow.
		return Double.valueOf(ctx.INT().getText());
	}

	@Override
	public Double visitNum2(LabeledExprParser.Num2Context ctx) {
		return Double.valueOf(ctx.DOUBLE().getText());
	}

	@Override
	public Double visitPi(LabeledExprParser.PiContext ctx) {
		return Math.PI;
	}

	@Override
	public Double visitParens(LabeledExprParser.ParensContext ctx) {
		return visit(ctx.expr());
	}

	@Override
	public Double visitUnary(LabeledExprParser.UnaryContext ctx) {
		return -visit(ctx.expr());
	}

	@Override
	public Double visitSpecial(LabeledExprParser.SpecialContext ctx) {
		return Math.sqrt(visit(ctx.expr()));
	}

	@Override
	public Double visitPow(LabeledExprParser.PowContext ctx) {
		// The second operand is the exponent: 2^3 gives Math.pow(2, 3) = 8.
		return Math.pow(visit(ctx.expr(0)), visit(ctx.expr(1)));
	}

	@Override
	public Double visitMulDiv(LabeledExprParser.MulDivContext ctx) {
		double left = visit(ctx.expr(0));
		double right = visit(ctx.expr(1));
		// Any operator token other than MUL is taken as division; in double arithmetic 1÷0 gives
		// Infinity, not an exception.
		return (ctx.op.getType() == LabeledExprParser.MUL) ? left * right : left / right;
	}

	@Override
	public Double visitAddSub(LabeledExprParser.AddSubContext ctx) {
		double left = visit(ctx.expr(0));
		double right = visit(ctx.expr(1));
		// Any operator token other than ADD is taken as subtraction.
		return (ctx.op.getType() == LabeledExprParser.ADD) ? left + right : left - right;
	}
}
