package com.quamemex.fq.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.RouterMap;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.MessageListView;
import com.quamemex.fq.widget.NiceImageView;

import java.util.List;
import java.util.Map;

/**
 * Layouts are chosen by each item's type. Types 1 (single image) and 2 (image text) share the
 * picture layout but fill it differently.
 */
public class MessageDetailAdapter extends BaseMultiItemQuickAdapter<SystemBean.ResultsBean, BaseViewHolder> {

    public MessageDetailAdapter(List<SystemBean.ResultsBean> data) {
        super(data);
        addItemType(0, R.layout.adapter_message_system_text);
        addItemType(1, R.layout.adapter_message_system_pic);
        addItemType(2, R.layout.adapter_message_system_pic);
        addItemType(3, R.layout.adapter_message_system_pay_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean.ResultsBean item) {
        // Every branch sets each view both ways, because recycled holders keep the visibility and
        // text of the previous item.
        if (helper.getItemViewType() == 0) {
            TextView mText_time = helper.getView(R.id.text_time);

            View mLine = helper.getView(R.id.line);
            TextView mText_name = helper.getView(R.id.text_name);
            TextView mText_content = helper.getView(R.id.text_content);
            MaterialCardView mCardLayout = helper.getView(R.id.card_layout);
            LinearLayout mOpenDetails = helper.getView(R.id.ll_see_detail);
            View mView = helper.getView(R.id.view);
            // The extra view is shown only under the last row.
            if (helper.getAdapterPosition() == getData().size() - 1) {
                mView.setVisibility(View.VISIBLE);
            }else {
                mView.setVisibility(View.GONE);
            }

            // createTime is in seconds; the 1000L factor makes milliseconds as a long.
            mText_time.setText(TimeUtil.get().format(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
            mText_name.setText(item.getTitle());
            SystemBean.TextBean text = item.getText();
            // An empty url hides the "see detail" row and its divider. That hidden state is then
            // used as the flag that disables clicks.
            if (TextUtils.isEmpty(text.getUrl())) {
                mOpenDetails.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
            } else {
                mOpenDetails.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
            }
            mText_content.setText(text.getContent());

            // Captures text from this bind; rebinding replaces the listener, so a recycled card
            // never opens an old item's link.
            mCardLayout.setOnClickListener(v -> {
                if (mOpenDetails.getVisibility() == View.GONE) {
                    return;
                }
                gotoDetail(text.getUrl(),item.getTitle());
            });
        } else if (helper.getItemViewType() == 1) {
            View mLine = helper.getView(R.id.line);
            TextView mText_name = helper.getView(R.id.text_name);
            TextView mText_content = helper.getView(R.id.text_content);
            NiceImageView mImg = helper.getView(R.id.iv_pic);
            TextView mText_time = helper.getView(R.id.text_time);
            MaterialCardView mCardLayout = helper.getView(R.id.card_layout);
            LinearLayout mOpenDetails = helper.getView(R.id.ll_see_detail);
            View mView = helper.getView(R.id.view);
            if (helper.getAdapterPosition() == getData().size() - 1) {
                mView.setVisibility(View.VISIBLE);
            }else {
                mView.setVisibility(View.GONE);
            }

            // The single-image style shows only the picture and time, so name and content are
            // hidden here. They must be set visible again wherever this layout shows them.
            mText_name.setVisibility(View.GONE);
            mText_content.setVisibility(View.GONE);
            mText_time.setText(TimeUtil.get().format(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
            SystemBean.ImageBean image = item.getImage();

            if (TextUtils.isEmpty(image.getUrl())) {
                mOpenDetails.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
            } else {
                mOpenDetails.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadImageCrop(mContext, image.getImageUrl(), mImg);
            mCardLayout.setOnClickListener(v -> {
                if (mOpenDetails.getVisibility() == View.GONE) {
                    return;
                }
                gotoDetail(image.getUrl(),item.getTitle());
            });
        } else if (helper.getItemViewType() == 2) {
            View mLine = helper.getView(R.id.line);
            TextView mText_name = helper.getView(R.id.text_name);
            TextView mText_content = helper.getView(R.id.text_content);
            NiceImageView mImg = helper.getView(R.id.iv_pic);
            TextView mText_time = helper.getView(R.id.text_time);
            LinearLayout mOpenDetails = helper.getView(R.id.ll_see_detail);
            View mView = helper.getView(R.id.view);
            if (helper.getAdapterPosition() == getData().size() - 1) {
                mView.setVisibility(View.VISIBLE);
            }else {
                mView.setVisibility(View.GONE);
            }
            mText_time.setText(TimeUtil.get().format(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
            // Assumes at least one image-text entry; only the first one is shown.
            SystemBean.ImageTextBean image = item.getImageTexts().get(0);
            mText_name.setText(image.getTitle());
            MaterialCardView mCardLayout = helper.getView(R.id.card_layout);
            mText_content.setText(image.getDescription());
            GlideUtils.loadImageCrop(mContext, image.getImageUrl(), mImg);

            if (TextUtils.isEmpty(image.getUrl())) {
                mOpenDetails.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
            } else {
                mOpenDetails.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
            }

            mCardLayout.setOnClickListener(v -> {
                if (mOpenDetails.getVisibility() == View.GONE) {
                    return;
                }
                gotoDetail(image.getUrl(),item.getTitle());
            });
        } else if (helper.getItemViewType() == 3) {
            View mLine = helper.getView(R.id.line);
            NiceImageView mNivBg = helper.getView(R.id.niv_bg);
            TextView mText_time = helper.getView(R.id.success_time);
            TextView mText_pay = helper.getView(R.id.tv_text_pay);
            LinearLayout mOpenDetails = helper.getView(R.id.ll_see_detail);
            MaterialCardView mCardLayout = helper.getView(R.id.card_layout);
            LinearLayout mLl_content = helper.getView(R.id.ll_content);
            View mView=helper.getView(R.id.view);
            if(helper.getAdapterPosition()==getData().size()-1){
                mView.setVisibility(View.VISIBLE);
            }else {
                mView.setVisibility(View.GONE);
            }
            mText_time.setText(TimeUtil.get().format(item.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm"));
            if (TextUtils.isEmpty(item.getTemplate().getUrl())) {
                mOpenDetails.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
            } else {
                mOpenDetails.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
            }

            // The link check above and the click below both read the same template object.
            SystemBean.TemplateBean template = item.getTemplate();
            Map<String, String> items = template.getItems();
            // Clears rows left from the previous item bound to this recycled holder before adding
            // new ones.
            mLl_content.removeAllViews();
            // Only isTrue == 1 shows the success image; every other value shows the failure image.
            if (template.getIsTrue() == 1) {
                mNivBg.setImageResource(R.drawable.msg_pay_success);
            } else {
                mNivBg.setImageResource(R.drawable.msg_pay_failure);
            }
            mText_pay.setText(item.getTitle());
            // Rows appear in the map's iteration order, which is whatever order the map
            // implementation provides.
            for (Map.Entry<String, String> entry : items.entrySet()) {
                MessageListView messageListView = new MessageListView(mContext);
                messageListView.setLeftText(entry.getKey());
                messageListView.setCenterText(entry.getValue());
                mLl_content.addView(messageListView);
            }
            mCardLayout.setOnClickListener(v -> {
                if (mOpenDetails.getVisibility() == View.GONE) {
                    return;
                }
                gotoDetail(template.getUrl(),item.getTitle());
            });
        }

    }
    /**
     * Any url containing "http" anywhere opens in the web view; everything else goes to the app
     * router. Callers pass only non-empty urls, because clicks are blocked when the detail row is
     * hidden.
     */
    private void gotoDetail(String url,String title){
        if(url.contains("http")){
            WebViewBean webViewBean = new WebViewBean();
            webViewBean.setUrl(url);
            webViewBean.setTitle(title);
            ARouterUtils.gotoWebViewActivity(webViewBean);
        }else {
            RouterMap.goToRouterActivity(url);
        }
    }
}
