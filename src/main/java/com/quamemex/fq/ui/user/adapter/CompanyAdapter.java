/*
 * Shows one company per row by writing the entry's enterprise name into the row's text; no clicks
 * are registered here.
 */
package com.quamemex.fq.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.ui.user.beans.CompanyBean;

public class CompanyAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    public CompanyAdapter() {
        super(R.layout.item_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        helper.setText(R.id.item_company_name, item.getEntName());
    }
}
