/*
 * Fills each address row from an AddressBean: the name and phone, an optional label whose
 * background depends on its text, a default-address marker, and one line joining province, city,
 * area and street. Edit, delete and the default marker are registered as child clicks, so the
 * hosting screen handles them through the adapter's child-click listener rather than here.
 */
package com.quamemex.fq.ui.user.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.adapter_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_label = helper.getView(R.id.tv_label);
        TextView tv_local = helper.getView(R.id.tv_local);
        ImageView iv_is_def = helper.getView(R.id.iv_is_def);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_del);
        helper.addOnClickListener(R.id.iv_is_def);

        tv_name.setText(item.getName());
        tv_phone.setText(item.getPhone());
        if (TextUtils.isEmpty(item.getLabel())) {
            tv_label.setVisibility(View.GONE);
        } else {
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText(item.getLabel());
            // Rows are recycled, so the label's original layout background is saved once in a tag
            // keyed by the label id. Later binds restore it for labels that match neither keyword,
            // instead of keeping a colored background set for an earlier row.
            Object[] defBg = (Object[]) tv_label.getTag(R.id.tv_label);
            if (defBg == null) {
                defBg = new Object[]{tv_label.getBackground()};
                tv_label.setTag(R.id.tv_label, defBg);
            }
            // The checks run in order, so a label that contains both keywords gets the first
            // background.
            if (item.getLabel().contains("家")) {
                tv_label.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_red_bg_2));
            } else if (item.getLabel().contains("公司")) {
                tv_label.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_compay_bg));
            } else {
                tv_label.setBackground((Drawable) defBg[0]);
            }
        }
        if (item.getIsDef() == 1) {
            iv_is_def.setSelected(true);
        } else {
            iv_is_def.setSelected(false);
        }
        // Region names are appended back to back with no separator. Only the street part is
        // skipped when it is empty.
        StringBuilder sb = new StringBuilder();
        sb.append(item.getProvinceName());
        sb.append(item.getCityName());
        sb.append(item.getAreaName());
        if (!TextUtils.isEmpty(item.getAddress())) {
            sb.append(item.getAddress());
        }
        tv_local.setText(sb.toString());
    }
}
