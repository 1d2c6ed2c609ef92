/*
 * Declares one callback that delivers WeChat service info as a WxServiceBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.WxServiceBean;

public interface WXServiceContract {

    interface WXServiceView extends IBaseView {

        void showWXServiceInfo(WxServiceBean wxServiceBean);
    }
}
