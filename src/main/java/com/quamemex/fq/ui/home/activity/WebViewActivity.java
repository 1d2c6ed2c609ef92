/*
 * Hosts a WebViewFragment built from the webViewBean field in the frameLayout container. It asks
 * the fragment to reload after any result for request code 2014, and hands back presses to it.
 */
package com.quamemex.fq.ui.home.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.ui.home.fragment.WebViewFragment;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private WebViewFragment mWebViewFragment;

    @Autowired(name = "webViewBean")
    WebViewBean webViewBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }


    @Override
    protected void initView() {
        if (null == mWebViewFragment) {
            mWebViewFragment = WebViewFragment.newInstance(webViewBean);
        }
        addFragment(R.id.frameLayout, mWebViewFragment);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled result for 2014 also triggers a reload.
        if (requestCode == 2014) {
            if (null != mWebViewFragment) {
                mWebViewFragment.reloadData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the activity never finishes on its own; closing it is left to
        // the fragment, and with no fragment the back press does nothing.
        if (null != mWebViewFragment) {
            mWebViewFragment.onBackPressed();
        }
    }
}
