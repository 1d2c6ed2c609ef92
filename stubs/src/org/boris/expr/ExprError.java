// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// the value of a computation that has none, spelled like a spreadsheet error (#DIV/0!, #NUM!, #NAME?).
package org.boris.expr;

public class ExprError extends Expr {

    public static final ExprError DIV0 = new ExprError("#DIV/0!");
    public static final ExprError NUM = new ExprError("#NUM!");
    public static final ExprError NAME = new ExprError("#NAME?");

    private final String code;

    public ExprError(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
