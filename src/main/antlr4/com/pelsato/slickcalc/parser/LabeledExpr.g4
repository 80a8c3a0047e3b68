grammar LabeledExpr;

// One entry of the calculator, after CommonUtils.replaceUnicode, ended by a newline.
prog:   stat+ EOF ;

stat:   expr NEWLINE                # PrintExpr
    |   ID '=' expr NEWLINE         # Assign
    |   NEWLINE                     # Blank
    ;

// Earlier alternatives bind tighter: power, then signs and square root, then * /, then + -.
expr:   <assoc=right> expr '^' expr # Pow
    |   '-' expr                    # Unary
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
ID  :   [a-zA-Z]+ ;
INT :   [0-9]+ ;
DOUBLE : [0-9]+ '.' [0-9]* | '.' [0-9]+ ;
NEWLINE : '\r'? '\n' ;
WS  :   [ \t]+ -> skip ;
