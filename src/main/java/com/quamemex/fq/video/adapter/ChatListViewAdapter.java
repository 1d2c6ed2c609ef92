/*
 * Binds live-room chat messages into a list with four row layouts: text (welcome or chat), image,
 * gift and notice. convert sends each item to the binder for its view type. Each binder reads the
 * sender, content and style from the LiveChatBean and sets text, colours and visibility; style 1
 * marks a highlighted row in the accent colour. Image rows load their picture asynchronously and
 * scale it to the screen size before showing it, and they check that the view has not been
 * recycled meanwhile. The adapter records whether a welcome row has been bound, and callers read
 * this through getShowedWelcome.
 */
package com.quamemex.fq.video.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.helper.LiveHelper;
import com.quamemex.fq.listener.ImageWithHeightListener;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.LiveChatTextSpan;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.widget.DrawableTextView;
import com.lqr.emoji.MoonUtils;
import com.welvoria.ll.git.base_logic.ext.JumpUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.Collections;
import java.util.List;

public class ChatListViewAdapter extends BaseMultiItemQuickAdapter<LiveChatBean, BaseViewHolder> {
    /**
     * Becomes true the first time a welcome row (text type with cmd "1") is bound; nothing in this
     * class sets it back to false.
     */
    private boolean showedWelcome;
    /**
     * Gift drawable resource ids, indexed by a present's tag minus one.
     */
    private int[] giftId = LiveHelper.getGiftId();
    private String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1585631325920&di=d963cb339a452c477944100c87321eb6&imgtype=0&src=http%3A%2F%2Fattach.bbs.letv.com%2Fforum%2F201512%2F06%2F093810sxjxayyhtetxnhpn.jpg";
    private static final int ratioWith = 3;
    private static final int ratioHeight = 5;
    private Fragment fragment;

