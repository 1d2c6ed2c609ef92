/*
 * Loads the user's achievement groups through LearnModel and flattens them into one list for the
 * view. After the usual checkView guard, a null or empty group list leads to showEmpty, and so do
 * groups that together hold no items. Otherwise the combined list goes to getMyAchievementSuccess,
 * and failures go to showFailed.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.AchievementContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AchievementBean;
import com.quamemex.fq.model.LearnModel;

import java.util.ArrayList;
import java.util.List;

public class AchievementPresenter extends BasePresenter<AchievementContract.IAchievementView> {
    private AchievementContract.IAchievementView mView;
    private LearnModel learnModel = new LearnModel();

    //我的成就
    public void getMyAchievement() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<AchievementBean>> postObserver = new BaseRxObserver<List<AchievementBean>>(this) {
            @Override
            protected void onLoadFailed(String error_msg) {
                mView.showFailed(error_msg);
            }

            @Override
            protected void onLoadSuccess(List<AchievementBean> myTaskBean) {
                List<AchievementBean.AchievementListBean> achievementListBeans = new ArrayList<>();
                if (myTaskBean == null || myTaskBean.size() == 0) {
                    mView.showEmpty();
                } else {
                    // Concatenates each group's items in server order: groups holding 2 and 0
                    // items give a list of 2, while groups holding 0 and 0 give an empty list and
                    // showEmpty.
                    for (int i=0;i<myTaskBean.size();i++){
                        AchievementBean achievementBean = myTaskBean.get(i);
                        achievementListBeans.addAll( achievementBean.getAchievementList());
                    }

                    if (achievementListBeans.size() == 0) {
                        mView.showEmpty();
                    } else {
                        mView.getMyAchievementSuccess(achievementListBeans);
                    }
                }
            }
        };
        learnModel.getMyAchievement(postObserver);
        addDisposable(postObserver);
    }

}
