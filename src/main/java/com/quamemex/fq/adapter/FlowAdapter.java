/*
 * Builds one RadioButton per SKU for a tag FlowLayout, labelling each with the SKU name plus a
 * status suffix when the SKU cannot be bought or was already bought.
 */
package com.quamemex.fq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.widget.tagview.FlowLayout;
import com.quamemex.fq.widget.tagview.TagAdapter;

import java.util.List;

public class FlowAdapter extends TagAdapter<EntityShopDetailBean.SkusBean> {
    private int type;
    private Context context;

    public FlowAdapter(Context context, List<EntityShopDetailBean.SkusBean> datas, int type) {
        super(datas);
        this.type = type;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, EntityShopDetailBean.SkusBean bean) {
        // A new button is inflated on each call with attachToRoot false, so the parent only
        // supplies layout params and the returned view is not yet added to it.
        RadioButton tv = (RadioButton) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow,
                parent, false);
        if (bean.isCanBuy()) {
            tv.setText(bean.getSkuName());
        } else {
            tv.setText(bean.getSkuName() + "(无货)");
        }
        // Checked after the stock test, so an already bought SKU shows the bought suffix even when
        // it also cannot be bought.
        if (bean.isBuyed()) {
            tv.setText(bean.getSkuName() + "(已买)");
        }
        return tv;
    }
}
