/*
 * Hot-sell course list whose rows are drawn entirely by data binding. convert only hands each
 * HomeCourseBean to the row binding's data variable.
 */
package com.quamemex.fq.ui.home.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.databinding.HomeHotSellItemBinding;

public class HomeHotSellAdapter1 extends BaseQuickAdapter<HomeCourseBean,BaseViewHolder> {
    public HomeHotSellAdapter1() {
        super(R.layout.home_hot_sell_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseBean item) {
        // On a recycled view that is already bound, DataBindingUtil.bind returns the existing
        // binding, so only the data variable changes.
        HomeHotSellItemBinding binding= DataBindingUtil.bind(helper.itemView);
        binding.setData(item);
    }
}