    /**
     * The fragment is kept so an image tap can open the viewer from its activity. The base adapter
     * picks the layout from each item's type, so these four types must match the values
     * LiveChatBean reports.
     */
    public ChatListViewAdapter(List<LiveChatBean> data, Fragment f) {
        super(data);
        fragment = f;
        addItemType(0, R.layout.adapter_live_chat_text);
        addItemType(1, R.layout.adapter_live_chat_image);
        addItemType(2, R.layout.adapter_live_chat_present);
        addItemType(3, R.layout.adapter_live_chat_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChatBean item) {
        // A view type without a registered binder falls to default and binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                setTextListInfo(helper, item);
                break;
            case 1:
                setImageListInfo(helper, item);
                break;
            case 2:
                setPresentListInfo(helper, item);
                break;
            case 3:
                setNoticeListInfo(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 公告消息
     */
    private void setNoticeListInfo(BaseViewHolder helper, LiveChatBean item) {
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getSender());
        tvMessage.setText(item.getContent());
        // Only style 1 highlights the sender name; any other style, including 0, uses white.
        if (item.getStyle() == 1) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * 礼物消息
     */
    private void setPresentListInfo(BaseViewHolder helper, LiveChatBean item) {
        TextView tvTvGiftUser = helper.getView(R.id.tv_tv_gift_user);
        DrawableTextView dtvGiftNumber = helper.getView(R.id.dtv_gift_number);

        // Both colours and the sender line are set before the null check, so a row without a
        // present still shows the sender in the accent colour.
        tvTvGiftUser.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        dtvGiftNumber.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));

        LiveChatTextSpan.setLiveWelCome(tvTvGiftUser, LivePlayerUtils.getInstance().LIVE_WELCOME_PRESENT, item.getSender());
        PresentBean present = item.getPresent();
        if (present == null) {
            return;
        }
        // The tag is treated as 1-based: tag 1 selects giftId[0] and tag 3 selects giftId[2].
        int tag = present.getPresentTag();
        dtvGiftNumber.setDrawable(mContext.getResources().getDrawable(giftId[tag - 1]));
        dtvGiftNumber.setText(" X " + present.getpNum());
    }

    /**
     * 图片消息
     */
    private void setImageListInfo(BaseViewHolder helper, LiveChatBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivMessage = helper.getView(R.id.iv_message);
        tvName.setText(item.getSender());
        if (item.getStyle() == 1) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
        }
        // The view is tagged with the bound item so the asynchronous callback below can tell
        // whether the holder was recycled for another message before the image arrived.
        ivMessage.setTag(R.id.iv_message, item);
        GlideUtils.getImageWith(item.getContent(), new ImageWithHeightListener() {

            @Override
            public void onWithHeight(int imageWith, int imageHeight, Bitmap bitmap) {
                // This is an identity comparison: if the view now holds a different item, the late
                // bitmap is dropped and does not overwrite the newer row.
                if (ivMessage.getTag(R.id.iv_message) != item) {
                    return;
                }
                Bitmap scaledBitmap;
                // A landscape image is fitted to a third of the screen width, and a portrait or
                // square one to a fifth of the screen height, keeping the aspect ratio with
                // integer division. Example: on a 1080-wide screen an 800x600 image becomes 360
                // wide and 360*600/800 = 270 high. On a 1920-high screen a 600x900 image becomes
                // 384 high and 600*384/900 = 256 wide.
                if (imageWith > imageHeight) {
                    int newWith = AppUtils.getScreenWidth(mContext) / ratioWith;
                    int newHeight = newWith * imageHeight / imageWith;
                    scaledBitmap = BitmapUtils.zoomImg(bitmap, newWith, newHeight);
                    LogUtils.e("宽大于高imageWith" + newWith + "imageHeight" + newHeight);
                } else {
                    int newHeight = AppUtils.getScreenHeight(mContext) / ratioHeight;
                    int newWith = imageWith * newHeight / imageHeight;
                    scaledBitmap = BitmapUtils.zoomImg(bitmap, newWith, newHeight);
                    LogUtils.e("高大于宽imageWith" + newWith + "imageHeight" + newHeight);

                }
                // If scaling gives no bitmap, the view keeps its previous image and no click
                // handler is attached.
                if (scaledBitmap == null) {
                    return;
                }
                ivMessage.setImageBitmap(scaledBitmap);
                // The handler opens the image viewer at index 0 with a one-element list that holds
                // the item's content.
                ivMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.jumpViewImgsJava(0, Collections.singletonList(item.getContent()), null, fragment.getActivity());
                    }
                });
            }
        });
    }

    /**
     * Lets callers check whether a welcome row has been shown since this adapter was created.
     */
    public boolean getShowedWelcome() {
        return showedWelcome;
    }

    private void setTextListInfo(BaseViewHolder helper, LiveChatBean item) {
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCenter = helper.getView(R.id.tv_center);
        // The cmd string selects the kind of text row. Cmd "3" and unknown values change none of
        // the views, so the row keeps whatever this holder last showed.
        switch (item.getCmd()) {
            case "1":
                //欢迎信息
                tvName.setVisibility(View.GONE);
                tvCenter.setVisibility(View.GONE);
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                // A welcome row has no separate name view: the sender is merged into the welcome
                // template held by LivePlayerUtils.
                LiveChatTextSpan.setLiveWelCome(tvMessage, LivePlayerUtils.getInstance().LIVE_WELCOME_TEMPLATE, item.getSender());
                showedWelcome = true;
                break;
            case "2":
                //聊天信息
                detailChatMessage(item, tvMessage, tvName, tvCenter);
                break;
            case "3":
                //暂不处理
                break;

            default:
                break;
        }

    }

    /**
     * 聊天信息
     */
    private void detailChatMessage(LiveChatBean item, TextView tvMessage, TextView tvName, TextView tvCenter) {

        // Style 0 paints all three views dark grey and style 1 paints them in the accent colour;
        // any other style keeps the colours from the previous binding.
        switch (item.getStyle()) {
            case 0:
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
                tvCenter.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
                break;
            case 1:
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                tvCenter.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.color_EA425A));
                break;
            default:
                break;
        }
        tvName.setText(item.getSender());
        // The content goes through MoonUtils so emoji expressions in the text are shown as inline
        // images.
        MoonUtils.identifyFaceExpression(mContext, tvMessage, item.getContent());
        // Name and separator are made visible again because a welcome row bound earlier to this
        // recycled holder may have hidden them.
        tvName.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
    }
}
