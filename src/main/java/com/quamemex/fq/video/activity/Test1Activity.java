/*
 * Shows the activity_normal layout with nothing added, because initView adds no views or
 * fragments.
 */
package com.quamemex.fq.video.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;

public class Test1Activity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initView() {

    }
}
