/*
 * Declares shopping-cart view callbacks: the item list, plus results for adding, changing
 * quantity, selecting all or one item, and deleting.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.BuyCarBean;

import java.util.List;

public interface BuyCarContract {

     interface IBuyCarView  extends IBaseView {
        void myShopCarData(List<BuyCarBean> data);

        /**
         * Only this callback and the delete callback carry a value; the other callbacks only
         * report that the step is done.
         */
        void addShopCarSuccess(int action);

        void addOrCutShopCarSuccess();

        void allSelOrNotSelShopCarSuccess();

        void selOrNotShopCarSuccess();

        void delShopCarSuccess(int id);
    }
}
