/*
 * Sets the title text to the notes label and hosts a QuestionNoteFragment in rl_content, with the
 * title's left button finishing the activity. The fragment is created through newInstance with no
 * arguments.
 */
package com.quamemex.fq.ui.question.activity;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.ui.question.fragment.QuestionNoteFragment;
import com.quamemex.fq.widget.TitleView;

/**
 * 我的笔记 列表activity
 */
public class QuestionNoteActivity extends BaseActivity {

    /**
     * Filled from the "myNoteBean" intent extra by the router injector.
     */
    MyNoteBean myNoteBean;

    @BindView(R.id.title)
    TitleView title;

    private QuestionNoteFragment mQuestionNoteFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_note;
    }

    @Override
    protected void initView() {
        title.setTitleName("笔记");
        // Keeps one fragment per activity instance if initView runs more than once.
        if (mQuestionNoteFragment == null) {
            mQuestionNoteFragment = QuestionNoteFragment.newInstance();
        }
        addFragment(R.id.rl_content, mQuestionNoteFragment);
        title.setLeftClickListener(view -> finish());
        title.setRightTextClickListener(view -> {
        });
    }

}
