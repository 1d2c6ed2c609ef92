/*
 * Shows an UpdateFragment built from the updateApkBean field in the frameLayout container. It
 * forwards every restart to the fragment, and also one specific activity result.
 */
package com.quamemex.fq.ui.home.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.UpdateApkBean;
import com.quamemex.fq.ui.home.fragment.UpdateFragment;

public class UpdateActivity extends BaseActivity {

    @Autowired(name = "updateApkBean")
    UpdateApkBean updateApkBean;

    private UpdateFragment updateFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initView() {
        if (updateFragment == null) {
            // Built once, so a later initView reuses the same fragment and the bean it was first
            // given.
            updateFragment = UpdateFragment.Companion.newInstance(updateApkBean);
        }
        addFragment(R.id.frameLayout, updateFragment);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != updateFragment) {
            updateFragment.OnRestart();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10086 starts the update; any other request code, or a
        // cancelled result, is ignored.
        if (Activity.RESULT_OK == resultCode && 10086 == requestCode) {
            if (null != updateFragment) {
                updateFragment.startUpdate();
            }
        }
    }
}
