package com.quamemex.fq.ui.question.util;

/**
 * 获取已答题信息
 */
public interface GetAnsweredInfoListener {

    /**
     * onError takes no cause, so implementers cannot tell one failure from another.
     */
    void onStart();

    /**
     * 获取答案信息
     * @param answer
     * @param answerInfo
     */
    void getAnswerFinish(String answer, String answerInfo);

    void onError();
}
