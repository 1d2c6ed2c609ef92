/*
 * Shows an activity's rich-text description in an X5 WebView above a bottom bar whose text,
 * background, countdown and click action depend on the activity's status and times. newInstance
 * stores the activity code, getBundle reads it back, and initData calls getStatus to send it with
 * a login flag to the presenter. The presenter answers through getActivityStateSuccess, which
 * fills the title and page, picks the bar state and starts a countdown with initCountDown. When a
 * countdown runs out it calls getStatus again, so the fetch-and-render cycle repeats;
 * initCountDown and onDestroy share the one timer field.
 */
package com.quamemex.fq.ui.home.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamemex.fq.Contract.ActivityWebContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.presenter.ActivityWebPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityWebViewFragment extends BasePresenterFragment<ActivityWebPresenter, ActivityWebContract.IActivityWebView>
        implements ActivityWebContract.IActivityWebView {

    /**
     * Read from the arguments in getBundle; sent with every status request and copied onto the
     * bean before the apply screen opens.
     */
    private String activityCode;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.web_view)
    WebView webView;
    private List<String> bannerList = new ArrayList<>();
    @BindView(R.id.start_text)
    TextView startText;
    @BindView(R.id.end_text)
    TextView endText;
    @BindView(R.id.dialog_bg)
    RelativeLayout dialogBg;
    /**
     * Only one countdown runs at a time: initCountDown cancels the old one before replacing it,
     * and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Reset to false on each status result and set true when registration or the activity is over;
     * the bottom bar's click handler reads it at click time.
     */
    private boolean activityEnd = false;
    @BindView(R.id.center_text_content)
    TextView centerTextContent;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * The argument key must match the one getBundle reads.
     */
    public static ActivityWebViewFragment newInstance(String activityCode) {
        ActivityWebViewFragment fragment = new ActivityWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityCode", activityCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        getStatus();
    }

    private void getStatus() {
        // Without a presenter nothing is requested and the view keeps its current state.
        if (mPresenter == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("activityCode", activityCode);
        map.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        mPresenter.getActivityState(map);
    }


    /**
     * Resumes the WebView and its JavaScript timers, requests the status again (whose result
     * reloads the HTML and the countdown) and reloads the current page.
     */
    public void reLoadView() {
        webView.onResume();
        getStatus();
        webView.resumeTimers();
        webView.reload();
    }


    @Override
    protected ActivityWebPresenter createPresenter() {
        return new ActivityWebPresenter();
    }

    @Override
    protected void findView(View v) {
        //启用硬件加速
        if (webView.isHardwareAccelerated()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // Turns on JavaScript and DOM storage, plus wide viewport with overview mode so the page
        // scales to the view's width, then installs the two clients below.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_web_view;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        activityCode = bundle.getString("activityCode");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    class MyWebViewClient extends WebViewClient {
        /**
         * Every link is rewritten with StringUtil.addUrlAppTag and loaded in this same WebView;
         * returning true tells the WebView the load was handled here, so it does not also load the
         * unmodified URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            s = StringUtil.addUrlAppTag(s);
            webView.loadUrl(s);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {

        }


        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {

        }

        /**
         * Hides the bar at 100 and otherwise shows it with the current value; for example 40 shows
         * the bar at 40, and a later 100 hides it until the next load reports less than 100.
         */
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (i == 100) {
                progress.setVisibility(View.GONE);
            } else {
                if (progress.getVisibility() != View.VISIBLE) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(i);
            }
        }
    }

    /**
     * Wraps a body fragment in a full page with a fixed-scale mobile viewport, zero margins and
     * images stretched to full width, so the rich text fits the screen.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta content=\"yes\" name=\"apple-mobile-web-app-capable\">\n" +
                "    <meta content=\"yes\" name=\"apple-touch-fullscreen\">  \n" +
                "    <meta content=\"telephone=no,email=no\" name=\"format-detection\">   \n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">\n" +
                "    <meta name=\"msapplication-tap-highlight\" content=\"no\"><style>*{margin:0;padding:0;}html,body{width:100%;}" + "img{width:100%;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void getActivityStateSuccess(ActivityStatusBean bean) {
        title.setTitleName(bean.getActivityTitle());
        webView.loadDataWithBaseURL(null, getHtmlData(bean.getRichTest()), "text/html", "utf-8", null);
        String status = bean.getStatus();
        activityEnd = false;
        long registrationEndTime = bean.getRegistrationEndTime();
        long activityEndTime = bean.getEndTime();
        long startTime = bean.getStartTime();
        // Bean times are compared in whole seconds, so the millisecond clock is divided by 1000.
        long currentTime = System.currentTimeMillis() / 1000;
        // The title's right icon shows only before the activity starts.
        if (currentTime < startTime) {
            title.setTitleRightIconShow(true);
        } else {
            title.setTitleRightIconShow(false);
        }
        // Status "1" drives the bar from the activity times: before the end it counts down to the
        // start, or to the end once started, and after the end it shows the ended state. With
        // start 1000, end 5000 and now 800 the countdown is 200 s to the start; at now 2000 it is
        // 3000 s to the end.
        if (status.equals("1")) {
            if (currentTime < activityEndTime) {
                startText.setText("报名详情");
                dialogBg.setBackgroundResource(R.drawable.shape_bottom_list_red_dialog);
                if (currentTime < startTime) {
                    long time = startTime - currentTime;
                    initCountDown(time, endText, "活动开始倒计时：");
                } else {
                    long time = activityEndTime - currentTime;
                    initCountDown(time, endText, "活动结束倒计时：");
                }
            } else {
                dialogBg.setBackgroundResource(R.drawable.shape_bottom_list_dialog_two);
                startText.setText("去逛逛");
                endText.setText("本期活动已结束");
                activityEnd = true;
            }
        } else {
            // Any other status drives the bar from the registration deadline: a countdown to it
            // while open, otherwise the registration-ended state.
            if (currentTime < registrationEndTime) {
                startText.setText("立即报名");
                dialogBg.setBackgroundResource(R.drawable.shape_bottom_list_red_dialog);
                long time = registrationEndTime - currentTime;
                initCountDown(time, endText, "报名结束倒计时：");
            } else {
                dialogBg.setBackgroundResource(R.drawable.shape_bottom_list_dialog_two);
                startText.setText("去逛逛");
                endText.setText("本期报名已结束");
                activityEnd = true;
            }
            // Runs after the registration choice, so once the activity end has passed the
            // activity-ended texts replace whichever registration state was set.
            if (currentTime > activityEndTime) {
                dialogBg.setBackgroundResource(R.drawable.shape_bottom_list_dialog_two);
                startText.setText("去逛逛");
                endText.setText("本期活动已结束");
                activityEnd = true;
            }
        }
        // activityEnd is read when tapped, so a later status result changes the action: if ended,
        // every activity is finished and the main screen opens; otherwise the bean gets the
        // activity code and the apply screen opens.
        dialogBg.setOnClickListener(view -> {
            if (activityEnd) {
                ActivityMangers.getAppManager().finishAllActivity();
                ARouterUtils.gotoMainActivity();
            } else {
                bean.setActivityCode(activityCode);
                ARouterUtils.gotoActivityApply(getActivity(), 1021, bean, 110);
            }
        });

        title.setRightClickListener(view -> {

        });

    }

    /**
     * Cancelling first keeps a single timer writing to endText. Seconds become milliseconds with
     * one tick per second, each showing the label plus the remaining whole seconds formatted by
     * TimeUtil.timeToDayHours.
     */
    private void initCountDown(long time, TextView endText, String text) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                endText.setText(text + TimeUtil.timeToDayHours(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Fetching the status again re-evaluates the bar, so once the start countdown
                // ends, the next result starts the end countdown.
                getStatus();
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the WebView is destroyed, so no later tick or onFinish
        // touches released views or requests a new status.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        webView.destroy();
        super.onDestroy();
    }

}
