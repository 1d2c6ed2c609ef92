// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// the plain evaluation context: it defines no names, so a name in an expression evaluates to #NAME?.
package org.boris.expr.util;

import org.boris.expr.Expr;
import org.boris.expr.ExprError;
import org.boris.expr.ExprVariable;
import org.boris.expr.IEvaluationContext;

public class SimpleEvaluationContext implements IEvaluationContext {

    public SimpleEvaluationContext() {
    }

    @Override
    public Expr evaluateVariable(ExprVariable variable) {
        return ExprError.NAME;
    }
}
