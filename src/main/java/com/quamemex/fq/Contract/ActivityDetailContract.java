/*
 * Declares view callbacks for joining an activity, which carries no data, and for loading an
 * activity's detail as an ActivityApplyBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.ActivityApplyBean;

public interface ActivityDetailContract {

    interface IActivityDetailView extends IBaseView {
        void toJoinActivitySuccess();

        void getActivityDetailSuccess(ActivityApplyBean data);
    }
}
