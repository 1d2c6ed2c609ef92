/*
 * Declares a HomeCourseBean list view with no methods beyond IListDataView.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.HomeCourseBean;

public interface Classify2ListContract {

    interface ClassListView extends IListDataView<HomeCourseBean> {
    }
}
