package com.quamemex.fq.video.model;

import com.quamemex.fq.api.LearnApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AgreementBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BigAudioModel extends BaseModel {

    /**
     * Runs the request on the io scheduler and delivers the result or error to observer on the
     * Android main thread.
     */
    public void getAgreementByCourseId(String courseId,BaseRxObserver<AgreementBean> observer){
        doRxRequest(LearnApi.class).getAgreementByCourseId(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
