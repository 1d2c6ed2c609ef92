/*
 * Loads live notices for a paged list view. getLiveNotices sends the map through LiveModel. On
 * success, a non-empty result is copied, ordered by createTime and pushed to the view; an empty
 * one shows the empty state on page 1 or only finishes the refresh on later pages. Both
 * onLoadFailed and onError call showError("1"). listSort is the ordering path for devices below
 * API 24, where List.sort and Comparator.comparing are not available.
 */
package com.quamemex.fq.presenter;

import android.os.Build;

import com.quamemex.fq.Contract.LiveNoticeContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.LiveNoticeBean;
import com.quamemex.fq.bean.LiveNoticeRtn;
import com.quamemex.fq.model.LiveModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LiveNoticePresenter extends BasePresenter<LiveNoticeContract.ILiveNoticeView> {

    private LiveNoticeContract.ILiveNoticeView mView;
    private LiveModel liveModel=new LiveModel();
    public void getLiveNotices(Map<String,String>map, boolean isClear){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<LiveNoticeRtn> observer = new BaseRxObserver<LiveNoticeRtn>(this) {
            @Override
            protected void onLoadFailed(String err) {
                mView.showFailed(err);
                mView.showError("1");
            }

            @Override
            protected void onLoadSuccess(LiveNoticeRtn noticeRtn) {
                // A null response, null results or an empty list all take the empty branch below.
                if(noticeRtn!=null&&noticeRtn.getResults()!=null&&noticeRtn.getResults().size()!=0){

                    List<LiveNoticeBean> resultsBeans=new ArrayList<>();

                    // On API 24 and later the results are copied before sorting, so the response's
                    // own list keeps its order; the older branch reorders that list before copying
                    // it.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        resultsBeans.addAll(noticeRtn.getResults());
                        resultsBeans.sort(Comparator.comparing(LiveNoticeBean::getCreateTime));
                    }else{
                        resultsBeans.addAll(listSort(noticeRtn.getResults()));
                    }
                    mView.setDataDesc(resultsBeans);
                    mView.showContent();
                    // isClear only decides whether the total count is reported; the list goes to
                    // setDataDesc either way.
                    if(isClear){
                        mView.showNoticeMessage(noticeRtn.getTotalElements());
                    }
                    // Example: with getPage() at 1 and three notices, the view gets the three
                    // sorted items, then showContent, then showLastData; on page 2 showLastData is
                    // skipped.
                    if(mView.getPage()==1){
                        mView.showLastData();
                    }
                }else{
                    // Page 1 with no data shows the empty state; a later page with no data only
                    // calls finishRefresh.
                    if(mView.getPage()==1){
                        mView.showEmpty(9,50);
                    }else{
                        mView.finishRefresh();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError("1");
            }


        };

        liveModel.getLiveNotices(map,observer);
        addDisposable(observer);
    }

    //根据日期升序排列
    public List<LiveNoticeBean> listSort(List<LiveNoticeBean> newslist) {

        // Oldest first, as on API 24 and later. Sorts and returns the passed list itself.
        // A null createTime throws NullPointerException.
        Collections.sort(newslist, new Comparator<LiveNoticeBean>() {
            @Override
            public int compare(LiveNoticeBean o1, LiveNoticeBean o2) {
                return o1.getCreateTime().compareTo(o2.getCreateTime());
            }
        });
        return newslist;
    }
}
