/*
 * Solves time-value-of-money problems. Each public method takes a CurrencyBean holding N, I/Y, PV,
 * PMT, FV, the yearly payment and compounding counts PY and CY, a growth rate G and a flag for
 * end-of-period payments. It computes one of these values from the others, writes it into the same
 * bean and returns that bean. Cash flows carry opposite signs, so with no interest PV + PMT*N + FV
 * = 0. When G is 0, I/Y is first turned into a rate per payment period; otherwise I/Y is used
 * directly and the payment grows by G each period. getIy falls back to a secant search (Rate over
 * LEvalRate) when PMT is not 0.
 */
package com.quamemex.fq.calculator.calculateutils;

import android.util.Log;

import com.quamemex.fq.calculator.bean.CurrencyBean;
import com.quamemex.fq.calculator.utils.MathExtendUtils;

/**
 * 货币的时间价值.
 */

public class CurrencyUtils {
    /**
     * 计算期数
     *
     * @return 期数
     */
    public static CurrencyBean getN(CurrencyBean bean) {
        // N is only solved without growth; with G set, the bean comes back with N untouched.
        if (bean.getG() != 0) {
            return bean;
        }
        // 利率为0时计算n
        if (bean.getIy() == 0) {
            // Any exception thrown while computing stores NaN as N.
            try {
                //期数 = -(PV+FV)/PMT
                double pv = MathExtendUtils.subtract(0, MathExtendUtils.add(bean.getPv(), bean.getFv()));
                double result = MathExtendUtils.divide(pv, bean.getPmt());
                // Zero falls to the other branch: "0.0" splits into "0" and "0", so N becomes 0.
                if (result > 0) {
                    // Rounds through the decimal string. The digits after the point are read as
                    // the fraction, and a fraction above 0.05 raises N by one: 3.2 gives 4, while
                    // 3.04 gives 3. NaN and infinities have no point and are stored as they are.
                    String s = String.valueOf(result);
                    if (s.contains(".")) {
                        String temp[] = s.split("\\.");
                        double t = Double.valueOf("0." + temp[1]);
                        double tt = Double.valueOf(temp[0].substring(0, temp[0].length()));
                        if (t > 0.05) {
                            bean.setN(tt + 1);
                        } else {
                            bean.setN(tt);
                        }
                    } else {
                        bean.setN(result);
                    }
                } else {
                    // A negative result keeps its sign and, as above, a fraction above 0.05 counts
                    // as one more period: -3.2 gives -4.
                    String s = String.valueOf(result);
                    if (s.contains(".")) {
                        String temp[] = s.split("\\.");
                        double t = Double.valueOf("0." + temp[1]);
                        double tt = Double.valueOf(temp[0]);
                        if (t > 0.05) {
                            // A value between -1 and 0 prints with "-0" in front, so -0.2 gives
                            // -0.0 - 1 = -1.
                            bean.setN(tt - 1);
                        } else {
                            bean.setN(tt);
                        }
                    } else {
                        bean.setN(result);
                    }
                }
            } catch (Exception e) {
                // NaN marks N as not solvable.
                bean.setN(Double.NaN);
            }
        } else {
            // 复利
            double rate1 = MathExtendUtils.divide(bean.getCy(), bean.getPy());
            // Rate per payment period, i = (1+IY/CY)^(CY/PY) - 1, found as
            // e^((CY/PY)*ln(1+IY/CY)). With IY=0.12, CY=12 and PY=12, this gives 0.01. With CY=12
            // and PY=4, it gives 1.01^3-1 = 0.030301.
            double rate2 = MathExtendUtils.divide(bean.getIy(), bean.getCy());
            double rate3 = MathExtendUtils.add(1, rate2);
            double logResult = Math.log(rate3);
            double result = Math.pow(Math.E, MathExtendUtils.multiply(rate1, logResult));
            result = MathExtendUtils.subtract(result, 1);
            Log.i("fzg", "利息2=" + result);
            // N = log((PMT*end-FV*result)/(PMT*end+PV*result)) / log(1+result)
            double result1 = bean.isend() ? 1 : MathExtendUtils.add(result, 1);
            // result1 is 1 for payments at period end and 1+i for payments at the start. Example
            // with i=0.1, PV=-100, PMT=0 and FV=121: s1=-12.1 and s2=-10, so the ratio is 1.21 and
            // N = ln 1.21 / ln 1.1 = 2.
            try {
                double m1 = MathExtendUtils.multiply(bean.getPmt(), result1);
                double m2 = MathExtendUtils.multiply(bean.getFv(), result);
                double s1 = MathExtendUtils.subtract(m1, m2);
                double a1 = MathExtendUtils.multiply(bean.getPmt(), result1);
                double a2 = MathExtendUtils.multiply(bean.getPv(), result);
                double s2 = MathExtendUtils.add(a1, a2);
                double rate4 = MathExtendUtils.divide(s1, s2);
                // A ratio of zero or below makes Math.log return -Infinity or NaN rather than
                // throw. Their strings have no point, so that value is stored as N.
                double logResult1 = Math.log(rate4);
                double logResult2 = MathExtendUtils.add(1, result);
                logResult2 = Math.log(logResult2);
                double n = MathExtendUtils.divide(logResult1, logResult2);
                // Same rounding through the decimal string as in the zero-rate branch.
                if (n > 0) {
                    String s = String.valueOf(n);
                    if (s.contains(".")) {
                        String temp[] = s.split("\\.");
                        double t = Double.valueOf("0." + temp[1]);
                        double tt = Double.valueOf(temp[0].substring(0, temp[0].length()));
                        if (t > 0.05) {
                            bean.setN(tt + 1);
                        } else {
                            bean.setN(tt);
                        }
                    } else {
                        bean.setN(n);
                    }
                } else {
                    String s = String.valueOf(n);
                    if (s.contains(".")) {
                        String temp[] = s.split("\\.");
                        double t = Double.valueOf("0." + temp[1]);
                        double tt = Double.valueOf(temp[0]);
                        if (t > 0.05) {
                            bean.setN(tt - 1);
                        } else {
                            bean.setN(tt);
                        }
                    } else {
                        bean.setN(n);
                    }
                }

            } catch (Exception e) {
                bean.setN(Double.NaN);
            }
        }
        return bean;
    }


