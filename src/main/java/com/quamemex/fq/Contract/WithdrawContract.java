/*
 * Declares two callbacks, one for a successful withdrawal and one that delivers the bank card
 * list. Neither has a failure counterpart.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.BankCardListBean;

import java.util.List;

public interface WithdrawContract {

    interface IWithdrawView extends IBaseView {
        void goTiXianSuccess();//提现成功

        void getBankCardListSuccess(List<BankCardListBean> bankCardListBeans);//银行卡列表
    }
}
