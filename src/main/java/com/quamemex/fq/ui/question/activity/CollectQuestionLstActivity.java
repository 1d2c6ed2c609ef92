/*
 * Hosts CollectQuestionLstFragment in fl_content, under a TitleView whose left button finishes the
 * activity. Any result that returns to this activity makes the fragment reload through
 * refreshInfo.
 */
package com.quamemex.fq.ui.question.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.question.fragment.CollectQuestionLstFragment;
import com.quamemex.fq.widget.TitleView;

public class CollectQuestionLstActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;

    private CollectQuestionLstFragment mQuestionLstFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (mQuestionLstFragment == null) {
            // The fragment is created only once and kept in a field, so onActivityResult can reach
            // it.
            mQuestionLstFragment = CollectQuestionLstFragment.newInstance();
        }
        addFragment(R.id.fl_content, mQuestionLstFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_question;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every request and result code, including a cancel with null data.
        mQuestionLstFragment.refreshInfo();
    }
}
