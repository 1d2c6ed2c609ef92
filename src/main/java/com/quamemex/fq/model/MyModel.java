/*
 * Wraps the account-area server calls, one endpoint per method. Each obtains an API interface
 * through doRxRequest, runs the call on the io scheduler and delivers the outcome to the given
 * BaseRxObserver on the Android main thread. Calls are spread across MyApi, UserApi and BuyApi,
 * and the class keeps no state between them.
 */
package com.quamemex.fq.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.api.MyApi;
import com.quamemex.fq.api.UserApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.bean.SystemBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.http.MultipartBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public class MyModel extends BaseModel {
    public void getMyInformation(Map<String, String> objectHashMap, BaseRxObserver<InformationBean> observer) {
        doRxRequest(MyApi.class).getMyInformation(objectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据消息id获取我的消息详情
     *
     * @param map
     * @param observer
     */
    public void getMessageDetail(Map<String, String> map, BaseRxObserver<SystemBean> observer) {
        doRxRequest(MyApi.class).getMessageDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交应用问题反馈
     *
     * @param map
     * @param observer
     */
    public void getAppBugCommit(Map<String, String> map, BaseRxObserver<Object> observer) {
        doRxRequest(MyApi.class).getAppBugCommit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上传文件API接口
     *
     * @param file
     * @param observer
     */
    public void upLoadFile(File file, BaseRxObserver<UploadBean> observer) {
        // The file is packed into a multipart body on the caller's thread, before the request
        // starts. Only the upload itself runs on the io scheduler.
        MultipartBody body = MultipartBuilder.filesToMultipartBody(file);
        // Uploads go through UserApi rather than MyApi.
        doRxRequest(UserApi.class).upLoadFile(body)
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
        // The same visitor call as in the other models, routed to BuyApi.
        doRxRequest(BuyApi.class).saveVisitor(objectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
