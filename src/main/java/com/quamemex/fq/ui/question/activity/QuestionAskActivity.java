/*
 * Hosts a QuestionAskFragment and lets the user filter it by answer state. The title's right
 * button shows type_layout, a chooser. Picking an entry stores the new state, hides the chooser
 * and reloads the fragment with that state, while tapping the chooser itself only hides it. The
 * left title button closes the screen.
 */
package com.quamemex.fq.ui.question.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.question.fragment.QuestionAskFragment;
import com.quamemex.fq.widget.TitleView;
import com.quamemex.fq.widget.TypefaceTextView;

public class QuestionAskActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.all_txt)
    TypefaceTextView allTxt;
    @BindView(R.id.answer_txt)
    TypefaceTextView answerTxt;
    @BindView(R.id.unanswer_txt)
    TypefaceTextView unanswerTxt;
    @BindView(R.id.add_question_txt)
    TypefaceTextView addQuestionTxt;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    /**
     * Created only if absent, so an existing instance is reused.
     */
    private QuestionAskFragment questionAskFragment;

    //状态 0，全部 1，已回答，2，未回答，3追问
    private int state = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_ask;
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

        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeLayout.setVisibility(View.VISIBLE);
            }
        });
        // The fragment starts with the current state, 0 on first launch, and is placed into
        // fl_content.
        if (questionAskFragment == null) {
            questionAskFragment = QuestionAskFragment.newInstance();
            questionAskFragment.setState(state);
        }
        addFragment(R.id.fl_content, questionAskFragment);
    }

    @OnClick({R.id.all_txt, R.id.answer_txt, R.id.unanswer_txt, R.id.add_question_txt, R.id.type_layout})
    public void onViewClicked(View view) {
        // Each filter entry sets state to its code from the field comment before reloading, e.g.
        // unanswer_txt sets 2.
        switch (view.getId()) {
            case R.id.all_txt:
                state = 0;
                loadData();
                break;
            case R.id.answer_txt:
                state = 1;
                loadData();
                break;
            case R.id.unanswer_txt:
                state = 2;
                loadData();
                break;
            // Choosing follow-up questions also records an event through GsManager with no extra
            // data.
            case R.id.add_question_txt:
                state = 3;
                loadData();
                GsManager.getInstance().onEvent("做题页面-追问",null);

                break;
            case R.id.type_layout:
                // Tapping the chooser's background dismisses it without changing the filter.
                typeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // Hides the chooser first; the reload is skipped if the fragment has not been created.
        typeLayout.setVisibility(View.GONE);
        if (questionAskFragment != null) {
            questionAskFragment.reload(state);
        }
    }

}
