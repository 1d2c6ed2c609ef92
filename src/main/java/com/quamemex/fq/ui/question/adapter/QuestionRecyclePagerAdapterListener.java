/*
 * Pair of callbacks for the start and end of a loading phase, registered on the pager adapter
 * through setListener.
 */
package com.quamemex.fq.ui.question.adapter;

public interface QuestionRecyclePagerAdapterListener {
    void onLoadStart();
    void onLoadEnd();
}
