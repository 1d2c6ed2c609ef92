/*
 * Handles gold coin recharging: it reads the user's coin balance through UserModel, creates a
 * recharge order through BuyModel and asks BuyModel for an order's recharge status. The order and
 * status requests show a loading indicator when the observer starts and hide it in onComplete. In
 * between, the view receives the payment data or the sync outcome.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.GoldCoinRechargeContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.ui.user.beans.PayInfoNew;

import java.util.Map;

public class GoldCoinRechargePresenter extends BasePresenter<GoldCoinRechargeContract.IGoldCoinRechargeView> {

    private GoldCoinRechargeContract.IGoldCoinRechargeView mView;
    private BuyModel buyModel = new BuyModel();
    private UserModel userModel = new UserModel();

    /**
     * 获取用户金币数量
     */
    public void getUserGold() {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<SingleBean> observer = new BaseRxObserver<SingleBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(SingleBean result) {
                mView.showUserGoldSuccess(result);
            }
        };
        // The balance request takes no parameters, and the SingleBean goes to the view as
        // received.
        userModel.getUserGold(observer);
        addDisposable(observer);
    }

	public void createRechargeOrder(Map<String, Object> p) {
		if (checkView()) {
			return;
		}
		mView = getView();
		BaseRxObserver<PayInfoNew> observer = new BaseRxObserver<PayInfoNew>(this) {

			@Override
			protected void onStart() {
				// super.onStart() runs first so the base observer's start logic is kept before the
				// loading indicator appears.
				super.onStart();
				if (mView != null) {
					mView.showLoading("");
				}
			}

			@Override
			public void onLoadFailed(String message) {
				mView.showFailed(message);

			}

			@Override
			public void onLoadSuccess(PayInfoNew payInfo) {
				if (mView != null) {
					mView.onPayData(payInfo);
				}
			}

			@Override
			public void onComplete() {
				// hideLoading is tied to completion only; the failure path shows the message
				// without hiding the indicator itself.
				super.onComplete();
				if (mView != null) {
					mView.hideLoading();
				}
			}
		};
		buyModel.createRechargeOrder(p, observer);
		addDisposable(observer);
	}

	public void syncRechargeStatus(String orderId) {
		if (checkView()) {
			return;
		}
		mView = getView();
		BaseRxObserver<Boolean> observer = new BaseRxObserver<Boolean>(this) {

			@Override
			protected void onStart() {
				super.onStart();
				if (mView != null) {
					mView.showLoading("");
				}
			}

			@Override
			public void onLoadFailed(String message) {
				if (mView != null) {
					mView.syncRechargeFailed(message);
				}
			}

			@Override
			public void onLoadSuccess(Boolean isSync) {
				if (mView != null) {
					// The Boolean from the status call is passed through unchanged, so the view
					// decides what a false result means.
					mView.syncRechargeSuccess(isSync);
				}
			}

			@Override
			public void onComplete() {
				super.onComplete();
				if (mView != null) {
					mView.hideLoading();
				}
			}
		};
		buyModel.getCoinRechargeStatus(orderId, observer);
		addDisposable(observer);
	}


}
