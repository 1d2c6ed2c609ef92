/*
 * Shows one question-ask thread by hosting a QuestionAskDetailFragment built from the intent's
 * exam id, question id, item bean and title. initView wires the title bar: when an item bean is
 * present, its title is shown and a right-hand button opens the matching test paper. When both ids
 * are given, the screen listens on RxBus and closes on a practice-close event, and it unsubscribes
 * on destroy.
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
import com.quamemex.fq.ui.question.fragment.QuestionAskDetailFragment;
import com.quamemex.fq.utils.QuestionWareUtils;

public class QuestionAskDetailActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    String testQuestionId;
    String examId;
    QuestionAskLstItemBean itemBean;
    String titleAsk;

    @BindView(R.id.view_left)
    View left;
    @BindView(R.id.btn_left)
    LinearLayout lin_left;

    @BindView(R.id.btn_right_text)
    LinearLayout lin_right;

    @BindView(R.id.right_text)
    TextView right_text;


    private QuestionAskDetailFragment askDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_ask_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // Subscribes only when both ids are non-empty; the subscription is keyed on this activity
        // so onDestroy can remove it.
        if (!TextUtils.isEmpty(examId) && !TextUtils.isEmpty(testQuestionId)) {
            RxBus.getIntance().subscribe(this, BaseEvent.class, baseEvent -> {
                if (baseEvent.getCode() == BaseEvent.CLOSE_PRACTICE) {
                    finish();
                }
            });
        }

        // Without an item bean there is no exam to open, so the right button is hidden.
        if(itemBean==null){
            lin_right.setVisibility(View.GONE);
        }else{
            lin_right.setVisibility(View.VISIBLE);
            left.setVisibility(View.VISIBLE);
            lin_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the test paper for the item's exam and question, passing this activity
                    // and the code 2020.
                    QuestionWareUtils.getInstance().goTestPaperByExamId(itemBean.getExamId(), itemBean.getTestQuestionId(),
                            QuestionAskDetailActivity.this, 2020);
                }
            });
        }

        // Both back controls close the screen.
        left.setOnClickListener(v -> finish());
        lin_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (askDetailFragment == null) {
            // Built once from the four injected values, any of which may be null.
            askDetailFragment = QuestionAskDetailFragment.newInstance(itemBean, examId, testQuestionId, titleAsk);
        }
        if (itemBean != null) {
            if (itemBean.getTitle() != null) {
                title.setText(itemBean.getTitle());
            }
        }
        addFragment(R.id.fl_content, askDetailFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getIntance().unSubscribe(this);
    }
}
