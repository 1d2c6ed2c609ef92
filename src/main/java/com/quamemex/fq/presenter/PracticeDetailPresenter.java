/*
 * Reports two first-practice flags read from AppUtils to
 * PracticeDetailContract.IPracticeDetailView. Both methods run synchronously, with no model,
 * request or observer, and return without calling the view when checkView() is true.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.PracticeDetailContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenter;

public class PracticeDetailPresenter extends BasePresenter<PracticeDetailContract.IPracticeDetailView> {
    private PracticeDetailContract.IPracticeDetailView mView;

    public void checkFirstPractice() {
        if (checkView()) {
            return;
        }
        mView = getView();
        boolean aBoolean = AppUtils.isFirstPractice();
        // Both branches pass the flag's own value, so the view receives exactly what
        // AppUtils.isFirstPractice returned.
        if (aBoolean) {
            mView.isFirstPractice(true);
        } else {
            mView.isFirstPractice(false);
        }
    }

    public void checkFirstPracticeCase() {
        if (checkView()) {
            return;
        }
        mView = getView();
        boolean aBoolean = AppUtils.isFirstPracticeCase();
        // Same as checkFirstPractice but reads the case flag and reports it through
        // isFirstPracticeCase.
        if (aBoolean) {
            mView.isFirstPracticeCase(true);
        } else {
            mView.isFirstPracticeCase(false);
        }
    }
}
