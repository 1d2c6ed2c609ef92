/*
 * Shows a web page or agreement in the SDK's WebView and changes its title bar and extra buttons
 * by the integer type read from the arguments. getBundle reads the WebViewBean, findView
 * configures the WebView and per-type controls, and initData rewrites the URL, writes the session
 * cookie and loads it; findView stops early and finishes the activity if no bean arrived. For
 * agreements, the sign button goes through the presenter and reports back via onSubmitSignSuccess
 * or onSubmitSignFailed. For course notes, an edit dialog sends the note to the presenter, and
 * type 2 pushes the note text into the page's loaddata function once loading ends.
 */
package com.quamemex.fq.ui.home.fragment;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.WebViewContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.UpSignBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.WebViewPresenter;
import com.quamemex.fq.ui.home.activity.WebViewActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.DarkSetManager;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.RouterMap;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.MApp;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.welvoria.ll.git.core.App;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends BasePresenterFragment<WebViewPresenter, WebViewContract.IWebViewView> implements MyNoteDialog.OnMyNoteClickListener,  WebViewContract.IWebViewView {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_note_edit)
    ImageView ivNoteEdit;
    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;
    @BindView(R.id.sign_name_btn)
    TextView signNameBtn;
    @BindView(R.id.agree_cardView)
    CardView agreeCardView;
    /**
     * Set only in getBundle and read by every lifecycle step after it; findView finishes the
     * activity when it is still null.
     */
    private WebViewBean webViewBean;
    /**
     * Copied from the bean; chooses the title-bar setup in findView (1, 3, 4, 5), the note
     * injection on page finish (2), and whole-document drawing (5).
     */
    private int type;
    /**
     * Only set for rich-text beans in initData; the sign button returns early while it is null.
     */
    private AgreementBean.Agreement mAgreement;

    /**
     * Packs the bean as a Serializable under the key that getBundle reads back.
     */
    public static WebViewFragment newInstance(WebViewBean webViewBean) {
        WebViewFragment WebViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("webViewBean", webViewBean);
        WebViewFragment.setArguments(bundle);
        return WebViewFragment;
    }

    @Override
    protected void initListener() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void onBackPressed() {
        if (webViewBean.isRichText()) {
            getActivity().finish();
        } else {
            getActivity().finish();
        }
    }

    @Override
    protected void initData() {
        // Rich-text beans carry an agreement whose content field is used directly as the URL for
        // both the cookie and the load.
        if (webViewBean.isRichText()) {
            mAgreement = webViewBean.getAgreement();
            setCookie(mAgreement.getAgreementContent());
            webView.loadUrl(mAgreement.getAgreementContent());
        } else {

            // The three branches check for fixed URL prefixes; the first swaps a note-share page
            // for the note page, and the other two only change the URL when dark mode is on.
            if (webViewBean.getUrl().contains("https://www.study.example/fq/noteShare.html")) {
                //需要修改url 地址
                String newUrl = webViewBean.getUrl().replace("https://www.study.example/fq/noteShare.html", "https://www.study.example/note.html");
                webViewBean.setUrl(newUrl);
            } else if (webViewBean.getUrl().contains("https://www.study.example/protocol/")) {
                String url = webViewBean.getUrl();
                // Always 1 when it is used, because the URL only gets the parameter in dark mode;
                // in light mode the URL is unchanged and no darkmode=0 is added.
                int darkModel = DarkSetManager.getGetInstance().isDarkModel() ? 1 : 0;
                // The separator depends on whether a query exists: a URL with no query ends up
                // with "?darkmode=1", while one that already has "?a=2" gets "&darkmode=1".
                String newUrl = DarkSetManager.getGetInstance().isDarkModel() ? (url.contains("?") ? url.concat("&darkmode=").concat(String.valueOf(darkModel)) : url.concat("?darkmode=").concat(String.valueOf(darkModel))) : url;
                webViewBean.setUrl(newUrl);
            } else if (webViewBean.getUrl().contains("https://www.study.example/agreement/")) {
                String url = webViewBean.getUrl();
                int darkModel = DarkSetManager.getGetInstance().isDarkModel() ? 1 : 0;
                String newUrl = DarkSetManager.getGetInstance().isDarkModel() ? (url.contains("?") ? url.concat("&darkmode=").concat(String.valueOf(darkModel)) : url.concat("?darkmode=").concat(String.valueOf(darkModel))) : url;
                webViewBean.setUrl(newUrl);
            }
            // The cookie must be set before loadUrl so that the first request already sends the
            // session.
            setCookie(webViewBean.getUrl());
            webView.loadUrl(webViewBean.getUrl());
        }
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void findView(View view) {
        // Without a bean, the setTitleName call below would throw, so the activity is closed
        // first.
        if (webViewBean == null && getActivity() != null) {
            getActivity().finish();
            return;
        }
        // Only asks for a hardware layer when the view is already hardware-accelerated.
        if (webView.isHardwareAccelerated()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        //加载web资源
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//设置centent的aspectRatio
        // The custom clients route special links, show loading progress, handle full-screen video,
        // and inject note content.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // A transparent color plus zero background alpha lets the fragment's layout show through
        // before the page paints.
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.getBackground().setAlpha(0);

        title.setTitleName(webViewBean.getTitle());
        Log.i("fzg222", "type=" + type);
        switch (type) {
            case 1:
                ((View) ivNoteEdit.getParent()).setVisibility(View.VISIBLE);   // the icon with its word
                break;
            case 3:
                title.setTitleRightTextShow(true);
                title.setRightText("活动详情");
                // Opens an apply page with the bean's parameter.
                title.setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterUtils.gotoActivityApplyWebViewActivity(webViewBean.getParameter());

                    }
                });
                break;
            case 4:
                agreeCardView.setVisibility(View.VISIBLE);
                break;
            case 5:
                title.setTitleRightIconShow(true);
                title.getRightIcon().setImageResource(R.drawable.download_sign);
                title.setRightText("下载");
                // Saves a screenshot of the whole page to the gallery once storage permission is
                // granted.
                title.setRightClickListener(v -> {
                    PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
                        @Override
                        public void requestSuccess() {
                            // The permission result may arrive after the fragment has detached, so
                            // UI work is skipped then.
                            if (getActivity() == null)
                                return;
                            // Disables the button while capturing and saving, and re-enables it on
                            // each outcome to block double saves.
                            title.getRightBtn().setClickable(false);
                            Bitmap bitmap = BitmapUtils.captureWebView(webView);
                            if (bitmap == null) {
                                ToastUtils.show("下载失败请重试");
                                title.getRightBtn().setClickable(true);
                                return;
                            }
                            BitmapUtils.saveBitmapPhotoNew(bitmap, new BitmapUtils.OnSaveListener() {
                                @Override
                                public void onSaveSuccess() {
                                    if (getActivity() == null)
                                        return;
                                    ToastUtils.show("协议已成功下载到系统相册");
                                    title.getRightBtn().setClickable(true);

                                }

                                @Override
                                public void onSaveFailed() {
                                    if (getActivity() == null)
                                        return;
                                    ToastUtils.show("协议下载失败,请稍后重试!");
                                    title.getRightBtn().setClickable(true);
                                }
                            });
                        }

                        @Override
                        public void requestFailed() {
                            ToastUtils.show("存储权限被拒绝，请去设置页打开后重试");
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                });
                break;
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            webViewBean = (WebViewBean) bundle.getSerializable("webViewBean");
            if (webViewBean != null) {
                type = webViewBean.getType();
            }
            // Type 5 later captures the whole page; this static switch makes platform WebViews
            // draw content outside the visible area, and Android expects it before any WebView is
            // created.
            if (type == 5) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    android.webkit.WebView.enableSlowWholeDocumentDraw();
                }
            }
        }
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @OnClick({R.id.iv_note_edit, R.id.sign_name_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_note_edit:
                //标识：1：自己创建笔记  0：课程笔记
                if (webViewBean.getCustomNoteBean().getType() == 1) {
                    ARouterUtils.gotoEditNoteActivity(getActivity(), webViewBean.getMyNoteBean(), webViewBean.getCustomNoteBean());
                } else {
                    CustomNoteBean customNoteBean = webViewBean.getCustomNoteBean();
                    MyNoteDialog myNoteDialog = new MyNoteDialog(getActivity(), this);
                    myNoteDialog.setOnMyNoteClickListener(this);
                    myNoteDialog.setTitle("编辑课程笔记");
                    myNoteDialog.setCustomNoteBean(customNoteBean);
                    myNoteDialog.show();
                }
                break;
            case R.id.sign_name_btn:
                if (mAgreement == null)
                    return;
                // A positive direction tests downward scrolling, so while content is still below,
                // the agreement counts as unread.
                if (webView.canScrollVertically(1)) {
                    ToastUtils.show("请阅读完协议内容");
                } else {
                    // Only verified users can sign; others get the verification prompt.
                    if (AppUtils.isApprove()) {
                        //如不需要手写签名，则直接提交
                        if (mAgreement.getAutograph() == 0) {
                            submitSignToServer();
                        } else {
                            ARouterUtils.gotoSignNameActivity(getActivity(), mAgreement);
                        }
                    } else {
                        showDialog();
                    }
                }
                break;
        }
    }

    private void showDialog() {
        new ConfirmDialog(getActivity())
                .setTitle("实名认证")
                .setBtLeft("暂不认证")
                .setBtRight("去认证")
                .setContent("您还没有实名认证,是否现在进行认证?")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Choosing not to verify leaves the page through onBackPressed.
                        ARouterUtils.gotoCommonActivity(getActivity(), 1008, 2, 2011);
                    }

                    @Override
                    public void onCancelClick() {
                        onBackPressed();
                    }
                })
                .show();
    }

    /**
     * 提交签名
     */
    private void submitSignToServer() {
        // Skips silently if the presenter has not been created.
        if (mPresenter == null)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", mAgreement.getCourseId());
        map.put("agreementId", mAgreement.getAgreementId());
        // Always sends signState 1, so this call only records agreement.
        map.put("signState", 1);
        map.put("agreementName", mAgreement.getAgreementName());
        mPresenter.submitSignToServer(map);
    }

    @Override
    public void onSubmitSignSuccess(UpSignBean upSignBean) {
        // Both outcomes close the web activity and post a sticky String event, so a subscriber
        // that registers later still receives "success" or "failed".
        ActivityMangers.getAppManager().finishActivity(WebViewActivity.class);
        EventBus.getDefault().postSticky("success");
        ToastUtils.show("已同意协议");
    }

    @Override
    public void onSubmitSignFailed() {
        ActivityMangers.getAppManager().finishActivity(WebViewActivity.class);
        EventBus.getDefault().postSticky("failed");
        ToastUtils.show("操作失败,请重试");
    }

    @Override
    public void onCancelClick() {
        //取消编辑

    }

    @Override
    public void onSureClick(String noteTitle, String noteContent, String rewardDetails, int planStudyTime) {
         // Builds the save request from the dialog's text plus the bean's course fields.
         CustomNoteBean customNoteBean=webViewBean.getCustomNoteBean();

        HashMap<String, Object> hashMap = getMap();
        hashMap.put("noteContent",noteContent);
        // Type "0" matches the course-note flag tested in onViewClicked.
        hashMap.put("type","0");
        hashMap.put("title",noteTitle);
        // Empty or null course and chapter fields are sent as "", while coursewareId and
        // coursewareTitle are passed as they are.
        hashMap.put("courseId",TextUtils.isEmpty(customNoteBean.getCourseId())?"":customNoteBean.getCourseId());
        hashMap.put("courseName",TextUtils.isEmpty(customNoteBean.getCourseName())?"":customNoteBean.getCourseName());
        hashMap.put("chapterId",TextUtils.isEmpty(customNoteBean.getChapterId())?"":customNoteBean.getChapterId());
        hashMap.put("chapterName",TextUtils.isEmpty(customNoteBean.getChapterName())?"":customNoteBean.getChapterName());
        hashMap.put("coursewareId",customNoteBean.getCoursewareId());
        hashMap.put("coursewareTitle",customNoteBean.getCoursewareTitle());
        hashMap.put("coverThumbUrl",!TextUtils.isEmpty(customNoteBean.getCoverThumbUrl())?customNoteBean.getCoverThumbUrl():"");
        // The numeric id is sent as a string.
        hashMap.put("id", String.valueOf(customNoteBean.getId()));
        hashMap.put("deviceType","1");

        mPresenter.saveSelfNoteCategory(hashMap);



    }

    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean customNoteBean) {
    }

    @Override
    public void reloadData() {
        webView.reload();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the parent teardown, while the bound field still refers
        // to it.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape swaps the force-not-fullscreen flag for the fullscreen flag, and portrait does
        // the reverse; other orientations leave the window flags alone.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /**
     * Handles HTML5 full-screen video by moving the player view into flVideoContainer, and drives
     * the progress bar.
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Stores the callback given with the last custom view.
         */
        IX5WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Both show and hide call fullScreen, which flips the requested orientation, so
            // entering video turns a portrait screen to landscape and leaving turns it back.
            fullScreen();
            title.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            this.mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            fullScreen();
            title.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            // Removing the player view lets the next onShowCustomView add a new one to an empty
            // container.
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar stays visible with the current value until loading reaches 100, then hides.
            if (newProgress == 100) {
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * 全屏 半屏切换
     */
    private void fullScreen() {
        if (getActivity() == null)
            return;
        // Requests the opposite of the current orientation, so each call toggles between portrait
        // and landscape.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing this marker open a native screen through RouterMap; all others load
            // again in this view after StringUtil.addUrlAppTag.
            if (url.contains("hj:")) {
                RouterMap.goToRouterActivity(url);
            } else {
                view.loadUrl(StringUtil.addUrlAppTag(url));
            }
            // Returns true in both cases because this method has already dealt with the
            // navigation.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only type 2 pushes the note into the page, after loading ends, so that loaddata
            // exists.
            if (type == 2) {
                String noteContent = webViewBean.getCustomNoteBean().getNoteContent();
                if (noteContent == null) {
                    noteContent = "";
                }
                // escape for use inside a single-quoted JS string literal within a javascript: URL
                noteContent = noteContent.replace("%", "%25").replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
                webView.loadUrl("javascript:loaddata('" + noteContent + "')");
            }
            super.onPageFinished(view, url);
        }

    }

    @SuppressWarnings("deprecation")
    private void setCookie(String url) {
        // Before Lollipop the sync manager must exist before CookieManager is used; below it is
        // synced, and Lollipop and later use flush instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(App.instance.getApplicationContext());
        }

        CookieManager cookieManager = CookieManager.getInstance();
        //允许cookie存在
        cookieManager.setAcceptCookie(true);
        //移除
        cookieManager.removeSessionCookie();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        HashMap<String, String> cookie = MApp.cookie;
        if (cookie == null)
            return;
        for (String k : cookie.keySet()) {
            String v = cookie.get(k);
            if (StringUtil.isEmpty(v))
                continue;
            // Every non-empty value is written under the same cookie name for this URL, so the one
            // stored is the last one the map's iteration reaches.
            cookieManager.setCookie(url, "MDSESSION=" + v);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }


}
