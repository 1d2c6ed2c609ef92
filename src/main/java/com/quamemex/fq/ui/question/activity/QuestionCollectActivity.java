/*
 * Shows the collected-questions list by hosting a QuestionCollectFragment in fl_content, under a
 * TitleView whose left button closes the screen. Other screens can ask for a reload by posting a
 * REFRESH_COLLECT event on RxBus, which calls refreshInfo on the hosted fragment. The subscription
 * is registered in initView and removed in onDestroy.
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
import com.quamemex.fq.ui.question.fragment.QuestionCollectFragment;
import com.quamemex.fq.widget.TitleView;

public class QuestionCollectActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;

    /**
     * Created once per activity instance and kept in a field so the bus handler can reach it.
     */
    private QuestionCollectFragment collectFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
            if (baseEvent.getCode() == BaseEvent.REFRESH_COLLECT) {
                // Guards against an event arriving before the fragment has been created.
                if (collectFragment != null) {
                    collectFragment.refreshInfo();
                }
            }
        });
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (collectFragment == null) {
            collectFragment = QuestionCollectFragment.newInstance();
        }
        addFragment(R.id.fl_content, collectFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initView, which used this activity as its key.
        RxBus.getIntance().unSubscribe(this);
    }
}
