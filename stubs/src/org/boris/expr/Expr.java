// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// a node of a parsed expression; a value node's toString() is its number.
package org.boris.expr;

public abstract class Expr {

    /** Gives every variable name in this node and below upper case. */
    public void toUpperCase() {
    }

    @Override
    public abstract String toString();
}
