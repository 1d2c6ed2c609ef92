/*
 * Declares one callback that delivers gift detail as a LiveGiftDetailRtn.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.LiveGiftDetailRtn;

public interface LiveGiftDetailContract {

    interface ILiveGiftDetailView  extends IBaseView {
        void getDetailGiftSuccess(LiveGiftDetailRtn data);
    }
}
