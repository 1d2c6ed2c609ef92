/*
 * Drives an order detail view. It loads the order, edits its address, cancels or finishes it,
 * requests Alipay or WeChat payment data, queries order status, reads the gold balance and checks
 * the gold password. Calls go through BuyModel, except the gold balance and password checks, which
 * use UserModel. Each method returns early when checkView() is true, caches getView() in mView,
 * builds a BaseRxObserver whose callbacks call the view, and registers it with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.OrderDetailContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.MyOrderBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.bean.PatchOrderBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.model.UserModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.IOrderDetailView> {

    private BuyModel buyModel;
    /**
     * Shared by all callbacks and replaced on every request.
     */
    private OrderDetailContract.IOrderDetailView mView;
    private UserModel userModel;
    public OrderDetailPresenter() {
        buyModel = new BuyModel();
        userModel = new UserModel();
    }

    public void orderDetail(Map<String, Object> map) {
        if (checkView()) return;
        mView = getView();
        // The loading indicator appears before the request starts and is hidden only from
        // onComplete.
        mView.showLoading("1");
        BaseRxObserver<MyOrderListBean> o = new BaseRxObserver<MyOrderListBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(MyOrderListBean myOrderListBean) {
                // A null bean, null items or an empty list shows the empty state with both
                // arguments 0.
                if (myOrderListBean == null || myOrderListBean.getItems() == null || myOrderListBean.getItems().size() == 0) {
                    mView.showEmpty(0, 0);
                } else {
                    // showOrderDetailData receives the order before the loop below copies its
                    // state onto the items.
                    mView.showOrderDetailData(myOrderListBean);
                    for (MyOrderBean myOrderBean : myOrderListBean.getItems()) {
                        // Copies the order-level state onto every item so the list passed to
                        // setData carries it; e.g. an order whose getState() is 2 gives each item
                        // state 2.
                        myOrderBean.setState(myOrderListBean.getState());
                    }
                    mView.setData(myOrderListBean.getItems());
                    mView.showContent();
                }
            }

            @Override
            public void onComplete() {
                // super.onComplete runs first, then the loading indicator is dismissed.
                super.onComplete();
                mView.hideLoading();
            }
        };
        buyModel.orderDetail(map, o);
        addDisposable(o);
    }

    public void editOrderLocation(Map<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<AddressBean> o = new BaseRxObserver<AddressBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(AddressBean addressBean) {
                mView.editOrderLocationSuccess(addressBean);
            }
        };
        buyModel.editOrderLocation(map, o);
        addDisposable(o);
    }

    public void cancelOrder(String id) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<Object> o = new BaseRxObserver<Object>(this) {

            @Override
            protected void onStart() {
                super.onStart();
                mView.showLoading("1");
            }

            @Override
            protected void onLoadFailed(String s) {
                // Cancel failures are toasted instead of going through showFailed.
                ToastUtils.show(s);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                // The reply body is ignored; only cancelOrderSuccess is called.
                mView.cancelOrderSuccess();

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }
        };
        buyModel.cancelOrder(id, o);
        addDisposable(o);
    }

    public void getAliPay(HashMap<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<String> o = new BaseRxObserver<String>(this) {

            @Override
            public void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            public void onLoadSuccess(String s) {
                mView.showAliPay(s);
            }
        };
        buyModel.getAliPay(map, o);
        addDisposable(o);
    }

    public void getWeChatPay(HashMap<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<WXPayBean> o = new BaseRxObserver<WXPayBean>(this) {

            @Override
            public void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            public void onLoadSuccess(WXPayBean wxPayBean) {
                mView.showWeChat(wxPayBean);
            }
        };
        // WeChat payment data arrives as a WXPayBean, while Alipay data arrives as a plain string.
        buyModel.getWeChatPay(map, o);
        addDisposable(o);
    }

    public void getOrderStatus(String id) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<Boolean> o = new BaseRxObserver<Boolean>(this) {

            @Override
            public void onLoadFailed(String msg) {
                // Both callbacks check mView for null before using it.
                if (mView != null) {
                    mView.showFailed(msg);
                }

            }

            @Override
            public void onLoadSuccess(Boolean b) {
                if (mView != null) {
                    // A true reply is sent as 1 and a false reply as 0.
                    mView.onOrderStatus(b ? 1 : 0);
                }

            }
        };
        buyModel.getOrderStatus(id, o);
        addDisposable(o);
    }

    public void userFinishOrder(String orderId) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<Object> o = new BaseRxObserver<Object>(this) {

            @Override
            public void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            public void onLoadSuccess(Object object) {
                // The raw reply object is passed through unchanged.
                mView.userFinishOrderSuccess(object);
            }
        };
        buyModel.userFinishOrder(orderId, o);
        addDisposable(o);
    }

    public void getUserGold() {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<SingleBean> o = new BaseRxObserver<SingleBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(SingleBean singleBean) {
                mView.showUserGoldSuccess(singleBean);

            }
        };
        // The gold balance comes from UserModel, not BuyModel.
        userModel.getUserGold(o);
        addDisposable(o);
    }

    /**
     * isCheck is not sent with the request; the callback captures it and returns it alongside the
     * result to checkGoldPassWordSuccess.
     */
    public void checkGoldPassWord(HashMap<String, String> pwd, boolean isCheck) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<CommonBean> o = new BaseRxObserver<CommonBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(CommonBean singleBean) {
                mView.checkGoldPassWordSuccess(singleBean, isCheck);
            }
        };
        userModel.checkGoldPassWord(pwd, o);
        addDisposable(o);
    }

    public void patchOrder(Map<String, String> map) {
        if (checkView()) return;
        mView = getView();
        // The observer is registered directly with addDisposable; failures go to showFailed and
        // the reply goes to the view's patchOrder.
        addDisposable(new BaseRxObserver<PatchOrderBean>(this) {

            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(PatchOrderBean patchOrderBean) {
                mView.patchOrder(patchOrderBean);
            }
        });
    }
}
