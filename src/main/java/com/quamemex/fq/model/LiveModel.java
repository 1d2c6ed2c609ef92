/*
 * Wraps the live-room server calls, one endpoint per method. Each method obtains an API interface
 * through doRxRequest and runs its request on the io scheduler. It then delivers the outcome to
 * the caller's BaseRxObserver on the Android main thread. No fields are kept, so the methods are
 * independent and can be called in any order. Every call goes to LiveApi except saveVisitor, which
 * uses BuyApi with the same signature as in LearnModel.
 */
package com.quamemex.fq.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.api.LiveApi;
import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.LiveAskRtn;
import com.quamemex.fq.bean.LiveNoticeRtn;
import com.quamemex.fq.bean.LiveRoomInfo;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.bean.ReplayFileSizeBean;
import com.quamemex.fq.bean.VisitorBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public class LiveModel extends BaseModel {
    /**
     * Passes the string map straight through, and the LiveNoticeRtn result arrives on the main
     * thread.
     */
    public void getLiveNotices(Map<String, String> map, BaseRxObserver<LiveNoticeRtn> observer) {
        doRxRequest(LiveApi.class).getLiveNotices(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * @notes 获取选中的问题列表
     */
    public void getSelectQuestions(Map<String, String> map, BaseRxObserver<LiveAskRtn> observer) {
        // Yields the same LiveAskRtn type as getQuestions, and the two differ only in which
        // LiveApi endpoint they call.
        doRxRequest(LiveApi.class).getSelectQuestions(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getQuestions(Map<String, String> map, BaseRxObserver<LiveAskRtn> observer) {
        doRxRequest(LiveApi.class).getQuestions(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The observer is typed Object, so the caller gets no typed body back from saving a question.
     */
    public void saveQuestion(Map<String, String> map, BaseRxObserver<Object> observer) {
        doRxRequest(LiveApi.class).saveQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Needs no parameters and yields the gift list as PresentBean items.
     */
    public void getAllGiftList(BaseRxObserver<List<PresentBean>> observer) {
        doRxRequest(LiveApi.class).getAllGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存渠道和用户定位
     *
     * @param objectHashMap
     * @param observer
     */
    public void saveVisitor(Map<String, Object> objectHashMap, BaseRxObserver<VisitorBean> observer) {
        doRxRequest(BuyApi.class).saveVisitor(objectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * @notes 获取直播间信息
     */
    public void getLiveRoomInfo(Map<String, String> map, BaseRxObserver<LiveRoomInfo> observer) {
        doRxRequest(LiveApi.class).getLiveRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求回放视频文件大小
     * @param requestMap
     * @param observer
     */
    public void getReplayFileSize(@QueryMap Map<String, String> requestMap, BaseRxObserver<List<ReplayFileSizeBean>> observer) {
        // Forwards the request map unchanged and receives a list of ReplayFileSizeBean.
        doRxRequest(LiveApi.class).getReplayFileSize(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The HomeCourseBean items arrive inside a BaseListResponse wrapper rather than as a bare
     * list.
     */
    public void getGoodsByLive(Map<String, String> params, BaseRxObserver<BaseListResponse<HomeCourseBean>> observer) {
        doRxRequest(LiveApi.class).getGoodsByLive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes only the live id as a string and yields a list of strings from the endpoint.
     */
    public void getBuyGoodsSkus(String liveId, BaseRxObserver<List<String>> observer) {
        doRxRequest(LiveApi.class).getBuyGoodsSkus(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