    /**
     * 计算利率.
     */
    public static CurrencyBean getIy(CurrencyBean bean) {
        // With growth set, the rate is not solved and the bean is returned unchanged.
        if (bean.getG() != 0) {
            return bean;
        }
        // Without payments the rate has a closed form; otherwise it is searched for numerically.
        if (bean.getPmt() == 0) {
            try {
                //求利率 Io = (-FV/PV)^(1/N) -1，年利率 IY = CY*((1+Io)^(PY/CY)-1)
                double iOut = MathExtendUtils.divide(MathExtendUtils.subtract(0, bean.getFv()), bean.getPv());
                // Both steps are folded into one power: IY = CY*((-FV/PV)^(PY/(N*CY)) - 1).
                // Example with PV=-100, FV=121, N=2 and PY=CY=1: 1.21^0.5 = 1.1, so IY = 0.1. A
                // negative -FV/PV with a fractional exponent gives NaN.
                double iy = Math.pow(iOut, MathExtendUtils.divide(bean.getPy(), MathExtendUtils.multiply(bean.getN(), bean.getCy())));
                bean.setIy(MathExtendUtils.multiply(bean.getCy(), MathExtendUtils.subtract(iy, 1)));
            } catch (Exception e) {
                bean.setIy(Double.NaN);
            }
        } else {
            // Math.log10(i+1)/Math.log10(E)
            // Rate(nPer，Pmt，Pv，Fv，期末，Guess)，依次尝试各个猜测值
            double[] guess = {1, 0.5, 2, 0.01, 10, 1.5, 0.75, 0.001, 100, 2.5, 0.25, 0.00001, 0.0000001};
            // Guesses are tried in order and the first one that converges wins. If none converges,
            // I/Y keeps its previous value.
            for (int i = 0; i < guess.length; i++) {
                // Rate returns the rate per payment period, or NaN when the secant search fails.
                double rate = Rate(bean.getN(), bean.getPmt(), bean.getPv(), bean.getFv(), bean.isend(), guess[i]);
                if (!Double.isNaN(rate)) {
                    // With one payment and one compounding a year, the period rate already is the
                    // yearly rate.
                    if (bean.getPy() == 1 && bean.getCy() == 1) {
                        bean.setIy(rate);
                    } else {
                        // log10(r+1)/log10(e) equals ln(1+r), so the value set is the nominal
                        // yearly rate CY*((1+r)^(PY/CY)-1) for the rate r per payment period.
                        double log11 = Math.log10(rate + 1);
                        double log22 = Math.log10(Math.E);
                        // Example: r=0.01 with PY=CY=12 gives 12*(1.01-1) = 0.12.
                        bean.setIy(bean.getCy() * (Math.exp((bean.getPy() * 1 / bean.getCy()) * (log11 / log22)) - 1));
                    }
                    break;
                }
            }
        }

        return bean;
    }

