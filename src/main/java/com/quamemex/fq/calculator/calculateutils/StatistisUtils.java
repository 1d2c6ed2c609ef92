package com.quamemex.fq.calculator.calculateutils;

import com.quamemex.fq.calculator.bean.StatisticsParmasBean;
import com.quamemex.fq.calculator.bean.StatisticsResultBean;

import java.util.List;

/**
 * 统计计算：平均数、样本标准差（除以 n−1）、总体标准差（除以 n），
 * 双变量时还有相关系数 r 与线性回归 y = a + b·x（a 截距，b 斜率）。
 * 只有一组数据时样本标准差记为 0；x 全相同时斜率、截距和 r 记为 0。
 */
public class StatistisUtils {

    private StatistisUtils() {
    }

    /**
     * @param twoVariable true 时同时计算 y 与回归结果
     */
    public static StatisticsResultBean getAverageValue(List<StatisticsParmasBean> list, boolean twoVariable) {
        StatisticsResultBean result = new StatisticsResultBean();
        int n = list == null ? 0 : list.size();
        if (n == 0) {
            return result;
        }
        double sumX = 0;
        double sumY = 0;
        for (StatisticsParmasBean item : list) {
            sumX += item.getxValue();
            sumY += item.getYjValue();
        }
        double meanX = sumX / n;
        double meanY = sumY / n;
        double sxx = 0;
        double syy = 0;
        double sxy = 0;
        for (StatisticsParmasBean item : list) {
            double dx = item.getxValue() - meanX;
            double dy = item.getYjValue() - meanY;
            sxx += dx * dx;
            syy += dy * dy;
            sxy += dx * dy;
        }
        result.setxAverage(meanX);
        result.setxYangbenValue(n > 1 ? Math.sqrt(sxx / (n - 1)) : 0);
        result.setxZongtiValue(Math.sqrt(sxx / n));
        if (twoVariable) {
            result.setyAverage(meanY);
            result.setyYangbenValue(n > 1 ? Math.sqrt(syy / (n - 1)) : 0);
            result.setyZongtiValue(Math.sqrt(syy / n));
            double slope = sxx == 0 ? 0 : sxy / sxx;
            double intercept = sxx == 0 ? 0 : meanY - slope * meanX;
            result.setB(slope);
            result.setA(intercept);
            result.setXiangguanValue(sxx == 0 || syy == 0 ? 0 : sxy / Math.sqrt(sxx * syy));
        }
        return result;
    }

    /**
     * x on the regression line for a given y: (y − a) / b; 0 when the slope is 0.
     */
    public static double getX(double a, double b, double y) {
        if (b == 0) {
            return 0;
        }
        return (y - a) / b;
    }

    /**
     * y on the regression line for a given x: a + b·x.
     */
    public static double getY(double a, double b, double x) {
        return a + b * x;
    }
}
