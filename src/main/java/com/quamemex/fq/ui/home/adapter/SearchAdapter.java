/*
 * Binds search results: infotype 1 shows the course icon and any other value shows the news icon,
 * and the name is rendered as HTML.
 */
package com.quamemex.fq.ui.home.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.HomeSearchBean;

public class SearchAdapter extends BaseQuickAdapter<HomeSearchBean.SearchBean, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.adapter_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean.SearchBean item) {
        ImageView iv = helper.getView(R.id.type);
        TextView tv = helper.getView(R.id.tv_desc);
        if (item.getInfotype() == 1) {
            iv.setImageResource(R.drawable.course_search);
        } else {
            iv.setImageResource(R.drawable.news_search);
        }
        // Markup inside the name is rendered as styled text rather than shown literally.
        tv.setText(Html.fromHtml(item.getName()));
    }
}
