package com.quamemex.fq.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.home.fragment.ActivityWebViewFragment;

import java.util.ArrayList;

/**
 * 活动页(报名): hosts ActivityWebViewFragment for one activity code.
 */
public class ActivityApplyWebViewActivity extends BaseActivity {

    @Autowired(name = "activityCode")
    String activityCode;
    /**
     * Activity code as sent by a push or link: the "p" extra, or the first entry of the "p" list
     * in the "parameters" bundle (the same convention as CommonActivity). Used when activityCode
     * is empty.
     */
    @Autowired(name = "p")
    String p;

    private ActivityWebViewFragment mActivityWebViewFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_web_view;
    }

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getBundleExtra("parameters");
        if (bundle != null) {
            ArrayList<String> ps = bundle.getStringArrayList("p");
            if (ps != null && ps.size() > 0) {
                p = ps.get(0);
            }
        }
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(activityCode)) {
            activityCode = p;
        }
        if (null == mActivityWebViewFragment) {
            mActivityWebViewFragment = ActivityWebViewFragment.newInstance(activityCode);
        }
        addFragment(R.id.fl_content, mActivityWebViewFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 comes back from the apply page (CommonActivity 1021); the state and page may have
        // changed, so both are loaded again.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && null != mActivityWebViewFragment) {
            mActivityWebViewFragment.reLoadView();
        }
    }
}
