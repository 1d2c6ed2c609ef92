/*
 * Declares a list view over ActivityBean.ResultsBean items with no callbacks beyond those
 * inherited from IListDataView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.ActivityBean;

public interface MoreShaLongContract {

    interface IMoreShaLongView extends IListDataView<ActivityBean.ResultsBean> {

    }
}
