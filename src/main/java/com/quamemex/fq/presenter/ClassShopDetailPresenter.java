/*
 * Presenter that fetches goods details, course info, teachers, coupons, cart contents, group-buy
 * lists, customer service ids and per-course open and teacher flags, and passes each result to the
 * view. Every request method runs the same steps: it returns early when checkView() is true,
 * caches getView() in mView, builds a BaseRxObserver bound to this presenter, hands it to one of
 * the five model objects and registers it with addDisposable. The observer callbacks run later and
 * read mView, so they use the view fetched by the most recent request call. Some callbacks guard
 * mView against null, and many leave failures silent by overriding onLoadFailed or onError with
 * empty bodies. The public buyedGoodsIds list is the only result the presenter keeps for itself.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ClassShopDetailContract;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.bean.GetCourseDetailBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.PinTFoundListBean;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.bean.UserFollowBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.model.LiveModel;
import com.quamemex.fq.model.UserModel;
import com.quamemex.fq.ui.user.beans.CreateOrderBean;
import com.quamemex.fq.ui.user.beans.SkuParam;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ClassShopDetailPresenter extends BasePresenter<ClassShopDetailContract.IClassShopDetailView> {
    /**
     * Set by each request method from getView() before its observer is built; it stays null until
     * a request first gets past checkView(), which is why hideLoding checks it.
     */
    private ClassShopDetailContract.IClassShopDetailView mView;
    /**
     * One instance of each model per presenter; each request method goes through exactly one of
     * them.
     */
    private HomeModel homeModel = new HomeModel();
    private BuyModel buyModel = new BuyModel();
    private LearnModel learnModel = new LearnModel();
    private UserModel userModel = new UserModel();
    private LiveModel liveModel = new LiveModel();


    /**
     * Can be called before any request has run; the null check covers that case, when mView is
     * still unset.
     */
    public void hideLoding() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    /**
     * Holds the list from the latest successful getBuyedGoodsIds call; null until that request
     * first succeeds, and replaced rather than merged on each later success.
     */
    public List<String> buyedGoodsIds;

    /**
     * Asks liveModel which of the given SKUs have been bought; goodsSkus is passed through
     * unchanged.
     */
    public void getBuyedGoodsIds(String goodsSkus) {
        if (checkView()) return;
        this.mView = getView();
        // Both onLoadFailed and onError report the message and hide loading, so server failures
        // and transport errors look the same to the view.
        BaseRxObserver<List<String>> o = new BaseRxObserver<List<String>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                if (mView != null) {
                    mView.showFailed(msg);
                    mView.hideLoading();
                }
            }

            @Override
            protected void onLoadSuccess(List<String> buyedGoodsIds) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // Stored on the presenter before the view is notified, so a view callback that
                // reads buyedGoodsIds already sees the new list.
                ClassShopDetailPresenter.this.buyedGoodsIds = buyedGoodsIds;
                mView.getBuyedGoodsIdsSucceed(buyedGoodsIds);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.showFailed(e.getMessage());
                    mView.hideLoading();
                }
            }
        };
        liveModel.getBuyGoodsSkus(goodsSkus, o);
        this.addDisposable(o);
    }

    /**
     * position is not sent to the server; the observer captures it and hands it back with the
     * result, so the view can tell which item the info belongs to.
     */
    public void getCourseInfoNew(Map<String, Object> map, int position) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<CourseInfoBean> o = new BaseRxObserver<CourseInfoBean>(this) {
            @Override
            protected void onStart() {
                super.onStart();
                // Paired with hideCourseLoading in onComplete and onError; onLoadFailed does not
                // hide the course loading state itself.
                mView.showCourseLoading();
            }

            @Override
            protected void onLoadFailed(String msg) {
                ClassShopDetailPresenter.this.mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(CourseInfoBean bean) {
                ClassShopDetailPresenter.this.mView.showCourseInfoSuccess(bean, position);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideCourseLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideCourseLoading();
            }
        };
        homeModel.getCourseInfoNew(map, o);
        this.addDisposable(o);
    }

    /**
     * Only success reaches the view; onLoadFailed and onError are empty and onError skips super,
     * so a failed teacher lookup leaves the view unchanged.
     */
    public void getTeacherInfo(Map<String, Object> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<List<TeacherIntroduceBean>> o = new BaseRxObserver<List<TeacherIntroduceBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
            }

            @Override
            protected void onLoadSuccess(List<TeacherIntroduceBean> bean) {
                ClassShopDetailPresenter.this.mView.showTeacherInfoSuccess(bean);

            }

            @Override
            public void onError(Throwable e) {
            }
        };
        homeModel.getTeacherInfo(map, o);
        this.addDisposable(o);
    }

    /**
     * No onError override here, so transport errors go to BaseRxObserver's own handling, while
     * server failures are dropped by the empty onLoadFailed.
     */
    public void userFollowBind(Map<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<UserFollowBean> o = new BaseRxObserver<UserFollowBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
            }

            @Override
            protected void onLoadSuccess(UserFollowBean bean) {
                ClassShopDetailPresenter.this.mView.userFollowBindSuccess(bean);

            }
        };
        homeModel.userFollowBind(map, o);
        this.addDisposable(o);
    }

    /**
     * The response body is ignored; success only triggers userFollowCancelSuccess, with no data.
     */
    public void userFollowCancel(Map<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<Object> o = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
            }

            @Override
            protected void onLoadSuccess(Object o) {
                ClassShopDetailPresenter.this.mView.userFollowCancelSuccess();

            }

        };
        homeModel.userFollowCancel(map, o);
        this.addDisposable(o);
    }

    /**
     * The cart request goes to buyModel with no parameters; failures surface only as a toast and
     * never through the view.
     */
    public void myShopCar(Map<String, Object> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<List<BuyCarBean>> o = new BaseRxObserver<List<BuyCarBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            protected void onLoadSuccess(List<BuyCarBean> dataBean) {
                mView.myShopCarData(dataBean);

            }
        };
        buyModel.myShopCar(o);
        this.addDisposable(o);
    }

    /**
     * Both outcomes reach the view: failure through showFailed and success with the received
     * coupon list.
     */
    public void getUserCouponsReceive(Map<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<DiscountListBean> o = new BaseRxObserver<DiscountListBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                ClassShopDetailPresenter.this.mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(DiscountListBean dataBean) {
                ClassShopDetailPresenter.this.mView.getUserCouponsReceiveSuccess(dataBean);

            }
        };
        buyModel.getUserCouponsReceive(map, o);
        this.addDisposable(o);
    }

    /**
     * A failure is reported twice, as a toast and through showFailed.
     */
    public void userReceiveCoupons(Map<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<DiscountBean> o = new BaseRxObserver<DiscountBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                ToastUtils.show(msg);
                ClassShopDetailPresenter.this.mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(DiscountBean dataBean) {
                ClassShopDetailPresenter.this.mView.userReceiveCouponsSuccess();
            }
        };
        buyModel.userReceiveCoupons(map, o);
        this.addDisposable(o);
    }

    /**
     * Success carries no data; the view is only told that the add succeeded.
     */
    public void addShopCar(List<SkuParam> skuId) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<Object> o = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            protected void onLoadSuccess(Object object) {
                ClassShopDetailPresenter.this.mView.addShopCarSuccess();
            }
        };
        buyModel.addShopCar(skuId, o);
        this.addDisposable(o);
    }

    /**
     * On failure a fixed toast text is shown and the server's msg is not used; the view is not
     * notified.
     */
    public void createFreeOrder(RequestBody body) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<CreateOrderBean> o = new BaseRxObserver<CreateOrderBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                ToastUtils.show("开通失败!");
            }

            @Override
            protected void onLoadSuccess(CreateOrderBean dataBean) {
                ClassShopDetailPresenter.this.mView.createFreeOrderSuccess(dataBean);
            }
        };
        buyModel.createFreeOrder(body, o);
        this.addDisposable(o);
    }

    /**
     * Failures go to showFailed; on success the list is handed to the view unchanged.
     */
    public void getPingTFoundList(String goodsId) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<List<PinTFoundListBean>> o = new BaseRxObserver<List<PinTFoundListBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(List<PinTFoundListBean> bean) {
                mView.getPingTFoundList(bean);

            }
        };
        buyModel.getPingTFoundList(goodsId, o);
        this.addDisposable(o);
    }

    /**
     * Failure is silent; only a successful CommonBean reaches the view.
     */
    public void getPingTIsBuy(Map<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<CommonBean> o = new BaseRxObserver<CommonBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
            }

            @Override
            protected void onLoadSuccess(CommonBean bean) {
                ClassShopDetailPresenter.this.mView.getPingTIsBuy(bean);

            }
        };
        buyModel.getPingTIsBuy(map, o);
        this.addDisposable(o);
    }

    public void getGoodsDetail(Map<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<EntityShopDetailBean> o = new BaseRxObserver<EntityShopDetailBean>(this) {
            @Override
            protected void onStart() {
                if (mView != null) {
                    mView.showLoading("1");
                }
            }

            @Override
            protected void onLoadFailed(String msg) {
                if (mView != null) {
                    mView.showFailed(msg);
                    mView.hideLoading();
                }
            }

            @Override
            protected void onLoadSuccess(EntityShopDetailBean bean) {
                // A null bean counts as no data and switches the view to its empty state instead
                // of rendering details.
                if (mView != null) {
                    if (bean != null) {
                        mView.getGoodsDetailSuccess(bean);
                    } else {
                        mView.showEmpty();
                    }
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        homeModel.getGoodsDetail(map, o);
        this.addDisposable(o);
    }

    /**
     * Only success is delivered; server failures are ignored and transport errors fall through to
     * BaseRxObserver.
     */
    public void getStudyInfo(HashMap<String, Object> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<LearnBean> o = new BaseRxObserver<LearnBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
            }

            @Override
            protected void onLoadSuccess(LearnBean bean) {
                mView.showStudyInfoSuccess(bean);

            }
        };
        learnModel.getStudyInfo(map, o);
        this.addDisposable(o);
    }

    /**
     * Sends no parameters; success hands the service info to the view and failures are silent.
     */
    public void getWXServiceInfo() {
        if (checkView()) return;
        this.mView = getView();

        BaseRxObserver<WxServiceBean> o = new BaseRxObserver<WxServiceBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
            }

            @Override
            protected void onLoadSuccess(WxServiceBean bean) {
                mView.showWXServiceInfo(bean);

            }
        };
        userModel.getWXServiceInfo(o);
        this.addDisposable(o);
    }

    /**
     * Server failures and successes both go to the view; transport errors become a toast with the
     * exception message, and super.onError is not called.
     */
    public void getCustomerServiceId(HashMap<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<ChatCustomerServicedIdBean> o = new BaseRxObserver<ChatCustomerServicedIdBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                ClassShopDetailPresenter.this.mView.getKeFuIdFailed(msg);
            }

            @Override
            protected void onLoadSuccess(ChatCustomerServicedIdBean bean) {
                ClassShopDetailPresenter.this.mView.getKeFuIdSuccess(bean);

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        homeModel.getCustomerServiceId(map, o);
        this.addDisposable(o);

    }

    /**
     * Every callback is empty, so the result and any failure are discarded and the view is never
     * touched.
     */
    public void saveVisior(HashMap<String, Object> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<VisitorBean> o = new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {

            }

            @Override
            protected void onLoadSuccess(VisitorBean bean) {
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        buyModel.saveVisitor(map, o);
        this.addDisposable(o);
    }


    /**
     * Same loading pattern as getCourseInfoNew, but fetched through buyModel by course id;
     * position is echoed back with the result.
     */
    public void getCourseDetail(String courseId, int position) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<GetCourseDetailBean> o = new BaseRxObserver<GetCourseDetailBean>(this) {
            @Override
            protected void onStart() {
                super.onStart();
                mView.showCourseLoading();
            }

            @Override
            protected void onLoadFailed(String msg) {
                ClassShopDetailPresenter.this.mView.getCourseDetailFailed(msg);
            }

            @Override
            protected void onLoadSuccess(GetCourseDetailBean bean) {
                ClassShopDetailPresenter.this.mView.getCourseDetailSuccess(bean, position);


            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideCourseLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Shows the exception message as a toast instead of calling super.onError, then
                // hides the course loading state.
                ToastUtils.show(e.getMessage());
                mView.hideCourseLoading();
            }
        };
        buyModel.getCourseDetail(courseId, o);
        this.addDisposable(o);
    }

    /**
     * Only a pass or fail signal reaches the view; the CourseInfoBean itself is dropped.
     */
    public void checkCourseInfo(String courseId) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<CourseInfoBean> o = new BaseRxObserver<CourseInfoBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                // courseId is captured from the argument so the view learns which course failed
                // the check.
                mView.checkFailed(courseId);
            }

            @Override
            protected void onLoadSuccess(CourseInfoBean dataBean) {
                mView.checkSucceed();
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        // Login state is sent as a string flag: logged in gives "1", logged out gives "0".
        map.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        homeModel.getCourseInfo(map, o);
        this.addDisposable(o);

    }

    /**
     * The list is put into the map whole under "courseIds", not joined into a string; the raw
     * String result goes to the view and all failures are silent.
     */
    public void getTestIsOpen(List<String> courseIds) {
        if (checkView()) return;
        this.mView = getView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseIds", courseIds);
        BaseRxObserver<String> o1 = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadSuccess(String result) {
                mView.getTestIsOpen(result);
            }


            @Override
            protected void onLoadFailed(String msg) {

            }

            @Override
            public void onError(Throwable e) {
            }
        };

        buyModel.getTestIsOpen(map, o1);
        this.addDisposable(o1);
    }

    /**
     * Same as getTestIsOpen, but for the study flag, via buyModel.getStudyIsOpen.
     */
    public void getStudyIsOpen(List<String> courseIds) {
        if (checkView()) return;
        this.mView = getView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseIds", courseIds);
        BaseRxObserver<String> o1 = new BaseRxObserver<String>(this) {
            @Override
            protected void onLoadSuccess(String result) {
                mView.getStudyIsOpen(result);
            }


            @Override
            protected void onLoadFailed(String msg) {

            }

            @Override
            public void onError(Throwable e) {
            }
        };

        buyModel.getStudyIsOpen(map, o1);
        this.addDisposable(o1);
    }

    /**
     * Wraps courseIds in a map in the same way; success passes the returned id list to the view,
     * and failures are dropped.
     */
    public void getTestTeacherIds(List<String> courseIds) {
        if (checkView()) return;
        this.mView = getView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseIds", courseIds);
        BaseRxObserver<List<String>> o = new BaseRxObserver<List<String>>(this) {
            @Override
            protected void onLoadSuccess(List<String> strings) {
                mView.getTestTeacherIds(strings);
            }


            @Override
            protected void onLoadFailed(String msg) {

            }

            @Override
            public void onError(Throwable e) {
            }
        };

        buyModel.getTestTeacherIds(map, o);
        this.addDisposable(o);
    }

    /**
     * Study counterpart of getTestTeacherIds, going through buyModel.getStudyTeacherIds.
     */
    public void getStudyTeacherIds(List<String> courseIds) {
        if (checkView()) return;
        this.mView = getView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseIds", courseIds);
        BaseRxObserver<List<String>> o = new BaseRxObserver<List<String>>(this) {
            @Override
            protected void onLoadSuccess(List<String> strings) {
                mView.getStudyTeacherIds(strings);
            }


            @Override
            protected void onLoadFailed(String msg) {

            }

            @Override
            public void onError(Throwable e) {
            }
        };

        buyModel.getStudyTeacherIds(map, o);
        this.addDisposable(o);
    }
}
