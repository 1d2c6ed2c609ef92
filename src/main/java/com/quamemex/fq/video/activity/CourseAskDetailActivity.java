package com.quamemex.fq.video.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.video.fragment.CourseAskDetailFragment;

/**
 * 课程问答—详情
 */
public class CourseAskDetailActivity extends BaseActivity {

    @Autowired(name = "askBean")
    AskBean askBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected void initView() {
        // The fragment reads "askBean" from its arguments and casts it, so an empty bean stands in
        // when the route came without one.
        addFragment(R.id.frameLayout, CourseAskDetailFragment.Companion.newInstance(askBean == null ? new AskBean() : askBean));
    }
}
