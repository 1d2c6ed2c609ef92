/*
 * This is a class, not an interface, and it holds an empty public view interface over IBaseView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public class CollectQuestionLstContract {

    public interface ICollectQuestionLstView extends IBaseView {

    }
}
