/*
 * Renders cash-flow rows through BaseQuickAdapter. Each row shows its number and two values
 * formatted to the current scale, hides the second value on the first row and highlights whichever
 * value box is selected. Clicks on the delete icon, both value boxes and the whole row are
 * registered as child clicks, so the hosting screen decides what each one does.
 */
package com.quamemex.fq.calculator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.calculator.bean.CashFlowParmasBean;
import com.quamemex.fq.calculator.utils.DecimalFormatUtils;

import java.util.List;

/**
 * =============================================
 * 功能描述: 现金流量表的适配器
 * =============================================
 */
public class ChashFlowAdapter extends BaseQuickAdapter<CashFlowParmasBean, BaseViewHolder> {
    /**
     * 保留几位内容 默认2位
     **/
    private int scale = 2;

    /**
     * Keeps the default of 2 decimal places.
     */
    public ChashFlowAdapter(int layoutResId, List<CashFlowParmasBean> data) {
        super(layoutResId, data);
    }

    public ChashFlowAdapter(int layoutResId, List<CashFlowParmasBean> data, int scale) {
        super(layoutResId, data);
        this.scale = scale;
    }

    /**
     * set 方法，用于更新数据时候的保留小数位数
     */
    public void setScale(int scale) {
        // Only rows bound afterwards use the new scale; rows already on screen keep their old text
        // until the adapter is told to rebind them.
        this.scale = scale;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashFlowParmasBean item) {
        // A null item sets nothing, so a recycled row would keep the previous row's contents.
        if (item != null) {
            helper.setText(R.id.tv_num, item.getNum() + "");
            helper.addOnClickListener(R.id.iv_delete);
            helper.setText(R.id.tv_cfj_value, DecimalFormatUtils.DoubleFormat(item.getCfjValue(), scale));
            helper.setText(R.id.tv_nj_value, DecimalFormatUtils.DoubleFormat(item.getNjValue(), scale));
            helper.addOnClickListener(R.id.tv_cfj_value);
            helper.addOnClickListener(R.id.tv_nj_value);
            helper.addOnClickListener(R.id.ll_item);
            // Both branches set visibility explicitly because rows are recycled; setting it only
            // for the first row would leave the nj box hidden on later rows that reuse that view.
            if (item.isFirst()) {
                helper.setVisible(R.id.tv_nj_value, false);
            } else {
                helper.setVisible(R.id.tv_nj_value, true);
            }
            // A bgSelect of "1" highlights the cfj box and "2" the nj box, while any other value,
            // including null, resets both; for example "2" gives tv_nj_value textview_press and
            // tv_cfj_value textview_normal_cal.
            if ("1".equals(item.getBgSelect())) {
                helper.setBackgroundRes(R.id.tv_cfj_value, R.drawable.textview_press);
                helper.setBackgroundRes(R.id.tv_nj_value, R.drawable.textview_normal_cal);
            } else if ("2".equals(item.getBgSelect())) {
                helper.setBackgroundRes(R.id.tv_nj_value, R.drawable.textview_press);
                helper.setBackgroundRes(R.id.tv_cfj_value, R.drawable.textview_normal_cal);
            } else {
                helper.setBackgroundRes(R.id.tv_cfj_value, R.drawable.textview_normal_cal);
                helper.setBackgroundRes(R.id.tv_nj_value, R.drawable.textview_normal_cal);
            }
        }

    }
}
