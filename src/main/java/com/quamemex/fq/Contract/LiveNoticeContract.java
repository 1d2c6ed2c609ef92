/*
 * Extends the LiveNoticeBean list view with a callback that takes an int hasScrollMore value.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.base.IListDataView;
import com.quamemex.fq.bean.LiveNoticeBean;

public interface LiveNoticeContract {

    interface ILiveNoticeView extends IListDataView<LiveNoticeBean>,IBaseView {
        void showNoticeMessage(int hasScrollMore);
    }
}
