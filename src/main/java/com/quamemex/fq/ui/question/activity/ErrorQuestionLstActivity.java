/*
 * Hosts ErrorQuestionLstFragment in fl_content, under a TitleView whose left click finishes the
 * activity. The layout comes from activity_error_question.
 */
package com.quamemex.fq.ui.question.activity;

import android.view.View;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.question.fragment.ErrorQuestionLstFragment;
import com.quamemex.fq.widget.TitleView;

public class ErrorQuestionLstActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    private ErrorQuestionLstFragment mQuestionLstFragment;

    @Override
    protected void initView() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The fragment is built only once and is added again if initView repeats.
        if (mQuestionLstFragment == null) {
            mQuestionLstFragment = ErrorQuestionLstFragment.newInstance();
        }
        addFragment(R.id.fl_content, mQuestionLstFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_question;
    }
}
