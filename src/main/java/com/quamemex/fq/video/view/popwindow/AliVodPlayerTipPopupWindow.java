/*
 * Builds a set of overlay screens for a video player view and shows one of them at a time in a
 * single popup window laid over the player. The constructor builds every layout in code once: load
 * error, mobile-network prompt, network error, loading, buffering progress, and four course-status
 * screens. Each public show method dismisses whatever is up, sizes the popup from the player's
 * current width and height, swaps in one prebuilt layout, and anchors it at the player's top edge.
 * Buttons inside the layouts call back into the player view to replay, go back, buy or resume. A
 * flag set by the mobile-network prompt makes dismiss do nothing until one of that prompt's
 * buttons clears it.
 */
package com.quamemex.fq.video.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.view.AliVodImageButtonView;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.quamemex.fq.video.view.DYLoadingView;

public class AliVodPlayerTipPopupWindow extends PopupWindow {
    private AliVodPlayerView aliVodPlayerView;
    private Context context;
    private final RelativeLayout tryListenerCourseLayout;
    private final RelativeLayout coursePlayCompleteLayout;
    private final RelativeLayout liveVideoPlayCompleteLayout;
    private AliVodImageButtonView headerBtnBack;
    private RelativeLayout showVideoLoadErrorLayout;
    private TextView showVideoLoadingRelativeLayoutTitle;
    private RelativeLayout showVideoLoadingRelativeLayout=null;
    private RelativeLayout showLoadingProgressRelativeLayout;
    private TextView showLoadingProgressRelativeLayoutTip;
    private DYLoadingView showLoadingProgressRelativeLayoutLoadingView;
    private RelativeLayout showNetWorkErrorRelativeLayout;
    private RelativeLayout showMobileNetWorkRelativeLayout;

    /**
     * True only between showMobileNetWork and a click on one of the prompt's two play buttons.
     * While it is set, the overridden dismiss returns at once, so the prompt cannot be hidden
     * through dismiss.
     */
    private boolean isShowMobileNetWork=false;
    private final RelativeLayout notBuyCourseLayout;
    private TextView tipErrorText;
    private DYLoadingView showVideoLoadingRelativeLayoutLoadingView;

    /**
     * Builds every layout before any show method can run, because the show methods only swap in
     * the stored views. The player view is kept for sizing, positioning and all button callbacks.
     */
    public AliVodPlayerTipPopupWindow(Context context, AliVodPlayerView aliVodPlayerView) {
        super(context);

        this.context = context;
        this.aliVodPlayerView = aliVodPlayerView;

        // With no background drawable the popup adds no frame of its own, and each layout supplies
        // its own backdrop. Turning off clipping lets PopupWindow place the window partly outside
        // the screen bounds instead of pushing it back inside.
        setBackgroundDrawable(null);
        setClippingEnabled(false);

        initShowVideoLoadError();//初始化播放错误
        initShowMobileNetWork();//初始化移动网络提示
        initShowNetWorkError();
        initShowVideoLoading();
        initShowLoadingProgress();

        // Builds one layout per course status, 0 to 3, so that showCourseStatusView can pick one
        // by the same number without rebuilding it.
        notBuyCourseLayout = initCourseStatusView(0);
        tryListenerCourseLayout = initCourseStatusView(1);
        coursePlayCompleteLayout = initCourseStatusView(2);
        liveVideoPlayCompleteLayout = initCourseStatusView(3);
    }


    /**
     * Builds the playback-error screen: a centered column holding the error text and a reload
     * button, plus a back button pinned top-left. The error text view is kept in a field so
     * setTipErrorText can change it later.
     */
    private void initShowVideoLoadError() {
        showVideoLoadErrorLayout =new RelativeLayout(context);
        showVideoLoadErrorLayout.setBackground(context.getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));

        LinearLayout centerLayout=new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setPadding(0, DensityUtil.dip2px(context,32),0,0);
        RelativeLayout.LayoutParams centerLayoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showVideoLoadErrorLayout.addView(centerLayout, centerLayoutParams);



