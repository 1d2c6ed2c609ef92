// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// a number; toString() is Java's text of the double, so Double.parseDouble reads it back.
package org.boris.expr;

public class ExprDouble extends Expr {

    public final double value;

    public ExprDouble(double value) {
        this.value = value;
    }

    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
