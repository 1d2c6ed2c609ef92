/*
 * Declares two callbacks that each pass a single boolean named exam, reporting first-practice
 * status.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface PracticeDetailContract {

    interface IPracticeDetailView extends IBaseView {
        void isFirstPractice(boolean exam);

        void isFirstPracticeCase(boolean exam);
    }
}
