/*
 * Shows an HTML string passed in the arguments inside a WebView, or an empty-state layout when
 * there is nothing to show. The content is chosen once, in initView, from the value getBundle
 * stored. On every resume the WebView is woken up and reloaded.
 */
package com.quamemex.fq.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.WebViewUtil;
import com.quamemex.fq.widget.TitleView;

public class ShopDetailWVFragment extends BaseFragment {
    @BindView(R.id.wv_detail)
    WebView webView;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    private WebViewUtil webViewUtil;
    private String webHtml;


    public static ShopDetailWVFragment newInstance(String webHtml) {
        ShopDetailWVFragment f = new ShopDetailWVFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webHtml", webHtml);
        f.setArguments(bundle);
        return f;
    }


    @Override
    protected void initView(View view) {
        webViewUtil = new WebViewUtil();
        // There are three cases: an empty string shows linEmpty, a value equal to the fixed
        // literal also shows linEmpty, and any other value is loaded into the WebView. Exactly one
        // of the two views is visible in each case.
        if (!StringUtil.isEmpty(webHtml)) {
            if (webHtml.equals("\u6682\u65e0\u4ecb\u7ecd")) {
                webView.setVisibility(View.GONE);
                linEmpty.setVisibility(View.VISIBLE);
            } else {
                webViewUtil.initWebView(webView, webHtml);
                webView.setVisibility(View.VISIBLE);
                linEmpty.setVisibility(View.GONE);
            }
        } else {
            webView.setVisibility(View.GONE);
            linEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the parent's teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the field can be null when no view is bound.
        if (null != webView) {
            webView.onResume();
            webView.resumeTimers();
            // Reloading on every resume redraws the content after the pause.
            webView.reload();
        }
    }

    /**
     * The height is read from webViewUtil, which is created only in initView, so this must not be
     * called before the view is set up.
     */
    public int getWebViewUtilHeight() {
        return webViewUtil.getMeasuredHeight();
    }

    @Override
    protected void getBundle(Bundle bundle) {
        webHtml = bundle.getString("webHtml");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_detail_wv;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }
}
