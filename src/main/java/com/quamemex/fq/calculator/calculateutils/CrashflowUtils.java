package com.quamemex.fq.calculator.calculateutils;

import com.quamemex.fq.calculator.bean.CashFlowParmasBean;
import com.quamemex.fq.calculator.utils.MathExtendUtils;

import java.util.ArrayList;
import java.util.List;

public class CrashflowUtils {
    public static double getNPV(double I, List<CashFlowParmasBean> dataDelete) {

        double NPV = 0;
        double r = (I + 1);
        List<Double> mCashFlow = new ArrayList<>();
        //按各组的现金流数目把现金流展开存入集合mCashFlow中
        for (int i = 0; i < dataDelete.size(); i++) {
            double cashflownum = dataDelete.get(i).getNjValue();
            double cashflow = dataDelete.get(i).getCfjValue();
            // Each flow repeats Nj times. A fractional count rounds up (2.5 gives 3 copies), and
            // zero or a negative count adds none.
            for (int n = 0; n < cashflownum; n++) {
                mCashFlow.add(cashflow);
            }
        }
        for (int m = 0; m < mCashFlow.size(); m++) {
            NPV = MathExtendUtils.add(NPV,MathExtendUtils.divide(mCashFlow.get(m), Math.pow(r, m)));
        }
        return NPV;
    }


    /**
     * r is only the first starting guess for the iteration.
     */
    public static double getIrr(double r, List<CashFlowParmasBean> dataDelete) {

        List<Double> mCashFlow = new ArrayList<>();
        double crashirr = 0;
        for (int j = 0; j < dataDelete.size(); j++) {
            double cashflownum = dataDelete.get(j).getNjValue();
            double cashflow = dataDelete.get(j).getCfjValue();
            for (int n = 0; n < cashflownum; n++) {
                mCashFlow.add(cashflow);
            }
        }
        CalcIrr calcIrr = new CalcIrr(mCashFlow);
        crashirr = calcIrr.calc(r);
        return crashirr;
    }

    private static class CalcIrr {


        private int _numberOfIterations;
        private int MaxIterations = 200;
        private double Tolerance = 0.00001d;
        private List<Double> values;

        /// <summary>
        /// Initializes a new instance of the <see cref="CalcIrr"/> class.
        /// The polynomial is generated using the supplied cashflows.
        /// </summary>
        /// <param name="values">The cashflows.</param>
        public CalcIrr(List<Double> values) {
            this.values = values;
        }

        /// <summary>
        /// Calculate the IRR for the specified cashflows, starting with the given guess
        /// and trying other start values if it does not converge
        /// </summary>
        /// <returns>The IRR</returns>
        public double calc(double ip) {
            // The guesses are tried in order, and the first that converges is returned. The
            // counter is a shared field, so it is reset before each guess.
            double[] guess = {ip, 0.0000001, 1, 0.5, 2, 0.01, 10, 1.5, 0.75, 0.001, 100, 2.5, 0.25, 0.00001, -0.5, -0.1, -0.000001};
            for (int i = 0; i < guess.length; i++) {
                double temp = guess[i];
                _numberOfIterations = 0;
                double nr = calculate(temp);
                if (!Double.isNaN(nr)) {
                    return nr;
                }
            }
            return Double.NaN;
        }

        /// <summary>
        /// Calculate the IRR for the specified cashflows, using the given guess
        /// Results below -1 are rejected as NaN
        /// </summary>
        /// <param name="guess">The guess.</param>
        /// <returns>The IRR</returns>
        private double calculate(double guess) {
            double result = DoNewtonRapshonCalculation(guess);
            // A rate below -1 makes 1 + r negative, so such roots are rejected.
            if (result < -1) return Double.NaN;
            return result;
        }

        /// <summary>
        /// Calculates the IRR using Newton Rapshon approximation
        /// </summary>
        /// <remarks>
        /// This algorithm can fail to converge if the first guess is not good enough,
        /// or if derivative at the guess is zero. The problem occurs when x tends to diverge.
        /// In that case, the function stops at maxIter and returns NaN.
        /// It stops with a result when f(x) is sufficiently small.
        /// </remarks>
        /// <param name="guess">The guess.</param>
        /// <returns>The IRR</returns>
        private double DoNewtonRapshonCalculation(double guess) {
            // This recurses once per iteration, up to 200 deep. Reaching MaxIterations unconverged
            // returns NaN.
            if (HasConverged(guess))
                return guess;
            ++_numberOfIterations;
            // A zero derivative makes this step Infinity or NaN. That never converges and ends as
            // NaN.
            double d = guess - SumOfIRRPolynomial(guess) / IRRDerivativeSum(guess);
            if (_numberOfIterations < MaxIterations)
                return DoNewtonRapshonCalculation(d);
            return Double.NaN;
        }

        /// <summary>
        /// this is Net Present Value (NPV) expanded into a polynomial
        /// </summary>
        /// <param name="guess">The guess.</param>
        /// <returns>result of polynomial sum</returns>
        private double SumOfIRRPolynomial(double guess) {
            // Returning 1 keeps out-of-range guesses above Tolerance, so they never count as
            // converged.
            if (!IsValidIterationBounds(guess))
                return 1d;
            double d = 0d;
            for (int i = 0; i < values.size(); i++)
                d += (values.get(i) / Math.pow((guess + 1), i));
            return d;
        }

        /// <summary>
        /// Check to see if we have converged to the solution
        /// </summary>
        /// <param name="guess">The guess at the solution</param>
        /// <returns>True if there is an acceptable result, otherwise false</returns>
        private boolean HasConverged(double guess) {
            double polynomialResult = SumOfIRRPolynomial(guess);
            // Convergence is an absolute NPV within 1e-5 of zero, in the cash flows' own units.
            return (Math.abs(polynomialResult) <= Tolerance);
        }

        /// <summary>
        /// this is NPV's derivative expanded into a polynomial
        /// </summary>
        /// <param name="guess">The guess at the solution.</param>
        /// <returns>result of derivative polynomial</returns>
        private double IRRDerivativeSum(double guess) {
            boolean isBounded = IsValidIterationBounds(guess);
            double d = 0d;
            if (isBounded) {
                // The flow at index 0 does not depend on the rate, so it is skipped.
                for (int i = 1; i < values.size(); i++)
                    d += (values.get(i) * i / Math.pow(1 + guess, i + 1));
            }
            return d * -1;
        }

        /// <summary>
        /// Iteration is valid when guess is not -1 and lies within the int range.
        /// </summary>
        private static boolean IsValidIterationBounds(double guess) {
            // -1 is excluded because 1 + guess = 0 would divide by zero.
            return guess != -1 && guess < Integer.MAX_VALUE && guess > Integer.MIN_VALUE;
        }
    }
}
