/*
 * Actions the question page reports back to its host: answering by choice or by short answer,
 * hiding the loading state, playing a video, and opening a question's analysis.
 */
package com.quamemex.fq.ui.question.adapter;

import com.quamemex.fq.bean.QuestionsBean;

public interface QuestionViewPagerSwitchListener {
    void switchNext(String answerStr, QuestionsBean bean);
    void hiddenLoading();
    void playVideo(String url);
    void saveShortAnswer(String answerStr, QuestionsBean bean);
    void clickAnalysis(QuestionsBean bean);

}
