/*
 * Hosts a PDFShowFragment built from the url and courseId fields in the rl_content container, and
 * routes the back key to that fragment.
 */
package com.quamemex.fq.ui.home.activity;

import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.PDFShowFragment;

public class PDFShowActivity extends BaseActivity {
    private PDFShowFragment mPDFShowFragment;
    @Autowired(name = "url")
    String url;
    @Autowired(name = "courseId")
    String courseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_show;
    }

    @Override
    protected void initView() {
        // The fragment is created only once, so a repeated initView call reuses the same instance.
        if (null == mPDFShowFragment) {
            mPDFShowFragment = PDFShowFragment.newInstance(url, courseId);
        }
        addFragment(R.id.rl_content, mPDFShowFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed and handed to goBackClick, so leaving the screen depends on
        // the fragment. Other keys, or a press before the fragment exists, fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && null != mPDFShowFragment) {
            mPDFShowFragment.goBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
