/*
 * Declares one callback that delivers share image data as a ShareInfoBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.ShareInfoBean;

public interface ShareCircleContract {

    interface IShareCircleView extends IBaseView {

        void getShareImageSuccess(ShareInfoBean shareInfoBean);
    }

}
