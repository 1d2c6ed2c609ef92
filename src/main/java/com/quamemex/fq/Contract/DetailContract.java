/*
 * Declares two view callbacks that deliver detail data as two separate bean types,
 * TXShopDetailBean and FXShopDetailBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.FXShopDetailBean;
import com.quamemex.fq.bean.TXShopDetailBean;

public interface DetailContract {

    interface IDetailView  extends IBaseView {
        void getDetailTiXianSuccess(TXShopDetailBean data);

        void getDetailFXSuccess(FXShopDetailBean data);
    }
}
