/*
 * Shows the wrong-question list by hosting a QuestionErrorFragment in fl_content, with the title's
 * left button closing the screen. An RxBus listener reacts to two event codes:
 * CLOSE_ERROR_PRACTICE finishes the activity, and REFRESH_ERROR asks the hosted fragment to
 * reload. Any other code is ignored. The listener is registered after the fragment is added and
 * removed in onDestroy.
 */
package com.quamemex.fq.ui.question.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.fragment.QuestionErrorFragment;
import com.quamemex.fq.widget.TitleView;

/**
 * 题库--错题本
 */
public class QuestionErrorActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleView title;

    private QuestionErrorFragment errorFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only created when absent, so repeated initView calls reuse one fragment.
        if (errorFragment == null) {
            errorFragment = QuestionErrorFragment.newInstance();
        }
        addFragment(R.id.fl_content, errorFragment);
        RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
            if (baseEvent.getCode() == BaseEvent.CLOSE_ERROR_PRACTICE) {
                finish();
            } else if (baseEvent.getCode() == BaseEvent.REFRESH_ERROR) {
                // The null check covers a refresh that arrives when no fragment is held.
                if (errorFragment != null) {
                    errorFragment.refreshInfo();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initView, keyed by this activity.
        RxBus.getIntance().unSubscribe(this);
    }
}
