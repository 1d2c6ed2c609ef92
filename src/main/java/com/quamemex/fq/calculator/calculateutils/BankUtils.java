package com.quamemex.fq.calculator.calculateutils;

import android.util.Log;

import com.quamemex.fq.calculator.bean.BankBean;
import com.quamemex.fq.calculator.utils.MathExtendUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class BankUtils {


    /**
     * 功能：计算年金期初和期末
     */
    public static double calculatorPMT(BankBean bean) {
        double pmt = 0;
        if (bean.I > 0 || bean.I < 0) {

            // Payments at period start earn one extra period of interest, so the rate terms are
            // scaled by c = 1 + i; at period end c stays 1.
            int b = (bean.isStart) ? 1 : 0;//判断是期初or期末
            double c = 1 + (bean.I / 100) * b;

            // Example: PV=1000, FV=0, I=10, N=2 at period end gives 0.1 × (1000 + 1000/0.21) ≈
            // 576.19, returned as −576.19, with the sign opposite to PV.
            pmt = -(bean.I / 100)
                    / c * (bean.PV + (bean.PV + bean.FV) / (Math.pow(1 + bean.I/100, bean.N) - 1));
        } else {
            // At zero rate the payments just split PV+FV evenly; the general formula would divide
            // by zero.
            pmt = -(bean.PV + bean.FV) / bean.N;
        }

        if (Double.isInfinite(pmt) || Double.isNaN(pmt)) {
            pmt=0;
            ToastUtils.show("无法计算结果");
        }
        return pmt;
    }

    /**
     * 功能：计算终值
     */

    public static double calculatorFV(BankBean bean) {
        double fv = 0;

        if (bean.I > 0 || bean.I < 0) {
            //判断是期初or期末
            int b = (bean.isStart) ? 1 : 0;
            double c = 1 + (bean.I / 100) * b;

            // PV·(1+i)^N + PMT·c·((1+i)^N−1)/i + FV = 0 solved for FV; calculatorPV solves the
            // same balance for PV.
            fv = (bean.PMT * c) / (bean.I / 100) - Math.pow((1 + bean.I / 100), bean.N) * (bean.PV + bean.PMT * c / (bean.I / 100));
        } else {
            fv = -(bean.PV + bean.PMT * bean.N);
        }

        if (Double.isInfinite(fv) || Double.isNaN(fv)) {
            fv=0;
            ToastUtils.show("无法计算结果");
        }
        return fv;
    }


    /**
     * 功能：计算现值
     */
    public static double calculatorPV(BankBean bean) {
        double pv = 0;
        if (bean.I > 0 || bean.I < 0) {
            int b = (bean.isStart) ? 1 : 0;
            double c = 1 + (bean.I / 100) * b;


            pv = (bean.PMT * c / (bean.I / 100) - bean.FV)
                    * Math.pow((1 / (1 + (bean.I / 100))), bean.N) - bean.PMT * c / (bean.I / 100);
        } else {
            pv = -(bean.FV + bean.PMT * bean.N);
        }

        if (Double.isInfinite(pv) || Double.isNaN(pv)) {
            pv=0;

            ToastUtils.show("无法计算结果");
        }

        return pv;
    }


    /**
     * 功能：计算期数n
     */
    public static double calculatorN(BankBean bean) {
        double n = 0;
        if (bean.I > 0 || bean.I < 0) {

            boolean type=bean.isStart;
            int b = (type) ? 1 : 0;
            double c = 1 + (bean.I / 100) * b;

            // Taking logs of the balance gives N; a zero or negative ratio makes the log infinite
            // or NaN, which the check below turns into 0.
            n = (Math.log((bean.PMT * c - bean.FV * (bean.I / 100)) / (bean.PMT * c + bean.PV * (bean.I / 100)))) /
                    (Math.log(1 + (bean.I / 100)));
        } else {
            n = -(bean.PV + bean.FV) / bean.PMT;
        }
        if (Double.isInfinite(n) || Double.isNaN(n)) {
            n=0;
            ToastUtils.show("无法计算结果");
            return 0;
        }
        //判断n是正数or负数
        Log.i("fzg","期数n="+n);
        // The fractional part is read from the decimal string, and n is rounded away from zero
        // when it exceeds 0.05, so 3.2 becomes 4, 3.04 becomes 3 and −3.2 becomes −4.
        if (n > 0) {

            String result = String.valueOf(n);
            if (result.contains(".")) {
                String[] b = result.split("\\.");
                b[1] = "0." + b[1];
                double c = Double.parseDouble(b[1]);
                n = Double.parseDouble(b[0]);
                if (c > 0.05) {
                    n += 1;
                }

            }
            return n;
        } else {
            String result = String.valueOf(n);
            if (result.contains(".")) {
                String[] b = result.split("\\.");
                b[1] = "0." + b[1];
                double c = Double.parseDouble(b[1]);
                n = Double.parseDouble(b[0]);
                Log.i("fzg","期数n22="+c);
                Log.i("fzg","期数n33="+n);
                if (c > 0.05) {
                    n -= 1;
                }
            }
            return n;
        }
    }


    /**
     * 功能：计算利率
     * PMT 为 0 时直接按公式求利率，否则使用多个初始猜测值迭代求解
     */

    public static double calculatorI(BankBean bean) {
        double I = 0;

        if (bean.PMT == 0) {
            if (bean.PV == 0 ) {
                ToastUtils.show("无法计算结果");
                return 0;
            }
            // FV and PV of one sign make −FV/PV negative, so no growth factor can balance them.
            if ((bean.FV > 0 && bean.PV > 0 && bean.N > 0) || (bean.FV < 0 && bean.PV < 0 && bean.N < 0)) {
                ToastUtils.show("现金流符号相同，无法计算出结果");
                return 0;
            }

            //由 PV*(1+r)^n + FV = 0 求 r
            double x=Math.pow(MathExtendUtils.divide(MathExtendUtils.subtract(0.0,bean.FV) ,bean.PV), MathExtendUtils.divide(1.0 , bean.N));

            // The string form shows a NaN power, which a negative base with a fractional exponent
            // produces.
            if(String.valueOf(x).equals("NaN")){
                ToastUtils.show("现金流符号相同，无法计算出结果");

                return 0;
            }

            // The result is a decimal rate: PV=−100, FV=121, N=2 gives x=1.1 and I=0.1.
            I = MathExtendUtils.subtract(x, 1.0);
        } else {
            double[] guess = {1, 0.5, 2, 0.01, 10, 1.5, 0.75, 0.001, 100, 2.5, 0.25, 0.00001, 0.0000001};
            for (int i = 0; i < guess.length; i++) {
                double temp = guess[i];
                double nr = Rate(bean.N, bean.PMT, bean.PV, bean.FV, !bean.isStart, temp);
                if (!Double.isNaN(nr)) {
                    I = nr;
                }
            }
        }

        if (Double.isInfinite(I) || Double.isNaN(I)) {
            I=0;
            ToastUtils.show("无法计算结果");
        }
        return I;
    }

    /**
     * 割线法求利率，最多迭代 40 次，无法收敛时返回 NaN
     */
    private static double Rate(double nper, double pmt, double pv, double fv, boolean pmt_at_end, double fGuess) {
        int i = 0;
        double fResult1, fResult2;
        double fPv, fIValue, fI;
        if (nper <= 0) {

            return Double.NaN;
        }
        fPv = LEvalRate(fGuess, nper, pmt, pv, fv, pmt_at_end);
        // The second starting point halves the guess when the balance is positive and doubles it
        // otherwise.
        fI = (fPv > 0) ? fGuess / 2 : fGuess * 2;
        fIValue = LEvalRate(fI, nper, pmt, pv, fv, pmt_at_end);


        while (true) {
            if (fIValue == fPv) {
                // Equal balances would make the secant slope divide by zero, so the older point is
                // moved 1e-5 away from the newer one; if they still match, the search gives up.
                fGuess -= (fI > fGuess) ? (0.00001) : (-0.00001);
                fPv = LEvalRate(fGuess, nper, pmt, pv, fv, pmt_at_end);
                if (fIValue == fPv) {
                    return Double.NaN;
                }
            }

            // Where the line through (fGuess, fPv) and (fI, fIValue) crosses zero.
            fResult2 = fI - (fI - fGuess) * fIValue / (fIValue - fPv);
            fResult1 = LEvalRate(fResult2, nper, pmt, pv, fv, pmt_at_end);
            if (Math.abs(fResult1) < 1e-7) {
                return fResult2;
            }
            if (++i > 39) {
                return Double.NaN;
            }
            fPv = fIValue;
            fIValue = fResult1;
            fGuess = fI;
            fI = fResult2;
        }
    }

    private static double LEvalRate(double rate, double nper, double pmt, double pv, double fv, boolean pmt_at_end) {
        double x, y, f;
        // The annuity factor (x−1)/rate would be 0/0 here, so its limit, nper, is used.
        if (rate == 0)
            return (pmt * nper) + pv + fv;
        x = Math.pow((1 + rate), nper);
        y = pv * x;
        f = 1.0 + rate;
        // The net future balance of all flows at this rate, whose root Rate seeks; paying at
        // period start grows each payment by an extra 1+rate.
        return (pmt * (pmt_at_end ? 1.0 : f) * (x - 1) / rate) + y + fv;
    }

}
