/*
 * Shows a banner across the top of the player that suggests lowering the definition when the
 * network is slow. showNetSpeedPop sizes the banner to the player's width and picks its text and
 * vertical offset by the player's full-screen flag. Tapping the text calls the callback's fullOp
 * or miniOp and closes the banner. addCallBack must be called before the text can be tapped.
 */
package com.quamemex.fq.video.view.popwindow;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.video.view.AliVodPlayerView;

public class AliVodNetSpeedPopupWwindow extends PopupWindow {


    private CallBack callBack;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AliVodNetSpeedPopupWwindow addCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void miniOp();

        void fullOp();
    }

    /**
     * 上下文对象
     */
    private Context context;

    private AliVodPlayerView aliVodPlayerView;

    private TextView des;


    public AliVodNetSpeedPopupWwindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);

        this.context = context;

        this.aliVodPlayerView = aliVodPlayerView;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_netspeedpopupwindow, null);

        setContentView(view);
        setBackgroundDrawable(null);
        des = view.findViewById(R.id.des);
        des.setOnClickListener(v -> {
            // Full-screen mode is read when the user taps, not when the banner was shown, so the
            // callback matches the player's mode at that moment.
            if (aliVodPlayerView.isFullScreen) {
                callBack.fullOp();
                dismiss();
            } else {
                callBack.miniOp();
                dismiss();
            }
        });

    }

    public void showNetSpeedPop() {
        // showAtLocation does nothing on a window that is already showing. Dismissing first lets
        // the banner reappear with the new width, text and position.
        if (isShowing()) {
            dismiss();
        }
        setWidth(aliVodPlayerView.getWidth());
        // Any exception raised while showing is swallowed, so the banner is simply not shown.
        try {
            if (aliVodPlayerView.isFullScreen) {
                des.setText(Html.fromHtml("检测到您的网速较慢，建议降低清晰度 <font color='#EA425A'>点击切换</font>"));

                // In full screen the banner sits a fixed 34 px below the top of the window.
                showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 34);
            } else {
                showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
                des.setText(Html.fromHtml("您的网速慢 <font color='#EA425A'>点击切换</font>"));

            }
        } catch (Exception e) {

        }

    }

    /**
     * Returns the player's top edge in window coordinates, so the small-screen banner lines up
     * with the top of the player. Returns 0 when there is no player.
     */
    private int getViewY() {

        if (aliVodPlayerView == null) {
            return 0;
        }
        int[] location = new int[2];
        aliVodPlayerView.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        return y;
    }

}