        // A generated id lets the reload button's layout params name this view in their BELOW
        // rule.
        tipErrorText=new TextView(context);
        tipErrorText.setId(View.generateViewId());
        tipErrorText.setTextColor(Color.WHITE);
        tipErrorText.setTextSize(16);
        tipErrorText.setText("视频加载失败，请稍后重试");
        RelativeLayout.LayoutParams tipErrorTextParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        tipErrorTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerLayout.addView(tipErrorText,tipErrorTextParams);


        TextView showVideoLoadErrorBtnReLoad=new TextView(context);
        showVideoLoadErrorBtnReLoad.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        showVideoLoadErrorBtnReLoad.setText("重新加载");
        showVideoLoadErrorBtnReLoad.setTextColor(Color.WHITE);
        showVideoLoadErrorBtnReLoad.setTextSize(15);
        showVideoLoadErrorBtnReLoad.setGravity(Gravity.CENTER);
        showVideoLoadErrorBtnReLoad.setHeight(DensityUtil.dip2px(context,22));
        showVideoLoadErrorBtnReLoad.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        RelativeLayout.LayoutParams error_params=new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(context,105),
                DensityUtil.dip2px(context,35)
        );
        error_params.addRule(RelativeLayout.BELOW,tipErrorText.getId());
        error_params.topMargin=DensityUtil.dip2px(context,39);
        centerLayout.addView(showVideoLoadErrorBtnReLoad,error_params);



        RelativeLayout.LayoutParams backBtnParams=new RelativeLayout.LayoutParams(dip2px(41),dip2px(20));
        backBtnParams.leftMargin=dip2px(10);
        backBtnParams.topMargin=dip2px(37);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        AliVodImageButtonView backBtn=new AliVodImageButtonView(context);
        backBtn.setImageSize(dip2px(11),dip2px(20));
        backBtn.setDrawable(R.drawable.alivod_btn_back);
        showVideoLoadErrorLayout.addView(backBtn,backBtnParams);


        // In full screen this calls fullScreen() first and then onMiniControlBack in every case.
        // The loading and course screens differ: they call only one of the two.
        backBtn.setOnClickListener(view -> {
            if(aliVodPlayerView.getIsFullScreen()){
                aliVodPlayerView.fullScreen();
            }
            aliVodPlayerView.onMiniControlBack();
        });

        // Asks the player to replay. The popup itself is not dismissed here.
        showVideoLoadErrorBtnReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.rePlay();
            }
        });
    }


    /**
     * Changes the shared error text view in place. Because showVideoLoadError reuses the same
     * view, the new text stays for every later error display until it is set again.
     */
    public void setTipErrorText(String textContent) {
        tipErrorText.setText(textContent);
    }

    /**
     * 显示播放错误
     */
    public void showVideoLoadError() {
        // Dismisses first so the new size and content are applied to a fresh show. If the
        // mobile-network flag is set, this dismiss does nothing.
        if(isShowing()){
            dismiss();
        }
        // Matches the popup to the player's size at the moment of the call. A later resize of the
        // player does not resize an overlay that is already shown.
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());
        this.setContentView(showVideoLoadErrorLayout);
        // Full screen anchors the overlay at y 0. Otherwise it is offset to the player's window y
        // from getViewY. For example, a player whose top sits 200 px down the window gets an
        // overlay at y 200.
        if (aliVodPlayerView.isFullScreen) {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }

    }

    /**
     * Builds the pre-play screen: a grey status line, a two-line title and an animated loading
     * view in a centered column, with a back button top-left. The title and animation are kept in
     * fields because showVideoLoading fills the title and starts the animation on each show.
     */
    private void initShowVideoLoading() {
        showVideoLoadingRelativeLayout =new RelativeLayout(context);
        showVideoLoadingRelativeLayout.setBackground(context.getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));

        LinearLayout centerLayout=new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setPadding(0, DensityUtil.dip2px(context,32),0,0);
        RelativeLayout.LayoutParams centerLayoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showVideoLoadingRelativeLayout.addView(centerLayout, centerLayoutParams);



        TextView showVideoLoadingRelativeLayoutTip=new TextView(context);
        showVideoLoadingRelativeLayoutTip.setText("即将播放");
        showVideoLoadingRelativeLayoutTip.setTextColor(Color.parseColor("#999999"));
        showVideoLoadingRelativeLayoutTip.setTextSize(14);
        RelativeLayout.LayoutParams showVideoLoadingRelativeLayoutTipParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayout.addView(showVideoLoadingRelativeLayoutTip,showVideoLoadingRelativeLayoutTipParams);



        showVideoLoadingRelativeLayoutTitle=new TextView(context);
        showVideoLoadingRelativeLayoutTitle.setId(View.generateViewId());
        showVideoLoadingRelativeLayoutTitle.setTextColor(Color.WHITE);
        showVideoLoadingRelativeLayoutTitle.setTextSize(16);
        // Keeps the title to exactly two lines and cuts long titles with an ellipsis at the end.
        // The side margins leave 20 dp on each side.
        showVideoLoadingRelativeLayoutTitle.setLines(2);
        showVideoLoadingRelativeLayoutTitle.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams showVideoLoadingRelativeLayoutTitleParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        showVideoLoadingRelativeLayoutTitleParams.topMargin=DensityUtil.dip2px(context,8);
        showVideoLoadingRelativeLayoutTitleParams.leftMargin=DensityUtil.dip2px(context,20);
        showVideoLoadingRelativeLayoutTitleParams.rightMargin=DensityUtil.dip2px(context,20);
        centerLayout.addView(showVideoLoadingRelativeLayoutTitle,showVideoLoadingRelativeLayoutTitleParams);


        // The animation is started in showVideoLoading and stopped in dismiss, so it runs only
        // while this overlay can be visible.
        showVideoLoadingRelativeLayoutLoadingView=new DYLoadingView(context);
        showVideoLoadingRelativeLayoutLoadingView.setColors(Color.parseColor("#00AAD0"),Color.parseColor("#EE4B4D"),Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams showVideoLoadingRelativeLayoutLoadingViewParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,99),
                DensityUtil.dip2px(context,35)
        );
        showVideoLoadingRelativeLayoutLoadingViewParams.topMargin=DensityUtil.dip2px(context,15);
        centerLayout.addView(showVideoLoadingRelativeLayoutLoadingView,showVideoLoadingRelativeLayoutLoadingViewParams);


        RelativeLayout.LayoutParams backBtnParams=new RelativeLayout.LayoutParams(dip2px(41),dip2px(20));
        backBtnParams.topMargin=dip2px(37);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack=new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11),dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        showVideoLoadingRelativeLayout.addView(headerBtnBack,backBtnParams);

        // In full screen this only calls fullScreen(). Outside full screen it only calls
        // onMiniControlBack. The error screens instead call both when in full screen.
        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(aliVodPlayerView.getIsFullScreen()){
                    aliVodPlayerView.fullScreen();
                }else{
                    aliVodPlayerView.onMiniControlBack();
                }
            }
        });
    }



    /**
     * Ends every overlay in the same way: it hides the window and stops both loading animations,
     * whichever layout was shown. It does nothing at all while the mobile-network prompt flag is
     * set.
     */
    @Override
    public void dismiss() {
        if(isShowMobileNetWork){
            return;
        }
        super.dismiss();

        // The null checks let dismiss run even when a loading view was never built.
        if(showVideoLoadingRelativeLayoutLoadingView!=null){
            showVideoLoadingRelativeLayoutLoadingView.stop();
        }

        if(showLoadingProgressRelativeLayoutLoadingView!=null){
            showLoadingProgressRelativeLayoutLoadingView.stop();
        }

    }

    /**
     * 显示加载框
     */
    public void showVideoLoading(String title) {
        if(isShowing()){
            dismiss();
        }
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());
        showVideoLoadingRelativeLayoutTitle.setText(title);
        showVideoLoadingRelativeLayoutLoadingView.start();
        this.setContentView(showVideoLoadingRelativeLayout);
        if (aliVodPlayerView.isFullScreen) {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }


    /**
     * Builds the network-error screen on a plain black background: a text line, a reload button
     * and a back button. The error icon is created but set to GONE, so it takes no space in the
     * column.
     */
    private void initShowNetWorkError() {
        showNetWorkErrorRelativeLayout=new RelativeLayout(context);
        showNetWorkErrorRelativeLayout.setBackground(context.getResources().getDrawable(R.color.black));

        LinearLayout centerLayout=new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setPadding(0, DensityUtil.dip2px(context,32),0,0);
        RelativeLayout.LayoutParams centerLayoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showNetWorkErrorRelativeLayout.addView(centerLayout, centerLayoutParams);


        ImageView showNetWorkErrorRelativeLayoutImage=new ImageView(context);
        showNetWorkErrorRelativeLayoutImage.setBackground(context.getResources().getDrawable(R.drawable.alivod_netword_error));
        showNetWorkErrorRelativeLayoutImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams showNetWorkErrorRelativeLayoutImageParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,44),
                DensityUtil.dip2px(context,44)
        );
        centerLayout.addView(showNetWorkErrorRelativeLayoutImage,showNetWorkErrorRelativeLayoutImageParams);



        TextView showNetWorkErrorRelativeLayoutText=new TextView(context);
        showNetWorkErrorRelativeLayoutText.setText("视频加载失败，请稍后重试");
        showNetWorkErrorRelativeLayoutText.setTextColor(Color.parseColor("#FFFFFF"));
        showNetWorkErrorRelativeLayoutText.setTextSize(14);
        LinearLayout.LayoutParams showNetWorkErrorRelativeLayoutTextParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        showNetWorkErrorRelativeLayoutTextParams.topMargin=DensityUtil.dip2px(context,14);
        centerLayout.addView(showNetWorkErrorRelativeLayoutText,showNetWorkErrorRelativeLayoutTextParams);



        TextView showNetWorkErrorRelativeLayoutReLoad=new TextView(context);
        showNetWorkErrorRelativeLayoutReLoad.setBackground(context.getResources().getDrawable(R.drawable.retry_when_video_network_error));
        showNetWorkErrorRelativeLayoutReLoad.setText("重新加载");
        showNetWorkErrorRelativeLayoutReLoad.setTextColor(Color.WHITE);
        showNetWorkErrorRelativeLayoutReLoad.setTextSize(14);
        showNetWorkErrorRelativeLayoutReLoad.setGravity(Gravity.CENTER);
        showNetWorkErrorRelativeLayoutReLoad.setHeight(DensityUtil.dip2px(context,22));
        LinearLayout.LayoutParams showNetWorkErrorRelativeLayoutReLoadParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,99),
                DensityUtil.dip2px(context,35)
        );
        showNetWorkErrorRelativeLayoutReLoadParams.topMargin=DensityUtil.dip2px(context,24);
        centerLayout.addView(showNetWorkErrorRelativeLayoutReLoad,showNetWorkErrorRelativeLayoutReLoadParams);



        RelativeLayout.LayoutParams backBtnParams=new RelativeLayout.LayoutParams(dip2px(41),dip2px(20));
        backBtnParams.leftMargin=dip2px(10);
        backBtnParams.topMargin=dip2px(37);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        AliVodImageButtonView backBtn=new AliVodImageButtonView(context);
        backBtn.setImageSize(dip2px(11),dip2px(20));
        backBtn.setDrawable(R.drawable.alivod_btn_back);
        showNetWorkErrorRelativeLayout.addView(backBtn,backBtnParams);


        backBtn.setOnClickListener(view -> {
            if(aliVodPlayerView.getIsFullScreen()){
                aliVodPlayerView.fullScreen();
            }
            aliVodPlayerView.onMiniControlBack();
        });

        // Retry asks the player to replay, as on the load-error screen, without dismissing the
        // popup here.
        showNetWorkErrorRelativeLayoutReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aliVodPlayerView.rePlay();
            }
        });
    }


    /**
     * 显示网络错误
     */
    public void showNetWorkError() {
        if(isShowing()){
            dismiss();
        }
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());
        this.setContentView(showNetWorkErrorRelativeLayout);
        if (aliVodPlayerView.isFullScreen) {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }

    /**
     * Builds the mobile-data prompt over a translucent black backdrop. It has two side-by-side
     * buttons: one allows mobile playback from now on and one continues only this time. Its back
     * button is created but hidden.
     */
    private void initShowMobileNetWork() {
        showMobileNetWorkRelativeLayout=new RelativeLayout(context);
        showMobileNetWorkRelativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        LinearLayout centerLayout=new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setPadding(0, DensityUtil.dip2px(context,32),0,0);
        RelativeLayout.LayoutParams centerLayoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showMobileNetWorkRelativeLayout.addView(centerLayout, centerLayoutParams);


        TextView showMobileNetWorkLayoutTip=new TextView(context);
        showMobileNetWorkLayoutTip.setText("您在使用移动流量播放 继续播放将产生流量费用");
        showMobileNetWorkLayoutTip.setTextColor(Color.WHITE);
        showMobileNetWorkLayoutTip.setTextSize(16);
        showMobileNetWorkLayoutTip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams showMobileNetWorkLayoutTipParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,176),
                DensityUtil.dip2px(context,56)
        );
        // Fixed 176 by 56 dp with centered gravity, so the long message wraps inside that box
        // rather than setting the column width.
        centerLayout.addView(showMobileNetWorkLayoutTip,showMobileNetWorkLayoutTipParams);


        LinearLayout buttonLayout=new LinearLayout(context);
        LinearLayout.LayoutParams buttonLayoutParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin=DensityUtil.dip2px(context,26);
        centerLayout.addView(buttonLayout, buttonLayoutParams);



        TextView showMobileNetWorkAllwaysBtn=new TextView(context);
        showMobileNetWorkAllwaysBtn.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        showMobileNetWorkAllwaysBtn.setText("始终允许");
        showMobileNetWorkAllwaysBtn.setTextColor(Color.WHITE);
        showMobileNetWorkAllwaysBtn.setTextSize(15);
        showMobileNetWorkAllwaysBtn.setGravity(Gravity.CENTER);
        showMobileNetWorkAllwaysBtn.setHeight(DensityUtil.dip2px(context,22));
        LinearLayout.LayoutParams showMobileNetWorkAllwaysBtnParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,99),
                DensityUtil.dip2px(context,35)
        );
        buttonLayout.addView(showMobileNetWorkAllwaysBtn, showMobileNetWorkAllwaysBtnParams);



        TextView showMobileNetWorkContiuneBtn=new TextView(context);
        showMobileNetWorkContiuneBtn.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_white_bg));
        showMobileNetWorkContiuneBtn.setText("继续播放");
        showMobileNetWorkContiuneBtn.setTextColor(Color.WHITE);
        showMobileNetWorkContiuneBtn.setTextSize(15);
        showMobileNetWorkContiuneBtn.setGravity(Gravity.CENTER);
        showMobileNetWorkContiuneBtn.setHeight(DensityUtil.dip2px(context,22));
        LinearLayout.LayoutParams showMobileNetWorkContiuneBtnParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,99),
                DensityUtil.dip2px(context,35)
        );
        showMobileNetWorkContiuneBtnParams.leftMargin=DensityUtil.dip2px(context,40);
        buttonLayout.addView(showMobileNetWorkContiuneBtn, showMobileNetWorkContiuneBtnParams);



        RelativeLayout.LayoutParams backBtnParams=new RelativeLayout.LayoutParams(dip2px(41),dip2px(20));
        backBtnParams.leftMargin=dip2px(10);
        backBtnParams.topMargin=dip2px(37);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        AliVodImageButtonView backBtn=new AliVodImageButtonView(context);
        backBtn.setImageSize(dip2px(11),dip2px(20));
        backBtn.setDrawable(R.drawable.alivod_btn_back);
        backBtn.setVisibility(View.GONE);
        showMobileNetWorkRelativeLayout.addView(backBtn,backBtnParams);

        backBtn.setOnClickListener(view -> {
            if(aliVodPlayerView.getIsFullScreen()){
                aliVodPlayerView.fullScreen();
            }
            aliVodPlayerView.onMiniControlBack();
        });

        // Clears the flag before calling dismiss. Otherwise the overridden dismiss would return
        // early and the prompt would stay on screen. The player is told false, meaning a one-time
        // continue.
        showMobileNetWorkContiuneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowMobileNetWork=false;
                aliVodPlayerView.doOnMobileNetWorkPlay(false);
                dismiss();
            }
        });

        // Stores the always-allow choice in the VideoUtils singleton and then tells the player
        // true. Unlike the continue button, it dismisses before notifying the player.
        showMobileNetWorkAllwaysBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShowMobileNetWork=false;
                VideoUtils.getInstance().setCan4GPlay(true);
                dismiss();
                aliVodPlayerView.doOnMobileNetWorkPlay(true);
            }
        });
    }



    /**
     * Calls dismiss before raising the flag, because once the flag is set dismiss no longer hides
     * anything. From then on, only the prompt's own buttons can close it.
     */
    public void showMobileNetWork(){
        if(this.isShowing()){
            this.dismiss();
        }
        isShowMobileNetWork=true;
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());
        this.setContentView(showMobileNetWorkRelativeLayout);
        if (aliVodPlayerView.isFullScreen) {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        } else {
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }


    /**
     * Changes the buffering text of the progress overlay. This works even while the overlay is
     * shown, since it edits the live text view.
     */
    public void updateShowLoadingProgressRelativeLayoutTip(String tip) {
        showLoadingProgressRelativeLayoutTip.setText(tip);
    }
    /**
     * Builds the buffering overlay: an animated loading view above a tip line. It sets no
     * background, so the video stays visible around the content. Its back button is created but
     * hidden.
     */
    private void initShowLoadingProgress() {
        showLoadingProgressRelativeLayout=new RelativeLayout(context);

        LinearLayout centerLayout=new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setPadding(0, DensityUtil.dip2px(context,32),0,0);
        RelativeLayout.LayoutParams centerLayoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        showLoadingProgressRelativeLayout.addView(centerLayout, centerLayoutParams);



        showLoadingProgressRelativeLayoutLoadingView = new DYLoadingView(context);
        showLoadingProgressRelativeLayoutLoadingView.setColors(Color.parseColor("#00AAD0"),Color.parseColor("#EE4B4D"),Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams showLoadingProgressRelativeLayoutLoadingViewParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        centerLayout.addView(showLoadingProgressRelativeLayoutLoadingView,showLoadingProgressRelativeLayoutLoadingViewParams);



        showLoadingProgressRelativeLayoutTip=new TextView(context);
        showLoadingProgressRelativeLayoutTip.setText("缓冲中....");
        showLoadingProgressRelativeLayoutTip.setTextColor(Color.WHITE);
        showLoadingProgressRelativeLayoutTip.setTextSize(14);
        LinearLayout.LayoutParams showLoadingProgressRelativeLayoutTipParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        showLoadingProgressRelativeLayoutTipParams.topMargin=DensityUtil.dip2px(context,14);
        centerLayout.addView(showLoadingProgressRelativeLayoutTip,showLoadingProgressRelativeLayoutTipParams);



        RelativeLayout.LayoutParams backBtnParams=new RelativeLayout.LayoutParams(dip2px(41),dip2px(20));
        backBtnParams.leftMargin=dip2px(10);
        backBtnParams.topMargin=dip2px(37);
        backBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack=new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11),dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        headerBtnBack.setVisibility(View.GONE);
        showLoadingProgressRelativeLayout.addView(headerBtnBack,backBtnParams);

        headerBtnBack.setOnClickListener(view -> {
            if(aliVodPlayerView.getIsFullScreen()){
                aliVodPlayerView.fullScreen();
            }
            aliVodPlayerView.onMiniControlBack();
        });
    }

    /**
     * Shows the buffering overlay only when the context is an activity that is not finishing.
     * Otherwise the call does nothing. The popup takes half the player's width, so a 1080 px
     * player gives 540 px, cast down to an int. It is still anchored at the top with the full
     * player height.
     */
    public void showLoadingProgress(String tip) {
        if(context!=null&&!((Activity)context).isFinishing()){
            if(isShowing()){
                dismiss();
            }
            this.setWidth((int) (aliVodPlayerView.getWidth()*0.5));
            this.setHeight(aliVodPlayerView.getHeight());
            // Starts the animation and sets the tip before the content view is swapped in and
            // shown. dismiss is what stops the animation again.
            showLoadingProgressRelativeLayoutLoadingView.start();
            showLoadingProgressRelativeLayoutTip.setText(tip);
            this.setContentView(showLoadingProgressRelativeLayout);
            if(aliVodPlayerView.isFullScreen){
                this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
            }else{
                this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
            }
        }

    }

    /**
     * 课程状态:0-未购买课程,1-试听课程播放完毕,2-课程全部播放完毕,3-暂无直播回放
     */
    public RelativeLayout initCourseStatusView(int type){
        // The defaults give the buy button and the continue button their usual labels. The switch
        // below only overrides the cases that differ.
        String tip = null,buyTip="立即购买",bottomTip="继续逛逛";
        switch (type){
            case 0:
                tip="您还未购买该课程,您可以";
                break;
            case 1:
                tip="试听课程已播放完毕";
                break;
            case 2:
                tip="课程已全部播放完毕";
                // Type 2 clears the buy label, and the button is also hidden further down.
                buyTip=null;
                break;
            // Type 3 changes the continue label, clears the buy label, and uses a tip text that
            // the continue listener checks to skip navigation.
            case 3:
                tip="暂无最新直播回放视频";
                bottomTip="去学习其他课程";
                buyTip=null;
                break;
            // Any other number leaves the tip null and clears both button labels, so the view
            // shows only the heading and empty buttons.
            default:
                buyTip=null;
                bottomTip=null;
                break;
        }


        RelativeLayout relativeLayout=new RelativeLayout(context);
        // The 29 dp top padding plus the back button's 2 dp top margin place the back button at 31
        // dp from the top. The other screens use a 37 dp margin.
        relativeLayout.setPadding(0,dip2px(29),0,0);
        relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.alivod_palyer_tip_bg));


        RelativeLayout.LayoutParams layoutBackParams=new RelativeLayout.LayoutParams(dip2px(41),dip2px(20));
        layoutBackParams.topMargin=dip2px(2);
        layoutBackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerBtnBack=new AliVodImageButtonView(context);
        headerBtnBack.setImageSize(dip2px(11),dip2px(20));
        headerBtnBack.setDrawable(R.drawable.alivod_btn_back);
        relativeLayout.addView(headerBtnBack,layoutBackParams);





        LinearLayout centerLayout=new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setPadding(0, DensityUtil.dip2px(context,32),0,0);
        // Unlike the other screens, this column spans the full width, so the centered text and
        // buttons are centered across the whole overlay.
        RelativeLayout.LayoutParams centerLayoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(centerLayout, centerLayoutParams);


        TextView topTipTextView=new TextView(context);
        topTipTextView.setText("温馨提示");
        topTipTextView.setTextColor(Color.parseColor("#999999"));
        topTipTextView.setTextSize(14);
        RelativeLayout.LayoutParams topTipTextViewParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        centerLayout.addView(topTipTextView,topTipTextViewParams);



        TextView tipTextView=new TextView(context);
        tipTextView.setText(tip);
        tipTextView.setTextColor(Color.WHITE);
        tipTextView.setTextSize(16);
        tipTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipTextViewParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tipTextViewParams.topMargin=DensityUtil.dip2px(context,8);
        centerLayout.addView(tipTextView,tipTextViewParams);

        LinearLayout buttonLayout=new LinearLayout(context);
        LinearLayout.LayoutParams buttonLayoutParams=new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.topMargin=DensityUtil.dip2px(context,26);
        centerLayout.addView(buttonLayout, buttonLayoutParams);



        TextView topTipTextContinuteView=new TextView(context);
        topTipTextContinuteView.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_bg));
        topTipTextContinuteView.setText(bottomTip);
        topTipTextContinuteView.setTextColor(Color.WHITE);
        topTipTextContinuteView.setTextSize(15);
        topTipTextContinuteView.setGravity(Gravity.CENTER);
        topTipTextContinuteView.setHeight(DensityUtil.dip2px(context,22));
        LinearLayout.LayoutParams topTipTextContinuteViewParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,120),
                DensityUtil.dip2px(context,35)
        );
        buttonLayout.addView(topTipTextContinuteView, topTipTextContinuteViewParams);



        TextView buyCourseBtn=new TextView(context);
        buyCourseBtn.setBackground(context.getResources().getDrawable(R.drawable.alivod_player_tip_btn_white_bg));
        buyCourseBtn.setText(buyTip);
        buyCourseBtn.setTextColor(Color.WHITE);
        buyCourseBtn.setTextSize(15);
        buyCourseBtn.setGravity(Gravity.CENTER);
        buyCourseBtn.setHeight(DensityUtil.dip2px(context,22));
        LinearLayout.LayoutParams buyCourseBtnParams=new LinearLayout.LayoutParams(
                DensityUtil.dip2px(context,99),
                DensityUtil.dip2px(context,35)
        );
        buyCourseBtnParams.leftMargin=DensityUtil.dip2px(context,40);
        buttonLayout.addView(buyCourseBtn, buyCourseBtnParams);

        // Removes the buy button entirely for the two completed states, so the continue button
        // sits alone in the row.
        if(type==2||type==3){
            buyCourseBtn.setVisibility(View.GONE);
        }

        // tip is reassigned inside the switch, so the lambda needs this effectively final copy.
        String finalTip = tip;
        // Leaves full screen if needed and goes back. It then opens the main screen through
        // ARouterUtils for every status except the one whose tip is the type-3 text.
        topTipTextContinuteView.setOnClickListener(view -> {
            if(aliVodPlayerView.getIsFullScreen()){
                aliVodPlayerView.fullScreen();
            }
            aliVodPlayerView.onMiniControlBack();
            if(!TextUtils.equals(finalTip,"暂无最新直播回放视频")){
                ARouterUtils.gotoMainActivity();
            }

        });

        buyCourseBtn.setOnClickListener(v -> aliVodPlayerView.onClickBuyCourse());

        // Only the last back button built is kept in headerBtnBack, but each call wires its own
        // button here before the field is replaced.
        headerBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(aliVodPlayerView.getIsFullScreen()){
                    aliVodPlayerView.fullScreen();
                }else{
                    aliVodPlayerView.onMiniControlBack();
                }
            }
        });

        return relativeLayout;
    }


    /**
     * Converts dp to pixels with this popup's context, so the builders can write dip2px(n) instead
     * of passing the context each time.
     */
    protected int dip2px(int dipValue) {
        return DensityUtil.dip2px(context, dipValue);
    }

    /**
     * Shows the prebuilt course-status layout for type 0 to 3. For any other type, no content view
     * is set, so whatever layout was last used is shown again at the new size.
     */
    public void showCourseStatusView(int type) {
        if(isShowing()){
            dismiss();
        }
        this.setWidth(aliVodPlayerView.getWidth());
        this.setHeight(aliVodPlayerView.getHeight());
        switch (type){
            case 0:
                this.setContentView(notBuyCourseLayout);
                break;
            case 1:
                this.setContentView(tryListenerCourseLayout);
                break;
            case 2:
                this.setContentView(coursePlayCompleteLayout);
                break;
            case 3:
                this.setContentView(liveVideoPlayCompleteLayout);
                break;
        }

        if(aliVodPlayerView.isFullScreen){
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, 0);
        }else{
            this.showAtLocation(aliVodPlayerView, Gravity.TOP, 0, getViewY());
        }
    }


    /**
     * Returns the player's top y in window coordinates, which serves as the showAtLocation offset
     * outside full screen. It returns 0 when there is no player view. The x value read here is not
     * used.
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
