/*
 * Shows the dark mode setting screen by placing a new DarkSetFragment into the frameLayout
 * container of activity_normal each time initView runs.
 */
package com.quamemex.fq.ui.user.activity;

import android.annotation.SuppressLint;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.DarkSetFragment;

//深色模式设置界面
@SuppressLint("Registered")
public class DarkSetActivity extends BaseActivity {
    private DarkSetFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initView() {
        fragment = DarkSetFragment.newInstance();
        addFragment(R.id.frameLayout, fragment);
    }
}
