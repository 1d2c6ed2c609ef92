// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// an expression node that can be computed to a value (ExprDouble) or an error (ExprError).
package org.boris.expr;

public interface ExprEvaluatable {
    Expr evaluate(IEvaluationContext context) throws ExprException;
}
