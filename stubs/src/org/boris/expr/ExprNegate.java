// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// unary minus (and unary plus, which keeps the value).
package org.boris.expr;

public class ExprNegate extends Expr implements ExprEvaluatable {

    private final Expr operand;
    private final boolean minus;

    public ExprNegate(Expr operand, boolean minus) {
        this.operand = operand;
        this.minus = minus;
    }

    @Override
    public void toUpperCase() {
        operand.toUpperCase();
    }

    @Override
    public Expr evaluate(IEvaluationContext context) throws ExprException {
        Expr value = ExprBinaryOperator.eval(operand, context);
        if (!(value instanceof ExprDouble)) {
            return value;
        }
        double v = ((ExprDouble) value).value;
        return new ExprDouble(minus ? -v : v);
    }

    @Override
    public String toString() {
        return (minus ? "-" : "+") + operand;
    }
}
