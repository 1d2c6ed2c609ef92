/*
 * Presenter that fetches course and product lists, plus visitor and course-info records, through
 * one HomeModel and reports each outcome to the bound IHomeTypeView. Every public method follows
 * the same order: it returns early when checkView() is true, refreshes the mView field from
 * getView(), builds an anonymous BaseRxObserver, passes it with the request arguments to the
 * model, then registers it with addDisposable. The list loaders share one paging rule. A null or
 * empty result on page 1 shows the empty state, and on a later page it shows no-more. Anything
 * else goes to setData and then showContent.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.HomeTypeContract;
import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.HomeCourseBeanList;
import com.quamemex.fq.bean.HomeNewCouseData;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.model.HomeModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeTypePresenter extends BasePresenter<HomeTypeContract.IHomeTypeView> {

    /**
     * Created once in the constructor and shared by every request this presenter sends.
     */
    private HomeModel homeModel;
    /**
     * Shared by all the observers below, which read this field when a callback fires rather than
     * when they were built. A later call that reassigns it therefore sends earlier pending
     * callbacks to whatever view that latest call fetched.
     */
    private HomeTypeContract.IHomeTypeView mView;

    public HomeTypePresenter() {
        homeModel = new HomeModel();
    }

    /**
     * 获取分类产品
     */
    public void getCateGoryGoods(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<HomeCourseBeanList> mObserver = new BaseRxObserver<HomeCourseBeanList>(this) {
            @Override
            public void onLoadFailed(String error) {
                mView.showFailed(error);
            }

            @Override
            public void onLoadSuccess(HomeCourseBeanList data) {
                // The checks run left to right, so a null response or null list short-circuits
                // before size() is called. Example: an empty list while getPage() is 1 calls
                // showEmpty(0, 50), and the same reply on page 3 calls showNoMore without calling
                // setData.
                if (data == null || data.getData() == null || data.getData().size() == 0) {
                    if (mView.getPage() == 1) {
                        // Only this loader passes 50 as the second argument; the other list
                        // loaders pass 0.
                        mView.showEmpty(0, 50);
                    } else {
                        mView.showNoMore();
                    }
                } else {
                    mView.setData(data.getData());
                    mView.showContent();
                }
            }
        };
        homeModel.getCateGoryGoods(map, mObserver);
        addDisposable(mObserver);
    }

    /**
     * 获取优惠券产品
     */
    public void getCouponGoodsList(String couponCode) {
        if (checkView()) {
            return;
        }
        mView = getView();
        // Unlike getCateGoryGoods, the payload here is the list itself, so only a null or empty
        // list counts as no data.
        BaseRxObserver<List<HomeCourseBean>> mObserver = new BaseRxObserver<List<HomeCourseBean>>(this) {
            @Override
            public void onLoadFailed(String error) {
                mView.showFailed(error);
            }

            @Override
            public void onLoadSuccess(List<HomeCourseBean> data) {
                if (data == null || data.size() == 0) {
                    if (mView.getPage() == 1) {
                        mView.showEmpty(0, 0);
                    } else {
                        mView.showNoMore();
                    }
                } else {
                    mView.setData(data);
                    mView.showContent();
                }
            }
        };
        homeModel.getCouponGoodsList(couponCode, mObserver);
        addDisposable(mObserver);
    }

    /**
     * 首页--首页推荐新课
     */
    public void getHomeCourse(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        // Sends the same model request as getHomeNewCourse and handles the reply identically, with
        // the results list of HomeNewCouseData driving the paging rule.
        BaseRxObserver<HomeNewCouseData> mObserver = new BaseRxObserver<HomeNewCouseData>(this) {
            @Override
            protected void onLoadSuccess(HomeNewCouseData data) {
                if (data == null || data.getResults() == null || data.getResults().size() == 0) {
                    if (mView.getPage() == 1) {
                        mView.showEmpty(0, 0);
                    } else {
                        mView.showNoMore();
                    }
                } else {        //返回数据
                    mView.setData(data.getResults());
                    mView.showContent();
                }
            }

            // Failures call showFailed, like getCateGoryGoods and getCouponGoodsList.
            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }
        };
        homeModel.getHomeRecommedNewCourse(map, mObserver);
        addDisposable(mObserver);
    }

    /**
     * 首页公开课
     */
    public void getOpenCourse(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<BaseListResponse<HomeCourseBean>> mObserver = new BaseRxObserver<BaseListResponse<HomeCourseBean>>(this) {


            @Override
            protected void onLoadSuccess(BaseListResponse<HomeCourseBean> data) {
                if (data == null || data.getResults() == null || data.getResults().size() == 0) {
                    if (mView.getPage() == 1) {
                        mView.showEmpty(0, 0);
                    } else {
                        mView.showNoMore();
                    }
                } else {        //返回数据
                    mView.setData(data.getResults());
                    mView.showContent();
                }
            }

            // Both failure callbacks report the error to the view.
            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }

            // Overriding onError routes raw throwables to showFailed as well; getMessage() may
            // return null, and then null is what showFailed receives.
            @Override
            public void onError(Throwable e) {
                mView.showFailed(e.getMessage());
            }
        };
        // This model method takes the observer first and the map second, the reverse of the other
        // calls in this class.
        homeModel.getOpenRecommedNewCourse(mObserver, map);
        addDisposable(mObserver);
    }

    /**
     * 首页--首页推荐新课
     */
    public void getHomeNewCourse(HashMap<String, String> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<HomeNewCouseData> mObserver = new BaseRxObserver<HomeNewCouseData>(this) {
            @Override
            protected void onLoadSuccess(HomeNewCouseData data) {
                if (data == null || data.getResults() == null || data.getResults().size() == 0) {
                    if (mView.getPage() == 1) {
                        mView.showEmpty(0, 0);
                    } else {
                        mView.showNoMore();
                    }
                } else {        //返回数据
                    mView.setData(data.getResults());
                    mView.showContent();
                }
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.showFailed(error);
            }
        };
        homeModel.getHomeRecommedNewCourse(map, mObserver);
        addDisposable(mObserver);
    }

    //------------------------------------------------记录访客部分-------------------------------
    public void saveVisior(HashMap<String, Object> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        // Visitor records use dedicated success and failure callbacks instead of the paging rule,
        // and the map holds Object values, unlike the list loaders' String values.
        BaseRxObserver<VisitorBean> mObserver = new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadSuccess(VisitorBean bean) {
                mView.saveVisiorSuccess(bean);
            }

            @Override
            protected void onLoadFailed(String error) {
                mView.saveVisiorFailed(error);
            }

            // A thrown error here only shows a toast with its message and does not reach
            // saveVisiorFailed.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        homeModel.saveVisitor(map, mObserver);
        addDisposable(mObserver);
    }
    /**
     * Accepts any Map rather than a HashMap, and forwards the returned CourseInfoBean straight to
     * showCourseInfoSuccess without empty-state checks.
     */
    public void getCourseInfo(Map<String, Object> map) {
        //查看和M层的mVIew是否绑定
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<CourseInfoBean> mObserver = new BaseRxObserver<CourseInfoBean>(this) {
            @Override
            protected void onLoadSuccess(CourseInfoBean bean) {
                mView.showCourseInfoSuccess(bean);
            }

            @Override
            protected void onLoadFailed(String error) {

            }
        };
        homeModel.getCourseInfo(map, mObserver);
        addDisposable(mObserver);
    }

}
