/*
 * Drives a product detail screen by sending requests through a HomeModel and a BuyModel and
 * passing each result to the attached detail view. Every public method follows the same order:
 * return early when checkView() is true, store getView() in mView, build a BaseRxObserver whose
 * callbacks forward to the view, hand it to the model call, then register it with addDisposable.
 * Because mView is rewritten on every call and read only when a callback fires, a pending callback
 * reaches whichever view the most recent call fetched.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.EntityShopDetailContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.ui.user.beans.SkuParam;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityShopDetailPresenter extends BasePresenter<EntityShopDetailContract.IEntityShopDetailView> {

    /**
     * Shared by all callbacks and set only after checkView() passes, so it stays null until some
     * method here has sent its first request.
     */
    private EntityShopDetailContract.IEntityShopDetailView mView;
    private HomeModel homeModel = new HomeModel();
    private BuyModel buyModel = new BuyModel();

    public void getGoodsDetail(Map<String, String> map) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<EntityShopDetailBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(EntityShopDetailBean result) {
                mView.getGoodsDetailSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // Delegates to the base observer, so errors here get the default BaseRxObserver
                // handling, unlike getCustomerServiceId, which replaces it.
                super.onError(e);
            }
        };
        // The model call comes first and addDisposable then records the observer with the
        // presenter; every method here keeps this order.
        homeModel.getGoodsDetail(map,observer);
        addDisposable(observer);
    }

    /**
     * Records a visit without involving the view: the success, failure and error callbacks are all
     * empty, so nothing is shown whatever the outcome.
     */
    public void saveVisior(HashMap<String,Object> p){
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadFailed(String message) {

            }

            @Override
            protected void onLoadSuccess(VisitorBean result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        buyModel.saveVisitor(p,observer);
        addDisposable(observer);
    }

    public void myShopCar(Map<String, Object> map) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<List<BuyCarBean>>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(List<BuyCarBean> result) {
              // The cart list goes to the view as received, with no check for an empty list.
              mView.myShopCarData(result);
            }
        };
        buyModel.myShopCar(observer);
        addDisposable(observer);
    }

    public void addShopCar(List<SkuParam> map){
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Object result) {
                // The reply is not inspected; any successful load is reported as a plain
                // addShopCarSuccess.
                mView.addShopCarSuccess();
            }
        };
        buyModel.addShopCar(map,observer);
        addDisposable(observer);
    }
    public void getUserCouponsReceive(Map<String, String> map) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<DiscountListBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(DiscountListBean result) {
                mView.getUserCouponsReceiveSuccess(result);
            }
        };
        buyModel.getUserCouponsReceive(map,observer);
        addDisposable(observer);
    }


    public void userReceiveCoupons(Map<String, String> map) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<DiscountBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(DiscountBean result) {
                // The returned DiscountBean is dropped; the view only learns that the coupon claim
                // succeeded.
                mView.userReceiveCouponsSuccess();
            }
        };
        buyModel.userReceiveCoupons(map,observer);
        addDisposable(observer);
    }

    /**
     * The String argument goes to the model unchanged, unlike the map-based calls around it.
     */
    public void getPingTFoundList(String map) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<List<PinTFoundListBean>>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(List<PinTFoundListBean> result) {
                mView.getPingTFoundList(result);
            }
        };
        buyModel.getPingTFoundList(map,observer);
        addDisposable(observer);
    }

    public void getPingTIsBuy(Map<String, String> map) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<CommonBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(CommonBean result) {
                // The CommonBean is forwarded whole, and reading it is left to the view.
                mView.getPingTIsBuy(result);
            }
        };
        buyModel.getPingTIsBuy(map, observer);
        addDisposable(observer);
    }

    public void getCustomerServiceId(HashMap<String,String> p) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<ChatCustomerServicedIdBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                // Failures use the customer service callbacks rather than showFailed, so the view
                // can handle this lookup apart from the page loading errors.
                mView.getKeFuIdFailed(message);
            }

            @Override
            protected void onLoadSuccess(ChatCustomerServicedIdBean result) {
                mView.getKeFuIdSuccess(result);
            }

            // Overrides onError without calling super, so a thrown error only shows its message as
            // a toast and reaches neither the view nor the base handling.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        homeModel.getCustomerServiceId(p,observer);
        addDisposable(observer);
    }
}
