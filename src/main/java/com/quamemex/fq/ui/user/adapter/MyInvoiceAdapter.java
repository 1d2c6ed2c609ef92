/*
 * Binds MyInvoiceBean.Invoice rows: company name, a status label and background chosen by state,
 * submit time, an organisation type label and the amount. States 1 to 5 each have their own label.
 * Any other value, including 0 and negatives, shows the not-passed label. States 2 and 3 share a
 * background.
 */
package com.quamemex.fq.ui.user.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.ui.user.beans.MyInvoiceBean;

public class MyInvoiceAdapter extends BaseQuickAdapter<MyInvoiceBean.Invoice, BaseViewHolder> {

    public MyInvoiceAdapter() {
        super(R.layout.item_my_invoice);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyInvoiceBean.Invoice item) {
        holder.setText(R.id.company_name, item.getName());

        // Each branch sets both the text and the background, so a recycled row never keeps the
        // previous state's look.
        if (item.getState() == 1) {
            holder.setText(R.id.invoice_status, "审核中");
            holder.setBackgroundRes(R.id.invoice_status, R.drawable.verify_ing);
        } else if (item.getState() == 2) {
            holder.setText(R.id.invoice_status, "审核通过");
            holder.setBackgroundRes(R.id.invoice_status, R.drawable.verify_pass);
        } else if (item.getState() == 3) {
            holder.setText(R.id.invoice_status, "开票中");
            holder.setBackgroundRes(R.id.invoice_status, R.drawable.verify_pass);
        } else if (item.getState() == 4) {
            holder.setText(R.id.invoice_status, "发货中");
            holder.setBackgroundRes(R.id.invoice_status, R.drawable.labe_fahuo);
        } else if (item.getState() == 5) {
            holder.setText(R.id.invoice_status, "已完成");
            holder.setBackgroundRes(R.id.invoice_status, R.drawable.label_end);
        } else {
            holder.setText(R.id.invoice_status, "审核不通过");
            holder.setBackgroundRes(R.id.invoice_status, R.drawable.label_no_pass);
        }


        // createTime is in seconds and is converted with 1000L to avoid int overflow. Zero or
        // negative clears the field.
        if (item.getCreateTime() > 0) {
            holder.setText(R.id.submit_time, TimeUtils.millis2String(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.setText(R.id.submit_time, "");
        }

        // Only orgType 1 and 2 have labels; any other value shows the unknown label.
        if (1 == item.getOrgType()) {
            holder.setText(R.id.org_type, "企业单位");
        } else if (2 == item.getOrgType()) {
            holder.setText(R.id.org_type, "私人/非企业单位");
        } else {
            holder.setText(R.id.org_type, "未知");
        }
        //发票金额
        holder.setText(R.id.invoice_value, "¥" + (String.format("%.2f", Double.valueOf(item.getInvoiceAmount()))));
    }
}
