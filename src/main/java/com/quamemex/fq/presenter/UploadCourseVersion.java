/*
 * Sends the user's course record version and learning version to the server as GET query
 * parameters. When a response body arrives and can be read, it stores the record version in shared
 * preferences under "recordVersion". The request runs on an IO thread and delivers on the Android
 * main thread, with no presenter lifecycle or disposable tracking. Errors are only logged, so the
 * saved version changes only after a successful response.
 */
package com.quamemex.fq.presenter;

import android.content.Context;

import com.quamemex.fq.calculator.utils.SharePreferencesUtil;
import com.quamemex.fq.http.RetrofitServiceManager;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 描述： 上传当前学习的记录版本的
 */
public class UploadCourseVersion {
    /**
     * Log tag used by the observer callbacks.
     */
    private String TAG = "UploadCourseVersion";

    //上传当前学习的版本的
    public void uploadCourseVersion(final Context context, String courseId, final int recordVersion, String learningVersion) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        // The int is sent as its decimal string, for example 3 becomes "3". All three entries
        // become query parameters through @QueryMap.
        map.put("recordVersion", recordVersion + "");
        LogUtils.e("UploadCourseVersion*****", courseId + "*****" + recordVersion);
        map.put("learningVersion", learningVersion);
        Observable<ResponseBody> observable = RetrofitServiceManager.getInstance()
                .create(UpCourseVersionData.class)
                .upLoadVersion(map)
                ;
        DisposableObserver observer=new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading the body can throw IOException, and in that case the version is not
                    // saved.
                    String str_json = responseBody.string();
                    LogUtils.e(TAG, "UPLOADsUCCESS" + str_json);
                    //保存当前的版本到本地做下保存,
                    SharePreferencesUtil.saveData(context, "recordVersion", recordVersion);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "ERROR");

            }

            @Override
            public void onComplete() {
                LogUtils.e(TAG, "onComplete");

            }
        };
        // Subscribing starts the request.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

}
    /**
     * Retrofit interface built through RetrofitServiceManager. The path is resolved against that
     * manager's base URL.
     */
    private  interface UpCourseVersionData{
        @GET("front/edu/test/au/saveUserRecord.php")
        Observable<ResponseBody> upLoadVersion(@QueryMap Map<String, String> map);
    }
}