    /**
     * 求PMT
     */
    public static CurrencyBean getPMT(CurrencyBean bean) {
        if (bean.getG() == 0) {
            // Example at zero rate: PV=-1000, FV=0 and N=10 give PMT = 1000/10 = 100.
            if (bean.getIy() == 0) {
                // PMT = -(PV+FV)/N
                double result = MathExtendUtils.subtract(0, MathExtendUtils.add(bean.getPv(), bean.getFv()));
                bean.setPmt(MathExtendUtils.divide(result, bean.getN()));
            } else {
                // PMT = (-Io/end)*(PV+(PV+FV)/((1+Io)^N-1))
                double rate1 = MathExtendUtils.divide(bean.getCy(), bean.getPy());
                // Same per-period rate conversion as in getN.
                double rate2 = MathExtendUtils.divide(bean.getIy(), bean.getCy());
                double rate3 = MathExtendUtils.add(1, rate2);
                double logResult = Math.log(rate3);
                double result = Math.pow(Math.E, MathExtendUtils.multiply(rate1, logResult));
                result = MathExtendUtils.subtract(result, 1);
                // -Io/end
                double result1 = bean.isend() ? 1 : MathExtendUtils.add(result, 1);
                // result3 = -i/end, where end is 1 or 1+i as in getN.
                double result2 = MathExtendUtils.subtract(0, result);
                double result3 = MathExtendUtils.divide(result2, result1);

                // PV+(PV+FV)/((1+Io)^N-1)
                double power = Math.pow(MathExtendUtils.add(1, result), bean.getN());
                // (PV+FV)/((1+i)^N - 1); a zero N makes this divisor zero.
                double divide = MathExtendUtils.divide(MathExtendUtils.add(bean.getPv(), bean.getFv()), MathExtendUtils.subtract(power, 1));
                double pv = MathExtendUtils.add(bean.getPv(), divide);

                // Example with i=0.1, N=2, PV=-100, FV=0 and end payments: result3=-0.1,
                // divide=-100/0.21=-476.19 and pv=-576.19, so PMT is 57.62.
                double result4 = MathExtendUtils.multiply(result3, pv);
                bean.setPmt(result4);
            }
        } else {
            // With growth, I/Y is used as the period rate without the CY/PY conversion. end is 1
            // or 1+I/Y.
            double end = bean.isend() ? 1 : bean.getIy() + 1;
            // The general form below divides by i-g and by 1-((1+g)/(1+i))^N, and both are zero
            // here. Example with i=g=0.1, N=2, PV=-100 and FV=0: -(-100*1.1)/(1*2) gives PMT=55,
            // and payments of 55 and 60.5 discount back to 100.
            if (bean.getIy() == bean.getG()) {
                //PMT=-[(PV+FV/(1+i)^N)(1+i)]/(N*end)
                double power = Math.pow(MathExtendUtils.add(1, bean.getIy()), bean.getN());
                double result1 = MathExtendUtils.add(bean.getPv(), MathExtendUtils.divide(bean.getFv(), power));
                double result2 = MathExtendUtils.add(1, bean.getIy());
                result1 = MathExtendUtils.multiply(result1, result2);

                double result3 = MathExtendUtils.multiply(end, bean.getN());
                result3 = MathExtendUtils.divide(result1, result3);
                result3 = MathExtendUtils.subtract(0, result3);
                bean.setPmt(result3);
            } else {
                // -((PV+FV／(1+i)^N)*(i－g)/（end*(1－((1＋g)／(1＋i))^N)）
                double power1 = Math.pow(MathExtendUtils.add(1, bean.getIy()), bean.getN());
                double part1 = MathExtendUtils.add(bean.getPv(), MathExtendUtils.divide(bean.getFv(), power1));

                double part2 = MathExtendUtils.subtract(bean.getIy(), bean.getG());

                double part3 = MathExtendUtils.multiply(end, MathExtendUtils.subtract(1, Math.pow(MathExtendUtils.divide(MathExtendUtils.add(1, bean.getG()), MathExtendUtils.add(1, bean.getIy())), bean.getN())));

                // The payment is (PV + FV/(1+i)^N)*(i-g) / (end*(1-((1+g)/(1+i))^N)), then
                // negated.
                double pmt = MathExtendUtils.divide(MathExtendUtils.multiply(part1, part2), part3);

                bean.setPmt(MathExtendUtils.subtract(0, pmt));
            }
        }

        return bean;
    }

