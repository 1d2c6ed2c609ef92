/*
 * Shows ChoiceQuestionAskFragment in fl_content and passes it the values injected from the Intent.
 * Two back views, btn_left and view_left, both finish the activity. When a testQuestionId is
 * present, the activity also subscribes to RxBus so that a CLOSE_PRACTICE event closes it.
 * ButterKnife resolves the two views in onCreate.
 */
package com.quamemex.fq.ui.question.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.ui.question.fragment.ChoiceQuestionAskFragment;

public class ChoiceQuestionAskActivity extends BaseActivity {

    String testQuestionId;

    String examId;

    String titleAsk;

    boolean askable;

    QuestionAskLstItemBean itemBean;

    @BindView(R.id.btn_left)
    LinearLayout lin_left;
    @BindView(R.id.view_left)
    View left;

    private ChoiceQuestionAskFragment choiceQuestionAskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lin_left and left stay null until this binding runs against the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_question_ask;
    }

    @Override
    protected void initView() {
        // The subscription is made only when testQuestionId is non-null and non-empty; event codes
        // other than CLOSE_PRACTICE are ignored.
        if (!TextUtils.isEmpty(testQuestionId)){
            RxBus.getIntance().subscribe(this, BaseEvent.class,event -> {
                if (event.getCode() == BaseEvent.CLOSE_PRACTICE){
                    finish();
                }
            });
        }
        left.setOnClickListener(v -> {
            finish();
        });
        lin_left.setOnClickListener(v -> {
            finish();
        });
        // The fragment is created once and reused if initView runs again.
        if (choiceQuestionAskFragment == null)
            choiceQuestionAskFragment = ChoiceQuestionAskFragment.newInstance(askable, testQuestionId, examId, titleAsk,itemBean);
        addFragment(R.id.fl_content, choiceQuestionAskFragment);
    }
}
