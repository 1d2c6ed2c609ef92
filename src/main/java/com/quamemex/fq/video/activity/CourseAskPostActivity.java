/*
 * Shows the course question posting screen by putting a CourseAskPostFragment, built from askBean,
 * into the frameLayout of activity_normal.
 */
package com.quamemex.fq.video.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.video.fragment.CourseAskPostFragment;

/**
 * 课程问答—提交
 */
public class CourseAskPostActivity extends BaseActivity {
    /**
     * The Autowired injector sets this from the Intent; it is null if the caller sent no askBean.
     */
    AskBean askBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initView() {
        addFragment(R.id.frameLayout, CourseAskPostFragment.Companion.newInstance(askBean));
    }
}
