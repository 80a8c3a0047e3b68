grammar LabeledExpr;

@lexer::members {
	/** Whether sqrt or pi starts at the next character, so that it keeps its own token. */
	private boolean keywordAhead() {
		String next = _input.getText(org.antlr.v4.runtime.misc.Interval.of(_input.index(), _input.index() + 3));
		return next.startsWith("sqrt") || next.startsWith("pi");
	}
}

// One entry of the calculator, after CommonUtils.replaceUnicode, ended by a newline.
prog:   stat+ EOF ;

stat:   expr NEWLINE                # PrintExpr
    |   ID '=' expr NEWLINE         # Assign
    |   NEWLINE                     # Blank
    ;

// Earlier alternatives bind tighter: a leading minus, then power, then square root, then * /,
// then + -. So -2^2 is 4, as when ^ follows a negative last answer.
expr:   '-' expr                    # Unary
    |   <assoc=right> expr '^' expr # Pow
    |   'sqrt' expr                 # Special
    |   expr op=('*'|'/') expr      # MulDiv
    |   expr op=('+'|'-') expr      # AddSub
    |   INT                         # Num
    |   DOUBLE                      # Num2
    |   'pi'                        # Pi
    |   ID                          # Id
    |   '(' expr ')'                # Parens
    ;

MUL :   '*' ;
DIV :   '/' ;
ADD :   '+' ;
SUB :   '-' ;
// A run of letters; sqrt and pi inside it keep their own tokens, so sqrtpi is sqrt pi.
ID  :   ({!keywordAhead()}? [a-zA-Z])+ ;
INT :   [0-9]+ ;
DOUBLE : [0-9]+ '.' [0-9]* | '.' [0-9]+ ;
NEWLINE : '\r'? '\n' ;
WS  :   [ \t]+ -> skip ;
