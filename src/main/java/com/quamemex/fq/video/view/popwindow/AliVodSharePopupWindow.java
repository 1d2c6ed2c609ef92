/*
 * Shows a side panel in the full-screen control view with two equal-width share buttons. Each
 * button calls a share method on the player view and closes the panel. The field shareCircle is
 * the button labelled for friends, with the friend icon, and it calls
 * onFullScreenControlShareWechatFriend. The field shareFriend is the moments button, with the
 * circle icon, and it calls onFullScreenControlShareWechatSpace. show() places the panel using the
 * control view only as the anchor for the window.
 */
package com.quamemex.fq.video.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.quamemex.fq.R;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.view.AliVodFullScreenControlView;
import com.quamemex.fq.video.view.AliVodImageTextView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

public class AliVodSharePopupWindow extends PopupWindow {

    /**
     * 上下文对象
     */
    private Context context;

    private AliVodFullScreenControlView aliVodFullScreenControlView;

    private ListView listView;

    private AliVodImageTextView shareCircle;
    private AliVodImageTextView shareFriend;

    public AliVodSharePopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);

        this.context = context;

        this.aliVodFullScreenControlView = aliVodFullScreenControlView;

        initView();
    }

    public void initView() {

        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(context, 254));
        // The context is cast to Activity for the display metrics, so it must be an Activity or
        // this line throws ClassCastException.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);
        setBackgroundDrawable(null);

        RelativeLayout contentView = new RelativeLayout(context);
        contentView.setBackgroundColor(Color.parseColor("#000000"));
        // setAlpha applies to the view and all its children, so both buttons are drawn at 85%
        // opacity along with the black background.
        contentView.setAlpha(0.85f);

        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams listViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The button row fills the panel width minus the margins from DisplayUtil.dip2px(20) on
        // each side, and it is centred vertically.
        listViewLayoutParams.setMargins(DisplayUtil.dip2px(20), 0, DisplayUtil.dip2px(20), 0);
        contentView.addView(linearLayout, listViewLayoutParams);

        shareCircle = new AliVodImageTextView(context);
        // Width 0 with weight 1 on both buttons splits the row width equally between them.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.weight = 1.0F;
        shareCircle.setText("微信好友");
        shareCircle.setImageSize(46, 46);
        shareCircle.setImage(R.drawable.icon_share_friend);
        shareCircle.setLayoutParams(linearLayoutParams);
        linearLayout.addView(shareCircle);

        shareFriend = new AliVodImageTextView(context);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams2.weight = 1.0F;
        shareFriend.setText("朋友圈");
        shareFriend.setImageSize(46, 46);
        shareFriend.setImage(R.drawable.icon_share_circle);
        shareFriend.setLayoutParams(linearLayoutParams2);
        linearLayout.addView(shareFriend);

        setContentView(contentView);
        initListener();
    }

    public void initListener() {
        shareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is delegated to the player view. The panel closes right after the
                // request is made.
                aliVodFullScreenControlView.getAliVodPlayerView().onFullScreenControlShareWechatFriend();
                dismiss();
            }
        });
        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliVodFullScreenControlView.getAliVodPlayerView().onFullScreenControlShareWechatSpace();
                dismiss();
            }
        });
    }

    public void show() {
        // The anchor view supplies only the window token. Placement comes from Gravity.LEFT with
        // zero offsets.
        showAtLocation(aliVodFullScreenControlView, Gravity.LEFT, 0, 0);
    }

}
