/*
 * Shows a PDF in a WebView through the pdf.js viewer page bundled in assets, after an agreement
 * check for the course. getBundle reads the url and courseId arguments. initView configures the
 * WebView, Base64-encodes url in place and then calls getAgreementByCourseId. That method either
 * loads the PDF at once, or asks the server whether the course needs a signed agreement and opens
 * the signing screen when it does. The signing outcome comes back as a String event on EventBus:
 * "success" loads the PDF, and anything else closes the host activity. The fragment registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.quamemex.fq.ui.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.BASE64Encoder;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PDFShowFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.webview)
    WebView webView;


    /**
     * Arguments go in the Bundle so they survive fragment re-creation; getBundle reads them back
     * under the same keys, "url" and "courseId".
     */
    public static PDFShowFragment newInstance(String url, String courseId) {
        PDFShowFragment pdfShowFragment = new PDFShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("courseId", courseId);
        pdfShowFragment.setArguments(bundle);
        return pdfShowFragment;
    }

    /**
     * Holds the raw PDF address until initView replaces it with its Base64 form.
     */
    private String url;
    private String courseId;


    @Override
    protected void initView(View mView) {
        EventBus.getDefault().register(this);
        title.setTitleName("详情");
        webView.setWebViewClient(new WebViewClient() {

            // Every link followed inside the page is reloaded through StringUtil.addUrlAppTag;
            // returning true stops the WebView from also loading the unmodified address itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String newUrl = StringUtil.addUrlAppTag(url);
                view.loadUrl(newUrl);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true); //开启javascript
        webView.getSettings().setDomStorageEnabled(true);  //开启DOM storage 缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
        webView.setWebChromeClient(new WebChromeClient());

        // 缩放功能
        webView.getSettings().setDisplayZoomControls(false);
        // 支持缩放，默认为true。
        webView.getSettings().setSupportZoom(true);
        // 设置内置的缩放控件。
        webView.getSettings().setBuiltInZoomControls(true);

        // Overview mode is switched on only when wide viewport is already enabled in the settings;
        // otherwise the page keeps its default scale.
        if (webView.getSettings().getUseWideViewPort()) {
            webView.getSettings().setLoadWithOverviewMode(true);
        }

        // The field is overwritten with the Base64 text of its UTF-8 bytes, so loadPDF always
        // appends the encoded form as the viewer's file parameter. A null or empty url skips
        // encoding, and loadPDF then loads nothing.
        try {
            if (!TextUtils.isEmpty(url)) {
                byte[] encode = null;
                encode = url.getBytes("UTF-8");
                if (encode != null) {
                    BASE64Encoder base64 = new BASE64Encoder();
                    url = base64.encode(encode);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        getAgreementByCourseId();
    }


    private void loadPDF() {
        // While url is empty nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)){
            String pdfurl = "file:///android_asset/pdfjs/web/viewer.html?file=" + url;
            webView.loadUrl(pdfurl);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_show;
    }

    @Override
    protected void getBundle(Bundle arguments) {
        if(arguments != null) {
            url = arguments.getString("url");
            courseId = arguments.getString("courseId");
        }
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    /**
     * Steps back through the WebView's own history first; the host activity closes only when no
     * history is left.
     */
    public void goBackClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    public void getAgreementByCourseId() {
        Log.i("fzg","PDFShowFragment courseId="+courseId);
        // Without a course id there is nothing to check, so the PDF loads directly.
        if (TextUtils.isEmpty(courseId)){
            loadPDF();
            return;
        }
        SingleHttp.getInstance().getAgreementByCourseId(courseId, new SingleHttp.OnLoadingListener<AgreementBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(AgreementBean parseBean) {
                // Only a non-null answer with needAgreement equal to 1 takes the signing route. In
                // that case onFinish does not load the PDF; the sign-state event decides instead.
                if (parseBean != null && parseBean.getNeedAgreement() == 1) {

                    WebViewBean webViewBean = new WebViewBean();
                    webViewBean.setRichText(true);
                    AgreementBean.Agreement agreement = parseBean.getAgreement();
                    webViewBean.setTitle(agreement.getAgreementName());
                    agreement.setCourseId(courseId);
                    webViewBean.setAgreement(agreement);

                    //跳转协议签署页面
                    ARouterUtils.gotoActivityNeedsigned();
                } else {
                    loadPDF();
                }
            }

            // onComplete also loads the PDF, whatever onFinish decided.
            @Override
            public void onComplete() {
                loadPDF();
            }
        });
    }


    /**
     * Receives every String posted on the default EventBus, on the main thread. Only the exact
     * text "success" shows the PDF; any other string finishes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String signState){
        if ("success".equals(signState)){
            loadPDF();
        }else {
            getActivity().finish();
    }
    }
    /**
     * The WebView is destroyed before the superclass teardown. Unregistering balances the register
     * call in initView, so the bus stops delivering sign-state events to this fragment.
     */
    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
