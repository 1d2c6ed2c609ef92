/*
 * Binds statistics rows. Each row shows its number and an X value formatted to the current scale,
 * and when isOne is "1" it also shows a Y value, with the selected input box highlighted. The
 * delete icon, the value boxes and the whole row are registered for child clicks, which the
 * hosting screen handles.
 */
package com.quamemex.fq.calculator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.calculator.bean.StatisticsParmasBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;

import java.util.List;

/**
 * =============================================
 * 功能描述:统计模块的适配器
 * =============================================
 */
public class StatisticsAdapter extends BaseQuickAdapter<StatisticsParmasBean, BaseViewHolder> {
    /**
     * 为 "1" 时同时显示并可点击 Y 值
     **/
    private String isOne;
    /**
     * 保留几位内容 默认2位
     **/
    private int scale = 2;

    /**
     * With this constructor isOne stays null, so every row uses the single-value, X-only layout.
     */
    public StatisticsAdapter(int layoutResId, List<StatisticsParmasBean> data) {
        super(layoutResId, data);
    }


    public StatisticsAdapter(int layoutResId, List<StatisticsParmasBean> data, String isOne, int scale) {
        // Delegates to the two-argument constructor, then sets isOne and replaces the default
        // scale.
        this(layoutResId, data);
        this.isOne = isOne;
        this.scale = scale;
    }

    /**
     * set 方法，用于更新数据时候的保留小数位数
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsParmasBean item) {
        if (item != null) {
            helper.setText(R.id.tv_num, item.getNum() + "");
            helper.addOnClickListener(R.id.iv_delete);
            helper.setText(R.id.tv_x_value, DecimalFormatUtils.DoubleFormat(item.getxValue(), scale));
            helper.addOnClickListener(R.id.tv_x_value);
            // "1".equals is null-safe, so a null isOne falls into the single-value branch instead
            // of throwing.
            if ("1".equals(isOne)) {
                helper.setText(R.id.tv_y_value, DecimalFormatUtils.DoubleFormat(item.getYjValue(), scale));
                helper.addOnClickListener(R.id.tv_y_value);
                // An inputSelect of 1 highlights X and 2 highlights Y, while any other value
                // resets both; for example 2 gives tv_y_value textview_press and tv_x_value
                // textview_normal_cal.
                if (1 == item.getInputSelect()) {
                    helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_press);
                    helper.setBackgroundRes(R.id.tv_y_value, R.drawable.textview_normal_cal);
                } else if (2 == item.getInputSelect()) {
                    helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_normal_cal);
                    helper.setBackgroundRes(R.id.tv_y_value, R.drawable.textview_press);
                } else {
                    helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_normal_cal);
                    helper.setBackgroundRes(R.id.tv_y_value, R.drawable.textview_normal_cal);
                }

            } else {
                // In single-value mode only X is styled, so an inputSelect of 2 gets the normal
                // background here, and tv_y_value's text, click and background are left untouched.
                if (1 == item.getInputSelect()) {
                    helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_press);
                } else {
                    helper.setBackgroundRes(R.id.tv_x_value, R.drawable.textview_normal_cal);
                }
            }
            helper.addOnClickListener(R.id.ll_item);
        }

    }
}
