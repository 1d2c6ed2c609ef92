/*
 * Wraps the question-bank server calls, one endpoint per method. Each method obtains an API
 * interface through doRxRequest and makes the request on the io scheduler. The outcome goes to the
 * caller's BaseRxObserver on the Android main thread. The class holds no fields, so calls are
 * independent. Most go to QuestionApi, while the version save uses HomeApi and saveVisitor uses
 * BuyApi.
 */
package com.quamemex.fq.model;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.api.HomeApi;
import com.quamemex.fq.api.QuestionApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.NewQuestionCourseBean;
import com.quamemex.fq.bean.QuestionPowerBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.SaveCourseVersionSucceedBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.bean.VisitorBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class QuestionModel extends BaseModel {

    /**
     * 获取用户题库权限
     *
     * @param hashMap
     * @param observer
     */
    public void getQuestionPower(Map<String, String> hashMap, BaseRxObserver<QuestionPowerBean> observer) {
        // Forwards the string map unchanged, and the QuestionPowerBean result arrives on the main
        // thread.
        doRxRequest(QuestionApi.class).getQuestionPower(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取有权限的课程
     *
     * @param hashMap
     * @param observer
     */
    public void getCourses(Map<String, Object> hashMap, BaseRxObserver<NewQuestionCourseBean> observer) {
        // Takes an Object map, unlike the other question calls, so non-string values can be passed
        // without conversion.
        doRxRequest(QuestionApi.class).getCourses(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 按试卷获取题库
     *
     * @param hashMap
     * @param observer
     */
    public void getQuestionsByPage(Map<String, String> hashMap, BaseRxObserver<QuestionsByPageBean> observer) {
        // Forwards the caller's map as given, so paging and paper parameters must already be in
        // it.
        doRxRequest(QuestionApi.class).getQuestionsByPage(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取用户收藏、错题 列表
     *
     * @param hashMap
     * @param observer
     */
    public void getUserQuestions(Map<String, String> hashMap, BaseRxObserver<UserQuestionsBean> observer) {
        // Yields a UserQuestionsBean, the same type that getSelectQuestionsByPage returns.
        doRxRequest(QuestionApi.class).getUserQuestions(hashMap)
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
        // Routed through BuyApi with the same signature used in the other models.
        doRxRequest(BuyApi.class).saveVisitor(objectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存课程题库版本
     *
     * @param courseId
     * @param versionId
     * @param observer
     */
    public void courseQuestionVersionsSave(String courseId, String versionId, BaseRxObserver<SaveCourseVersionSucceedBean> observer) {
        // Sends courseId and versionId as two separate strings to HomeApi, not QuestionApi.
        doRxRequest(HomeApi.class).courseQuestionVersionsSave(courseId, versionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取全部乱序题
     *
     * @param hashMap
     * @param observer
     */
    public void getSelectQuestionsByPage(Map<String, String> hashMap, BaseRxObserver<UserQuestionsBean> observer) {
        // Shares the UserQuestionsBean result type with getUserQuestions but calls a different
        // QuestionApi endpoint.
        doRxRequest(QuestionApi.class).getSelectQuestionsByPage(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