    /**
     * 求现值PV
     */
    public static CurrencyBean getPv(CurrencyBean bean) {
        if (bean.getG() == 0) {
            // Example at zero rate: FV=0, PMT=100 and N=10 give PV = -1000.
            if (bean.getIy() == 0) {
                // PV = -(FV + PMT*N)
                double result = MathExtendUtils.multiply(bean.getPmt(), bean.getN());
                bean.setPv(MathExtendUtils.subtract(0, MathExtendUtils.add(bean.getFv(), result)));
            } else {
                // PV = (PMT*end/i - FV)/(1+i)^N - PMT*end/i
                double rate1 = MathExtendUtils.divide(bean.getCy(), bean.getPy());
                // Same per-period rate conversion as in getN.
                double rate2 = MathExtendUtils.divide(bean.getIy(), bean.getCy());
                double rate3 = MathExtendUtils.add(1, rate2);
                double logResult = Math.log(rate3);
                double result = Math.pow(Math.E, MathExtendUtils.multiply(rate1, logResult));
                result = MathExtendUtils.subtract(result, 1);

                double powResult = Math.pow(MathExtendUtils.add(1, result), bean.getN());

                double result2 = bean.isend() ? 1 : MathExtendUtils.add(1, result);

                // part1 = PMT*end/i, the value of a level payment stream that runs forever.
                double part1 = MathExtendUtils.divide(MathExtendUtils.multiply(bean.getPmt(), result2), result);

                double part2 = MathExtendUtils.multiply(MathExtendUtils.subtract(part1, bean.getFv()), MathExtendUtils.divide(1, powResult));

                // Example with i=0.1, N=2, PMT=57.62, FV=0 and end payments: part1=576.2 and
                // part2=476.2, so PV is -100.
                double result3 = MathExtendUtils.subtract(part2, part1);

                bean.setPv(result3);
            }
        } else {
            //G!=0
            double end = bean.isend() ? 1 : bean.getIy() + 1;
            // Equal rate and growth need the limit form, because i-g is zero in the general one.
            // Each discounted payment is then PMT*end/(1+i), and N of them are summed.
            if (bean.getIy() == bean.getG()) {
                //PV=-(N*PMT*end)/(1+i)  -  FV/(1+i)^N
                double power = Math.pow(MathExtendUtils.add(1, bean.getIy()), bean.getN());
                double part1 = MathExtendUtils.subtract(0, MathExtendUtils.divide(MathExtendUtils.multiply(bean.getN(), MathExtendUtils.multiply(bean.getPmt(), end)), MathExtendUtils.add(1, bean.getIy())));
                double part2 = MathExtendUtils.subtract(part1, MathExtendUtils.divide(bean.getFv(), power));
                bean.setPv(part2);
            } else {
                //-(PMT*end/(i-g))*(1-((1+g)/(1+i))^N)  -  (FV/((1+i))^N)
                double part1 = MathExtendUtils.subtract(0, MathExtendUtils.divide(MathExtendUtils.multiply(bean.getPmt(), end), MathExtendUtils.subtract(bean.getIy(), bean.getG())));
                double part2 = MathExtendUtils.subtract(1, Math.pow(MathExtendUtils.divide(MathExtendUtils.add(1, bean.getG()), MathExtendUtils.add(1, bean.getIy())), bean.getN()));
                double part3 = MathExtendUtils.multiply(part1, part2);
                part1 = MathExtendUtils.divide(bean.getFv(), Math.pow(MathExtendUtils.add(1, bean.getIy()), bean.getN()));
                bean.setPv(MathExtendUtils.subtract(part3, part1));
            }
        }

        return bean;
    }

