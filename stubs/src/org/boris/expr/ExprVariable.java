// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// a name in an expression; its value comes from the evaluation context.
package org.boris.expr;

public class ExprVariable extends Expr implements ExprEvaluatable {

    private String name;

    public ExprVariable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void toUpperCase() {
        name = name.toUpperCase();
    }

    @Override
    public Expr evaluate(IEvaluationContext context) throws ExprException {
        return context.evaluateVariable(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
