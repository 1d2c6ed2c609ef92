/*
 * Shows the course question choice screen by putting a CourseAskChoiceFragment, built from
 * askBean, into the frameLayout of activity_normal.
 */
package com.quamemex.fq.video.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.video.fragment.CourseAskChoiceFragment;

/**
 * 课程问答—选择
 */
public class CourseAskChoiceActivity extends BaseActivity {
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
        addFragment(R.id.frameLayout, CourseAskChoiceFragment.Companion.newInstance(askBean));
    }
}
