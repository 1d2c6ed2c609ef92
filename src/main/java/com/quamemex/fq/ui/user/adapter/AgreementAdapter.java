/*
 * Lists payment agreements, numbered from one. Tapping a row opens it in the web view screen
 * through ARouterUtils, with a title and type chosen from the agreement's fields.
 */
package com.quamemex.fq.ui.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.utils.ARouterUtils;

public class AgreementAdapter extends BaseQuickAdapter<PayAgreementBean, BaseViewHolder> {

    public AgreementAdapter() {
        super(R.layout.item_agreement_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayAgreementBean item) {
        // getAdapterPosition is zero-based, so the third row shows "3. " before the agreement
        // name.
        helper.setText(R.id.item_course_name, helper.getAdapterPosition() + 1 + ". " + item.getAgreementName());
        helper.itemView.setOnClickListener(v -> {
            WebViewBean webViewBean = new WebViewBean();
            // The graduation flag is checked first, so it wins even when a course id is present.
            // An empty course id marks a coupon agreement, and only course agreements use type 4.
            if (item.isGraduation()) {
                webViewBean.setTitle("代付授权协议");
                webViewBean.setType(0);
            } else if (TextUtils.isEmpty(item.getCourseId())) {
                webViewBean.setTitle("优惠券使用协议");
                webViewBean.setType(0);
            } else {
                webViewBean.setTitle("课程协议");
                webViewBean.setType(4);
            }
            webViewBean.setUrl(item.getAgreementContent());
            ARouterUtils.gotoWebViewActivity(webViewBean);
        });
    }
}
