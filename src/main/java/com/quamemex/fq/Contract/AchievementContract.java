/*
 * Declares one view callback that delivers a list of AchievementBean.AchievementListBean entries.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.AchievementBean;

import java.util.List;

public interface AchievementContract {

    interface IAchievementView  extends IBaseView {
        void getMyAchievementSuccess(List<AchievementBean.AchievementListBean> achievementList);
    }
}