    /**
     * 求终值FV
     */
    public static CurrencyBean getFv(CurrencyBean bean) {
        if (bean.getG() == 0) {
            // Example at zero rate: PV=-1000, PMT=100 and N=10 give FV = 0.
            if (bean.getIy() == 0) {
                // FV = -(PV + PMT*N)
                double result = MathExtendUtils.multiply(bean.getPmt(), bean.getN());
                bean.setFv(MathExtendUtils.subtract(0, MathExtendUtils.add(bean.getPv(), result)));
            } else {
                // FV = PMT*end/i - (1+i)^N*(PV+PMT*end/i)
                double rate1 = MathExtendUtils.divide(bean.getCy(), bean.getPy());
                // Same per-period rate conversion as in getN.
                double rate2 = MathExtendUtils.divide(bean.getIy(), bean.getCy());
                double rate3 = MathExtendUtils.add(1, rate2);
                double logResult = Math.log(rate3);
                double result = Math.pow(Math.E, MathExtendUtils.multiply(rate1, logResult));
                result = MathExtendUtils.subtract(result, 1);
                //计算期初或者期末 1(期末)/(1+i)(期初)
                double end = bean.isend() ? 1 : MathExtendUtils.add(result, 1);

                //PMT*end/i
                double divide = MathExtendUtils.divide(MathExtendUtils.multiply(bean.getPmt(), end), result);
                //(1+i)^N
                double mul = Math.pow(MathExtendUtils.add(1, result), bean.getN());
                // Example with PV=-100, PMT=0, i=0.1 and N=2: divide=0 and s1=1.21*(-100)=-121, so
                // FV is 121.
                double s1 = MathExtendUtils.multiply(mul, MathExtendUtils.add(bean.getPv(), divide));
                bean.setFv(MathExtendUtils.subtract(divide, s1));

            }
        } else {
            // As in getPMT, the rate is I/Y itself and the begin-of-period factor is 1+I/Y.
            double result = bean.isend() ? 1 : 1 + bean.getIy();
            // Limit form for i equal to g, where the general form would divide by zero.
            if (bean.getIy() == bean.getG()) {
                //FV = -(N*PMT*(1+i)^(N－1)*end)-[(1 + i ) ^ N * PV]
                double part1 = Math.pow(MathExtendUtils.add(1, bean.getIy()), MathExtendUtils.subtract(bean.getN(), 1));
                double part2 = MathExtendUtils.multiply(part1, result);
                double part3 = MathExtendUtils.multiply(bean.getN(), MathExtendUtils.multiply(bean.getPmt(), part2));
                double part4 = MathExtendUtils.multiply(Math.pow(MathExtendUtils.add(1, bean.getIy()), bean.getN()), bean.getPv());
                double part5 = MathExtendUtils.subtract(0, part4);
                bean.setFv(MathExtendUtils.subtract(part5, part3));
            } else {
                //FV =-[((1+i)^N*PV)+(PMT*end(((1+i)^N -((1+g)^N))/(i-g)))]
                double part1 = MathExtendUtils.multiply(Math.pow(MathExtendUtils.add(1, bean.getIy()), bean.getN()), bean.getPv());
                double part2 = MathExtendUtils.subtract(0, part1);
                part1 = MathExtendUtils.subtract(bean.getIy(), bean.getG());
                double part3 = MathExtendUtils.multiply(bean.getPmt(), result);
                double part4 = MathExtendUtils.divide(part3, part1);
                // (1+i)^N - (1+g)^N over i-g sums the growing payments compounded to period N.
                part1 = MathExtendUtils.subtract(Math.pow(MathExtendUtils.add(1, bean.getIy()), bean.getN()), Math.pow(MathExtendUtils.add(1, bean.getG()), bean.getN()));
                double part5 = MathExtendUtils.multiply(part4, part1);
                bean.setFv(MathExtendUtils.subtract(part2, part5));
            }
        }

        return bean;
    }

