/*
 * Fetches the current user's info, gold balance, coupon count, messages, shop money, service
 * contacts, study info and agreements to sign, and forwards each result to IMyView. It also merges
 * the unread-message LiveData from MsgRepositry into a MediatorLiveData, which is wired once in
 * the constructor and exposed through getUnreadMsgs. Each request method returns early when
 * checkView() is true, stores getView() in mView, builds a BaseRxObserver, starts the model call
 * with it and registers it with addDisposable.
 */
package com.quamemex.fq.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.quamemex.fq.Contract.MyContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.model.MyModel;
import com.quamemex.fq.model.UserModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPresenter extends BasePresenter<MyContract.IMyView> {
    private MyContract.IMyView mView;
    /**
     * Shared repository instance obtained from MsgRepositry.getInstance().
     */
    private MsgRepositry repositry;

    /**
     * Holds the latest unread-message list; it is fed only by the source added in addSource.
     */
    private MediatorLiveData<List<MsgVo>> unRedMsg;
    private HomeModel homeModel;
    private UserModel userModel;
    private MyModel mMyModel;
    private BuyModel buyModel;
    private LearnModel learnModel;

    public MyPresenter() {
        repositry = MsgRepositry.getInstance();
        unRedMsg = new MediatorLiveData<>();
        homeModel = new HomeModel();
        userModel = new UserModel();
        mMyModel = new MyModel();
        buyModel = new BuyModel();
        learnModel = new LearnModel();
        // Runs last, because addSource needs both repositry and unRedMsg to be set already.
        addSource();
    }

    public void addSource() {
        // When the user info has no ext part, no source is added and the unread list never gets a
        // value.
        if (AppUtils.getUserInfoBean().getExt() != null) {
            // Each list the repository emits for this user id is forwarded unchanged to observers
            // of unRedMsg.
            unRedMsg.addSource(repositry.loadUnreadMsgs(AppUtils.getUserInfoBean().getExt().getUserId()), list -> {
                unRedMsg.setValue(list);
            });
        }

    }

    public void getUserInfo() {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<UserInfoBean> o = new BaseRxObserver<UserInfoBean>(this) {
            @Override
            public void onLoadFailed(String msg) {
                mView.showPersonInfoFail(msg);
            }

            @Override
            public void onLoadSuccess(UserInfoBean userInfo) {
                mView.showPersonInfoData(userInfo);
            }
        };
        userModel.getUserInfo(o);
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
                mView.onUserGoldSuccess(singleBean);

            }
        };
        userModel.getUserGold(o);
        addDisposable(o);
    }

    public void getUserCoupons() {
        if (checkView()) return;
        mView = getView();
        // Asks for the first page of up to 100 coupons with status 0, but only the total count is
        // used.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        map.put("size", "100");
        map.put("status", String.valueOf(0));
        BaseRxObserver<DiscountListBean> o = new BaseRxObserver<DiscountListBean>(this) {
            @Override
            public void onLoadSuccess(DiscountListBean discountListBean) {
                if (discountListBean != null) {
                    // The count comes from getTotalElements, not the page size; e.g. a total of 7
                    // calls onCouponSuccess(7). A null bean or a failure leaves the view
                    // untouched.
                    int size = discountListBean.getTotalElements();
                    mView.onCouponSuccess(size);
                }

            }

            @Override
            public void onLoadFailed(String s) {

            }
        };
        buyModel.getListUserCoupons(map, o);
        addDisposable(o);
    }

    public void getMessageData(Map<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<InformationBean> o = new BaseRxObserver<InformationBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(InformationBean informationBean) {
                mView.getMessageSuccess(informationBean);
            }
        };
        // Messages are loaded through MyModel, the only use of mMyModel here.
        mMyModel.getMyInformation(map, o);
        addDisposable(o);
    }

    public void getShopDetailMoney() {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<ShopMoneyBean> o = new BaseRxObserver<ShopMoneyBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.getShopDetailMoneyFail(s);
            }

            @Override
            protected void onLoadSuccess(ShopMoneyBean shopMoneyBean) {
                mView.getShopDetailMoneySuccess(shopMoneyBean);
            }
        };
        userModel.getShopDetailMoney(o);
        addDisposable(o);
    }

    public void getWXServiceInfo() {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<WxServiceBean> o = new BaseRxObserver<WxServiceBean>(this) {
            @Override
            protected void onLoadSuccess(WxServiceBean wxServiceBean) {
                mView.showWXServiceInfo(wxServiceBean);
            }

            // Failures are silent: the view gets no callback when the service info cannot be
            // loaded.
            @Override
            protected void onLoadFailed(String s) {
            }
        };
        userModel.getWXServiceInfo(o);
        addDisposable(o);
    }

    public void getStudyInfo(HashMap<String, Object> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<LearnBean> o = new BaseRxObserver<LearnBean>(this) {
            @Override
            protected void onLoadSuccess(LearnBean learnBean) {
                mView.showStudyInfoSuccess(learnBean);
            }

            // Study-info failures are ignored as well.
            @Override
            protected void onLoadFailed(String s) {

            }
        };
        learnModel.getStudyInfo(map, o);
        addDisposable(o);
    }

    public void getCustomerServiceId(HashMap<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<ChatCustomerServicedIdBean> o = new BaseRxObserver<ChatCustomerServicedIdBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.getKeFuIdFailed(s);
            }

            @Override
            protected void onLoadSuccess(ChatCustomerServicedIdBean chatCustomerServicedIdBean) {
                mView.getKeFuIdSuccess(chatCustomerServicedIdBean);
            }

            // Overrides onError without calling super, so the base class's error handling is
            // skipped and only the message is toasted.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        homeModel.getCustomerServiceId(map, o);
        addDisposable(o);
    }

    public void cheeckNeedSign() {
        if (checkView()) return;
        mView = getView();
        // Built with the no-argument BaseRxObserver constructor, unlike the other observers here,
        // which receive this presenter.
        BaseRxObserver<List<AgreementBean.Agreement>> o = new BaseRxObserver<List<AgreementBean.Agreement>>() {
            @Override
            protected void onLoadFailed(String s) {
                // Load failures are only toasted; the view is not notified.
                ToastUtils.show(s);
            }

            @Override
            protected void onLoadSuccess(List<AgreementBean.Agreement> agreements) {
                mView.checkNeedSignResult(agreements);
            }

            @Override
            public void onError(Throwable e) {
                // Calls super first, so the base error handling still runs before the toast.
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

        };
        homeModel.getAllMyNeedSignedAgreements(o);
        addDisposable(o);
    }

    /**
     * Exposes the mediator typed as LiveData, so callers can observe unread messages without the
     * setter methods.
     */
    public LiveData<List<MsgVo>> getUnreadMsgs() {
        return unRedMsg;
    }
}
