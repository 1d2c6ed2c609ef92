package com.quamemex.fq.ui.headline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.NewsBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.ui.home.fragment.WebViewFragment;

/**
 * 头条详情: the article page of one news item, shown in the app's web page fragment.
 */
public class HeadlineDetailActivity extends BaseActivity {

    private static final String EXTRA_NEWS = "newsBean";

    private NewsBean newsBean;
    private WebViewFragment mWebViewFragment;

    /**
     * The caller has already completed the item's url (article address plus the user's fid).
     */
    public static void start(Context context, NewsBean newsBean) {
        Intent intent = new Intent(context, HeadlineDetailActivity.class);
        intent.putExtra(EXTRA_NEWS, newsBean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData(Intent intent) {
        newsBean = (NewsBean) intent.getSerializableExtra(EXTRA_NEWS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headline_detail;
    }

    @Override
    protected void initView() {
        if (null == mWebViewFragment) {
            WebViewBean webViewBean = new WebViewBean();
            if (newsBean != null) {
                webViewBean.setTitle(newsBean.getTitle());
                // The list builds the address with a leading space; WebView would not load it.
                webViewBean.setUrl(newsBean.getUrl() == null ? null : newsBean.getUrl().trim());
            }
            mWebViewFragment = WebViewFragment.newInstance(webViewBean);
        }
        addFragment(R.id.fl_content, mWebViewFragment);
    }

    @Override
    public void onBackPressed() {
        // As in WebViewActivity: the page goes back in its history first and closes the screen
        // itself when there is none.
        if (null != mWebViewFragment) {
            mWebViewFragment.onBackPressed();
        }
    }
}
