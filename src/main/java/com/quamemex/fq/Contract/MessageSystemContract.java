/*
 * Declares a view that reports its current page and receives a list of system message results.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.SystemBean;

import java.util.List;

public interface MessageSystemContract {

    interface IMessageSystemView   extends IBaseView {
        int getPage();
        void showMessageDetailSuccess(List<SystemBean.ResultsBean> data);
    }
}
