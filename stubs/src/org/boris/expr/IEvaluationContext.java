// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// what an expression asks its surroundings while it is computed: the values of named variables.
package org.boris.expr;

public interface IEvaluationContext {
    Expr evaluateVariable(ExprVariable variable) throws ExprException;
}
