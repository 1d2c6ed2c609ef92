/*
 * Declares one view callback that delivers a list of BankCardListBean entries.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.BankCardListBean;

import java.util.List;

public interface BankCardContract {

    interface IBankCardView extends IBaseView {
        void getBankCardListSuccess(List<BankCardListBean> list);
    }
}
