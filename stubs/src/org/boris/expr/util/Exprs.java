// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// helpers over parsed expressions.
package org.boris.expr.util;

import org.boris.expr.Expr;

public class Exprs {

    /** Makes every variable name in the expression upper case (names are looked up in upper case). */
    public static void toUpperCase(Expr expr) {
        if (expr != null) {
            expr.toUpperCase();
        }
    }
}
