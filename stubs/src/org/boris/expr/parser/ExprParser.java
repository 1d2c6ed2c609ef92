// Stand-in for org.boris.expr (Excel-style expression library, not on any registry here):
// reads an arithmetic expression: numbers (12, 3.5, .5, 1.0E-5), + - * / ^, parentheses, unary minus/plus and
// names. Precedence: + - below * / below ^ (right-associative) below unary signs, so "-2^2" is (-2)^2 as a
// typed negative number reads. A malformed text throws ExprException.
package org.boris.expr.parser;

import org.boris.expr.Expr;
import org.boris.expr.ExprBinaryOperator;
import org.boris.expr.ExprDouble;
import org.boris.expr.ExprException;
import org.boris.expr.ExprNegate;
import org.boris.expr.ExprVariable;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;

public class ExprParser {

    private final PushbackReader reader;
    private int next;   // the character after the current token's end, -1 at the end

    private ExprParser(Reader reader) throws IOException {
        this.reader = new PushbackReader(reader, 2);
        skipBlanksAndPeek();
    }

    public static Expr parse(String text) throws IOException, ExprException {
        ExprParser parser = new ExprParser(new StringReader(text == null ? "" : text));
        if (parser.next == -1) {
            throw new ExprException("empty expression");
        }
        Expr expr = parser.parseAdditive();
        if (parser.next != -1) {
            throw new ExprException("unexpected '" + (char) parser.next + "'");
        }
        return expr;
    }

    private int read() throws IOException {
        return reader.read();
    }

    private void skipBlanksAndPeek() throws IOException {
        int c;
        do {
            c = read();
        } while (c != -1 && Character.isWhitespace(c));
        next = c;
    }

    private void consume() throws IOException {
        skipBlanksAndPeek();
    }

    private Expr parseAdditive() throws IOException, ExprException {
        Expr lhs = parseMultiplicative();
        while (next == '+' || next == '-') {
            char op = (char) next;
            consume();
            lhs = new ExprBinaryOperator(op, lhs, parseMultiplicative());
        }
        return lhs;
    }

    private Expr parseMultiplicative() throws IOException, ExprException {
        Expr lhs = parsePower();
        while (next == '*' || next == '/') {
            char op = (char) next;
            consume();
            lhs = new ExprBinaryOperator(op, lhs, parsePower());
        }
        return lhs;
    }

    private Expr parsePower() throws IOException, ExprException {
        Expr base = parseUnary();
        if (next == '^') {
            consume();
            return new ExprBinaryOperator('^', base, parsePower());
        }
        return base;
    }

    private Expr parseUnary() throws IOException, ExprException {
        if (next == '-' || next == '+') {
            boolean minus = next == '-';
            consume();
            return new ExprNegate(parseUnary(), minus);
        }
        return parsePrimary();
    }

    private Expr parsePrimary() throws IOException, ExprException {
        if (next == -1) {
            throw new ExprException("unexpected end of expression");
        }
        if (next == '(') {
            consume();
            Expr inner = parseAdditive();
            if (next != ')') {
                throw new ExprException("missing ')'");
            }
            consume();
            return inner;
        }
        if (Character.isDigit(next) || next == '.') {
            return parseNumber();
        }
        if (Character.isLetter(next) || next == '_') {
            StringBuilder name = new StringBuilder();
            int c = next;
            while (c != -1 && (Character.isLetterOrDigit(c) || c == '_' || c == '.')) {
                name.append((char) c);
                c = read();
            }
            unread(c);
            consume();
            if (next == '(') {
                // The library's parser reads a name followed by '(' as a function call; this stub
                // rejects every such call.
                throw new ExprException("unknown function " + name);
            }
            return new ExprVariable(name.toString());
        }
        // The library also reads quoted string literals; this stub throws on a quote like any
        // other character it does not handle.
        throw new ExprException("unexpected '" + (char) next + "'");
    }

    private Expr parseNumber() throws IOException, ExprException {
        StringBuilder text = new StringBuilder();
        int c = next;
        while (c != -1 && (Character.isDigit(c) || c == '.')) {
            text.append((char) c);
            c = read();
        }
        if (c == 'E' || c == 'e') {
            int sign = read();
            if (Character.isDigit(sign) || ((sign == '-' || sign == '+') && peekDigit())) {
                text.append('E').append((char) sign);
                c = read();
                while (c != -1 && Character.isDigit(c)) {
                    text.append((char) c);
                    c = read();
                }
            } else {
                unread(sign);
            }
        }
        unread(c);
        consume();
        try {
            if (text.toString().equals(".")) {
                throw new NumberFormatException();
            }
            return new ExprDouble(Double.parseDouble(text.toString()));
        } catch (NumberFormatException e) {
            throw new ExprException("bad number " + text);
        }
    }

    private boolean peekDigit() throws IOException {
        int c = read();
        unread(c);
        return Character.isDigit(c);
    }

    private void unread(int c) throws IOException {
        if (c != -1) {
            reader.unread(c);
        }
    }
}
