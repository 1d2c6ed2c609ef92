/*
 * Callbacks for jumping to a question, handing in the paper, or completing.
 */
package com.quamemex.fq.ui.question.util;

/**
 * 跳页回到
 */
public interface JumpPageListener {

    void jumpPageById(String taskId,int seqNo);

    void handPaper();

    void complete();
}
