/*
 * Callbacks for loading question-library answer info, including a total count.
 */
package com.quamemex.fq.ui.question.util;

public interface GetQuestionLibAnsweredInfoListener {

    void onStart();

    void getAnswerFinish(int countTotal,String answer, String info);

    void onError();
}
