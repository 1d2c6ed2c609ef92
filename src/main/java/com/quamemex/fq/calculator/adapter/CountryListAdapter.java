/*
 * Fills each country row with an image resource, a name and a flag text taken from an
 * exchange-rate bean. It registers no click targets and keeps no state of its own.
 */
package com.quamemex.fq.calculator.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.calculator.bean.ExchangRateBean;

import java.util.List;

/**
 * =============================================
 * 功能描述：国家列表
 * =============================================
 */
public class CountryListAdapter extends BaseQuickAdapter<ExchangRateBean, BaseViewHolder> {


    public CountryListAdapter(int layoutResId, List<ExchangRateBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangRateBean item) {
        // A null item sets nothing, so a recycled row would keep showing the previous country.
        if (item != null) {
            helper.setImageResource(R.id.iv_country_img, item.getCountryISourceID());
            helper.setText(R.id.tv_country_name, item.getCountryName());
            helper.setText(R.id.tv_country_flag, item.getCountryFlag());

        }

    }
}
