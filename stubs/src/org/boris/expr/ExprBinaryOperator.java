// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// a two-operand arithmetic node: + - * / and ^ (power).
package org.boris.expr;

/**
 * This stub is one class that switches on an operator char; the library gives each operator its
 * own subclass, such as ExprAddition and ExprPower.
 */
public class ExprBinaryOperator extends Expr implements ExprEvaluatable {

    private final char operator;
    private final Expr lhs;
    private final Expr rhs;

    public ExprBinaryOperator(char operator, Expr lhs, Expr rhs) {
        this.operator = operator;
        this.lhs = lhs;
        this.rhs = rhs;
    }

    /** The value of a node: computed when it can be, else the node itself. */
    static Expr eval(Expr expr, IEvaluationContext context) throws ExprException {
        return expr instanceof ExprEvaluatable ? ((ExprEvaluatable) expr).evaluate(context) : expr;
    }

    @Override
    public void toUpperCase() {
        lhs.toUpperCase();
        rhs.toUpperCase();
    }

    @Override
    public Expr evaluate(IEvaluationContext context) throws ExprException {
        Expr l = eval(lhs, context);
        if (!(l instanceof ExprDouble)) {
            return l;
        }
        Expr r = eval(rhs, context);
        if (!(r instanceof ExprDouble)) {
            return r;
        }
        double a = ((ExprDouble) l).value;
        double b = ((ExprDouble) r).value;
        double result;
        switch (operator) {
            case '+':
                result = a + b;
                break;
            case '-':
                result = a - b;
                break;
            case '*':
                result = a * b;
                break;
            case '/':
                if (b == 0) {
                    return ExprError.DIV0;
                }
                result = a / b;
                break;
            case '^':
                result = Math.pow(a, b);
                break;
            default:
                throw new ExprException("unknown operator " + operator);
        }
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            return ExprError.NUM;
        }
        return new ExprDouble(result);
    }

    @Override
    public String toString() {
        return "(" + lhs + operator + rhs + ")";
    }
}
