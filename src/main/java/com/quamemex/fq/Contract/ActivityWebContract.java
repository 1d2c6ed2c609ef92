/*
 * Declares one view callback that passes an activity status as an ActivityStatusBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.ActivityStatusBean;

public interface ActivityWebContract {

    interface IActivityWebView extends IBaseView {
        void getActivityStateSuccess(ActivityStatusBean data);
    }
}
