/*
 * Declares view callbacks for a bank-card form: the bank-name list, then the results of checking,
 * adding, editing and deleting a card.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.BankNameBean;

import java.util.List;

public interface AddBankCardContract {

    interface IAddBankCardView  extends IBaseView {
        void getBankNameListSuccess(List<BankNameBean> list);

        /**
         * The check, add, edit and delete results are typed Object, so reading fields needs a
         * cast.
         */
        void checkBankCardSuccess(Object entity);

        void addBankCardSuccess(Object entity);

        void editBankCardSuccess(Object entity);

        void delBankCardSuccess(Object entity);
    }
}
