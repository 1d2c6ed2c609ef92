/*
 * Declares recharge callbacks: payment data as PayInfoNew, sync success with a boolean flag, sync
 * failure with a message, and the user's gold as a SingleBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.ui.user.beans.PayInfoNew;

public interface GoldCoinRechargeContract {

     interface IGoldCoinRechargeView extends IBaseView {
        void onPayData(PayInfoNew payInfo);
        void syncRechargeSuccess(boolean isSyncAll);
        void syncRechargeFailed(String msg);
        void showUserGoldSuccess(SingleBean data);
    }
}
