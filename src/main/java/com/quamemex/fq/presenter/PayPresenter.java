/*
 * Drives the payment screen: each public method requests one piece of data through BuyModel or
 * UserModel and turns the outcome into a callback on PayContract.IPayView. Most methods follow one
 * pattern: return early when checkView() is true, store getView() in mView, build an anonymous
 * BaseRxObserver whose success and failure hooks call the view, pass that observer to a model
 * method, then register it with addDisposable. The observers run later and read the shared mView
 * field rather than a local copy. The methods are independent of one another, and each takes its
 * request input (map, list or id) from the caller and forwards it without change.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.PayContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.PatchOrderBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.WXPayBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.beans.PayAgreementBean;
import com.quamemex.fq.ui.user.beans.PayCourseBean;
import com.quamemex.fq.ui.user.beans.SkidsRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPresenter extends BasePresenter<PayContract.IPayView> {
    /**
     * Written at the start of each method and read later inside the asynchronous observer hooks;
     * because it is a single field, every pending observer sees the value stored by the most
     * recent call.
     */
    private PayContract.IPayView mView;
    /**
     * BuyModel serves the address, cart, order, coupon, course, payment and order-status requests;
     * UserModel serves user info, coupon agreements, graduation, gold balance and gold password
     * checks.
     */
    private BuyModel buyModel = new BuyModel();
    private UserModel userModel = new UserModel();

    public void getLocation() {
        // Exits before mView is assigned, so no request is made and no observer is registered when
        // checkView() is true.
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<AddressBean>> baseRxObserver = new BaseRxObserver<List<AddressBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(List<AddressBean> addressBeans) {
                // A null list and an empty list both lead to the no-address state, so
                // showAddressData is only ever given a non-empty list.
                if (addressBeans == null || addressBeans.size() == 0) {
                    mView.showNoAddressData();
                } else {
                    mView.showAddressData(addressBeans);
                }
            }
        };
        // The model starts the request with the observer first; it is then handed to
        // addDisposable, the same order used by the other methods.
        buyModel.getLocation(baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getUserInfo() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<UserInfoBean> baseRxObserver = new BaseRxObserver<UserInfoBean>(this) {
            // Failures are dropped without telling the view.
            @Override
            public void onLoadFailed(String msg) {

            }

            @Override
            public void onLoadSuccess(UserInfoBean bean) {
                // The result goes to the app-wide AppUtils store instead of the view, so any code
                // that reads the user info from AppUtils sees the refreshed values.
                AppUtils.setUserInfoBean(bean);
            }
        };
        userModel.getUserInfo(baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getCouponDeal(String couponNo) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<PayAgreementBean> baseRxObserver = new BaseRxObserver<PayAgreementBean>(this) {

            @Override
            public void onLoadFailed(String msg) {

            }

            @Override
            public void onLoadSuccess(PayAgreementBean bean) {
                // Both a null view and a null bean drop the result silently; together with the
                // empty failure hook, the view only ever hears about a usable agreement.
                if (mView != null && bean != null) {
                    mView.onCouponDealSuccess(bean);
                }
            }
        };
        userModel.getCouponDeal(couponNo, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getCouponAgreement(String couponNo) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<PayAgreementBean> baseRxObserver = new BaseRxObserver<PayAgreementBean>(this) {

            @Override
            public void onLoadFailed(String msg) {

            }

            @Override
            public void onLoadSuccess(PayAgreementBean bean) {
                // Sends the same userModel.getCouponDeal request as getCouponDeal with the same
                // coupon number; only the view callback differs, onCouponAgreeSuccess instead of
                // onCouponDealSuccess.
                if (mView != null && bean != null) {
                    mView.onCouponAgreeSuccess(bean);
                }
            }
        };
        userModel.getCouponDeal(couponNo, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getLastOrderGraduation() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Graduation> baseRxObserver = new BaseRxObserver<Graduation>(this) {
            // The error message is not passed on; the view only learns that the request failed.
            @Override
            public void onLoadFailed(String msg) {
                if (mView != null) {
                    mView.onGraduationFail();
                }
            }

            @Override
            public void onLoadSuccess(
                Graduation graduationBean) {
                // The graduation bean is forwarded without a null check, so the view must handle a
                // null value.
                if (mView != null) {
                    mView.onGraduationSuccess(graduationBean);
                }
            }
        };
        userModel.getLastOrderGraduation(baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void addOrCutShopCar(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Object> baseRxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                // The map is forwarded unchanged, so the caller decides whether the call adds to
                // or removes from the cart.
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                // The response body is ignored; success only tells the view to react, with no
                // data.
                mView.addOrCutShopCarSuccess();
            }
        };
        buyModel.addOrCutShopCar(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void haspatchOrder(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<CommonBean> baseRxObserver = new BaseRxObserver<CommonBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(CommonBean commonBean) {
                // The CommonBean is handed to the view as is; any decision based on its contents
                // is made by the view.
                mView.haspatchOrder(commonBean);
            }
        };
        buyModel.haspatchOrder(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void patchOrder(Map<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<PatchOrderBean> baseRxObserver = new BaseRxObserver<PatchOrderBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(PatchOrderBean patchOrderBean) {
                mView.patchOrder(patchOrderBean);
            }
        };
        addDisposable(baseRxObserver);
    }

    public void userCouponAvailable(SkidsRequest skidsRequest) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<DiscountBean>> baseRxObserver = new BaseRxObserver<List<DiscountBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                // Unlike the address list, the discount list is not checked, so showUserCoupon may
                // receive null or an empty list.
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(List<DiscountBean> discountBeans) {
                mView.showUserCoupon(discountBeans);
            }
        };
        buyModel.userCouponAvailable(skidsRequest, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getCourseIds(List<String> ids) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<PayCourseBean>> baseRxObserver = new BaseRxObserver<List<PayCourseBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                // A failed request and an empty result both end in onAgreementFail, so the view
                // has one failure path for the course lookup.
                mView.onAgreementFail();
            }

            @Override
            protected void onLoadSuccess(List<PayCourseBean> bean) {
                // For example, a response of [] takes the else branch and calls onAgreementFail,
                // while a one-element list goes to onCourseIdSuccess.
                if (bean != null && bean.size() > 0) {
                    mView.onCourseIdSuccess(bean);
                } else {
                    mView.onAgreementFail();
                }
            }
        };
        buyModel.getCourseIds(ids, baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void getCourseAgreement(List<String> couponNo) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<PayAgreementBean>> baseRxObserver = new BaseRxObserver<List<PayAgreementBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.onAgreementFail();
            }

            @Override
            protected void onLoadSuccess(List<PayAgreementBean> bean) {
                // Same rule as getCourseIds: null or an empty agreement list is treated as a
                // failure rather than as success with no items.
                if (bean != null && bean.size() > 0) {
                    mView.onAgreementSuccess(bean);
                } else {
                   mView.onAgreementFail();
                }
            }
        };
        buyModel.getCourseAgreement(couponNo, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void myShopCar() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<List<BuyCarBean>> baseRxObserver = new BaseRxObserver<List<BuyCarBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(List<BuyCarBean> bean) {
                // A null or empty cart shows the empty state instead of passing an empty list to
                // myShopCarData.
                if (bean == null || bean.size() == 0) {
                    mView.showEmpty();
                } else {
                    mView.myShopCarData(bean);
                }
            }
        };
        buyModel.myShopCar(baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getAliPay2(HashMap<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<String> baseRxObserver = new BaseRxObserver<String>(this) {
            @Override
            public void onLoadFailed(String msg) {
                mView.showFailed(msg);

            }

            @Override
            public void onLoadSuccess(String orderInfo) {

            }
        };
        buyModel.getAliPay(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getWeChatPay2(HashMap<String, String> map) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<WXPayBean> baseRxObserver = new BaseRxObserver<WXPayBean>(this) {
            @Override
            public void onLoadFailed(String msg) {
                // Only the failure is shown; the WXPayBean from a successful request is not passed
                // to the view here.
                mView.showFailed(msg);
            }

            @Override
            public void onLoadSuccess(WXPayBean wxPayBean) {
            }
        };
        buyModel.getWeChatPay(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getOrderStatus(String out_trade_no) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<Boolean> baseRxObserver = new BaseRxObserver<Boolean>(this) {
            @Override
            protected void onStart() {
                // Adds nothing to the base onStart; it only calls super.
                super.onStart();
            }

            @Override
            public void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            public void onLoadSuccess(Boolean data) {
                // The Boolean is turned into an int status: true gives 1 and false gives 0;
                // unboxing requires data to be non-null.
                mView.onOrderStatus(data ? 1 : 0);
            }

            @Override
            public void onComplete() {
                // super.onComplete runs first, then the loading indicator is hidden if a view is
                // stored.
                super.onComplete();
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        buyModel.getOrderStatus(out_trade_no, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getUserGold() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<SingleBean> baseRxObserver = new BaseRxObserver<SingleBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(SingleBean singleBean) {
                // The SingleBean is passed straight to the view with no null check.
                mView.showUserGoldSuccess(singleBean);
            }

        };
        userModel.getUserGold(baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void checkGoldPassWord(HashMap<String, String> hashMap,boolean show) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<CommonBean> baseRxObserver = new BaseRxObserver<CommonBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(CommonBean bean) {
                // show plays no part in the request; the closure captures it and passes it back
                // unchanged with the result.
                mView.checkGoldPassWordSuccess(bean,show);
            }

        };
        userModel.checkGoldPassWord(hashMap, baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