    // 割线法求利率，不收敛时返回 NaN
    private static double Rate(double nper, double pmt, double pv, double fv, boolean end, double approximate) {
        double y1, y2, x1, x2, y, x;
        int iterator = 0;
        double GUESS_RATE1 = approximate;
        // The search stops once the balance function is within 1e-7 of zero.
        double CONVERGENCE = 0.0000001;

        // A period count of zero or below cannot be solved, so NaN is returned.
        if (nper <= 0) return Double.NaN;

        x1 = GUESS_RATE1;

        y1 = LEvalRate(x1, nper, pmt, pv, fv, end);

        // The second point halves the guess when the first balance is positive and doubles it
        // otherwise.
        x2 = y1 > 0 ? x1 / 2 : 2 * x1;

        y2 = LEvalRate(x2, nper, pmt, pv, fv, end);

        do {
            // Equal balances would zero the secant denominator. x1 is nudged by 0.00001 away from
            // x2 and evaluated again.
            if ((y1 == y2)) {
                x1 = x1 - ((x2 > x1) ? 0.00001 : -0.00001);
                y1 = LEvalRate(x1, nper, pmt, pv, fv, end);
            }
            // If the balances still match, the search gives up.
            if (y2 == y1) return Double.NaN;
            // Secant step: the line through (x1,y1) and (x2,y2) meets zero at x.
            x = x2 - ((y2 * (x2 - x1)) / (y2 - y1));
            y = LEvalRate(x, nper, pmt, pv, fv, end);
            if (Math.abs(y) < CONVERGENCE) return x;
            // The search stops after 61 steps without convergence.
            if (++iterator > 60) return Double.NaN;
            // The oldest point is dropped, so the next step uses the two newest.
            x1 = x2;
            y1 = y2;
            x2 = x;
            y2 = y;
        }
        while (true);
    }

    /**
     * Balance of all cash flows at period N: PV*(1+r)^N + PMT*(1 or 1+r)*((1+r)^N-1)/r + FV, which
     * is zero at the matching rate. For r=0 the annuity term's limit, PMT*N, is used. With ppa
     * true, payments fall at period end and take factor 1. Example with r=0.1, N=2, PV=-100, PMT=0
     * and FV=121: -121 + 121 = 0.
     */
    private static double LEvalRate(double rate, double nPer, double pmt, double pv, double fv, boolean ppa) {
        double a;
        double b;
        if (rate == 0)
            a = pv + pmt * nPer;
        else {
            b = 1 + rate;
            a = (Math.pow(b, nPer) * pv) + (pmt * ((ppa) ? 1 : b) * (Math.pow(b, nPer) - 1) / rate);
        }
        return a + fv;
    }
}
