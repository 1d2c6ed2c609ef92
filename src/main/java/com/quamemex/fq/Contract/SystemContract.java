/*
 * Declares one callback that delivers system data as a SystemBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.SystemBean;

public interface SystemContract {

    interface ISystemView extends IBaseView {
        void getSystemSuccess(SystemBean systemBean);
    }
}
