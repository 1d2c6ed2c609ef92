/*
 * Hosts one QuestionAskNewFragment in fl_content and passes it the exam id, question id, title and
 * item bean that arrived as extras. When both ids are present, it listens on RxBus for a
 * close-practice event and finishes itself. The subscription is keyed by the activity and dropped
 * in onDestroy. Both left-side views just finish the activity.
 */
package com.quamemex.fq.ui.question.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.fragment.QuestionAskNewFragment;

public class QuestionAskDetailNewActivity extends BaseActivity {
    /**
     * Package-visible so the router injector can assign it from the "examId" extra.
     */
    String examId;

    String testQuestionId;

    @BindView(R.id.btn_left)
    LinearLayout lin_left;
    @BindView(R.id.title_name)
    TextView title;
    @BindView(R.id.view_left)
    View left;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private QuestionAskNewFragment askDetailFragment;

    String titleAsk;

    QuestionAskLstItemBean itemBean;

    @Override
    protected void initView() {
        // Both ids must be non-empty. With a null or empty examId, no subscription is made and
        // only the back views close the screen.
        if (!TextUtils.isEmpty(examId) && !TextUtils.isEmpty(testQuestionId)) {
            RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
                if (baseEvent.getCode() == BaseEvent.CLOSE_PRACTICE) {
                    finish();
                }
            });
        }
        left.setOnClickListener(view -> finish());

        lin_left.setOnClickListener(view -> finish());
        // Reuses the fragment already created if initView runs again on the same instance.
        if (askDetailFragment == null) {
            askDetailFragment = QuestionAskNewFragment.newInstance(examId, testQuestionId, titleAsk, itemBean);
        }
        addFragment(R.id.fl_content, askDetailFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_ask_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription that initView registered with this activity as its key.
        RxBus.getIntance().unSubscribe(this);
    }
}
