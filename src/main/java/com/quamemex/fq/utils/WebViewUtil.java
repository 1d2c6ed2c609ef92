package com.quamemex.fq.utils;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a product or course description in a WebView: a url is loaded as it is, HTML text is
 * wrapped in a page whose pictures fit the width. getMeasuredHeight() gives the height of the
 * loaded content in pixels (0 until the page has finished).
 */
public class WebViewUtil {

    private int measuredHeight;

    public void initWebView(final WebView webView, String content) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                float density = view.getResources().getDisplayMetrics().density;
                measuredHeight = (int) (view.getContentHeight() * density);
            }
        });
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, wrap(content), "text/html", "utf-8", null);
        }
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    private static String wrap(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
