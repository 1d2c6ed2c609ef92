/*
 * Prices a coupon bond from a yield (type 2) or finds the yield from a price (type 1), using the
 * start and end dates, coupons per year, day-count type and annual rate in a BondBean, which it
 * updates and returns. Stepping back from the end date in whole coupon periods finds the coupon
 * period around the start, and day counts split that period into accrued and remaining parts. With
 * more than one period left, the clean price is the discounted redemption and coupons minus
 * accrued interest, and the yield is found by searching over that price. With at most one period
 * left, a simple-interest formula and its inverse are used.
 */
package com.quamemex.fq.calculator.calculateutils;

import com.quamemex.fq.calculator.bean.BondBean;

import java.util.Calendar;
import java.util.Date;

public class BondUtils {
    /**
     * 债券计算
     *
     * @param bond
     * @param type 1：由债券价格求收益率；2：由收益率求债券价格
     * @return
     */
    public static BondBean calc(BondBean bond, int type) {

        // Months per coupon period for 1, 2, 4 or 12 coupons a year.
        int mNum=0;
        switch (bond.getCount()){
            case 1:
                mNum=12;
                break;
            case 2:
                mNum=6;
                break;
            case 4:
                mNum=3 ;
                break;
            case 12:
                mNum=1;
                break;
        }



        Date M1 = null, F1;
        int totN = 0;
        double totY;
        double p, b, m, c, a, co;

        if (bond.getStart().compareTo(bond.getEnd()) < 0) {

            int k = 0;
            M1 = bond.getEnd();
            // M1 becomes the last coupon date on or before start and F1 the first one after it;
            // both are offsets from the end date rather than chained, so month-end clamping does
            // not build up.
            while (M1.compareTo(bond.getStart()) > 0)
                M1 = addMonth(bond.getEnd(), -mNum * ++k);
            F1 = M1;
            while (F1.compareTo(bond.getStart()) <= 0)
                F1 = addMonth(bond.getEnd(), -mNum * --k);


            if (bond.getStart() != bond.getEnd()) {
                // p is the days in the coupon period, m the days accrued at start, c the days to
                // the next coupon, a the annual coupon per 100 and co the days from start to end.
                p = getDays(M1, F1, bond.getType());
                b = bond.getPrices();
                m = getDays(M1, bond.getStart(), bond.getType());
                c = p - m;
                a = bond.getR() * 100;
                co = getDays(bond.getStart(), bond.getEnd(), bond.getType());


                //BondPrice:债券价格
                if (type == 1) {

                    if (bond.getBondPrice() <= 0) {
                        return bond;
                    }

                    if (addMonth(bond.getStart(), mNum).compareTo(bond.getEnd()) < 0) {

                        Date next = M1;
                        // totN counts the coupon dates after M1 up to the end date, that is, the
                        // coupons still to be paid.
                        while (addMonth(next, mNum).compareTo(bond.getEnd()) <= 0) {
                            next = addMonth(next, mNum);
                            totN++;

                        }

                        totY = 1;
                        double addY = 1.0,
                                oldY = 0.0;


                        // Search on the periodic yield, starting at 1 with step 1: a computed
                        // price below the target means the yield is too high, so it falls, and a
                        // price above the target makes it rise; each change of direction, and a
                        // first move upward, divides the step by ten.
                        for (int i = 1; i <= 8000; i++) {
                            double n = CalculdarYield(p, b, totN, m, c, a, totY, bond.getCount());


                            if (bond.getBondPrice() > n) {


                                if (oldY != 0)
                                    addY = addY / 10;

                                totY = totY - addY;

                                oldY = 0;
                            } else if (bond.getBondPrice() >= n) {
                                // An exact match stores the price and stops; otherwise the yield
                                // from the 8000th try is kept.
                                bond.setBondPrice(n);
                                break;
                            } else {


                                if (oldY == 0)
                                    addY = addY / 10;

                                totY = totY + addY;

                                oldY = 1;
                            }
                        }

                        //债券收益率
                        bond.setY(totY * bond.getCount());


                    } else {

                        // Final period: (redemption plus last coupon minus dirty price) over dirty
                        // price, annualised by count × p/co, with prices per 100.
                        bond.setY((b / 100 + bond.getR() / bond.getCount() - (bond.getBondPrice() / 100 + m / p * (bond.getR() / bond.getCount())))
                                * (bond.getCount() * p / co) / (bond.getBondPrice() / 100 + m / p * (bond.getR() / bond.getCount())));
                    }
                } else if (type == 2) {

                    totY = bond.getY() / bond.getCount();

                    if (addMonth(bond.getStart(), mNum).compareTo(bond.getEnd()) >= 0) {
                        // Redemption plus last coupon, discounted by simple interest over co/p of
                        // a period, minus accrued interest of m/p of a coupon.
                        bond.setBondPrice((b + a / bond.getCount()) * 100 / (100 + co / p * totY * 100) - m / p * a / bond.getCount());
                    } else {

                        Date next = M1;
                        while (addMonth(next, mNum).compareTo(bond.getEnd()) <= 0) {
                            next = addMonth(next, mNum);
                            totN++;

                        }

                        // Each flow is discounted by c/p of a period to the next coupon plus one
                        // period for each later coupon; subtracting the accrued coupon leaves the
                        // clean price.
                        double zxb = b / Math.pow(totY + 1, totN - 1 + c / p);
                        double sum = 0;
                        for (int i = 1; i <= totN; i++) {
                            sum += a / bond.getCount() / Math.pow(totY + 1, i - 1 + c / p);
                        }
                        //债券价格
                        bond.setBondPrice(zxb + sum - a / bond.getCount() * m / p);
                    }
                }

                // Accrued interest: the periodic coupon on prices times the accrued fraction m/p.
                bond.setNpv(bond.getR() * bond.getPrices() / bond.getCount() * ((double) getDays(M1, bond.getStart(), bond.getType()) / getDays(M1, F1, bond.getType())));

            }
        }
        return bond;
    }

    private static double CalculdarYield(double p, double b, int totN, double m, double c, double a, double totY, int count) {
        // The same clean-price formula as the type 2 multi-period branch, evaluated at a trial
        // periodic yield.
        double v2 = b / Math.pow(1 + totY, totN - 1 + c / p);
        double v3 = 0;
        for (int i = 1; i <= totN; i++) {
            v3 += a / count / Math.pow(1 + totY, i - 1 + c / p);
        }
        return v2 + v3 - a / count * m / p;
    }

    public static Date addMonth(Date date, int month) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date.getTime());
        System.out.println(c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-----" + month);
        // Calendar clamps the day to the length of the target month, so the 31st moved into a
        // 30-day month lands on the 30th.
        c.add(Calendar.MONTH, month);
        System.out.println(c.get(Calendar.YEAR));
        return c.getTime();

    }

    public static int getDays(Date date1, Date date2, int type) {
        return DateCalcUtils.getDays(date1,date2,type);
    }
}
