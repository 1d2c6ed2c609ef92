// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// a syntax or evaluation failure.
package org.boris.expr;

public class ExprException extends Exception {
    public ExprException(String message) {
        super(message);
    }
}
