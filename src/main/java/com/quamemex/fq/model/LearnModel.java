/*
 * Wraps the study-area server calls so that each method maps to one endpoint. Every method obtains
 * an API interface from the inherited doRxRequest and makes one call. It runs that call on the
 * RxJava io scheduler and hands the outcome to the caller's BaseRxObserver on the Android main
 * thread. The class has no fields, so calls share no state and need no order, and results reach
 * callers only through the observer. Most methods forward the caller's map unchanged, while
 * saveVideoProgress updates the given VideoProgressBean and builds its own string map.
 */
package com.quamemex.fq.model;

import android.text.TextUtils;

import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.api.LearnApi;
import com.quamemex.fq.base.BaseModel;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AchievementBean;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.bean.HistoryBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.SaveUsersReqBean;
import com.quamemex.fq.bean.UpSignBean;
import com.quamemex.fq.bean.VideoAnswerQuestionBean;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.bean.VisitorBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

/**
 * Declares no fields or constructor of its own, so anything a request uses besides its arguments
 * comes from BaseModel.
 */
public class LearnModel extends BaseModel {
    public void getStudyInfo(HashMap<String, Object> objectHashMap, BaseRxObserver<LearnBean> observer) {
        // subscribeOn moves the call off the caller's thread onto the io scheduler, and observeOn
        // brings the callbacks back to the main thread. Without either line, the caller's thread
        // would be blocked, or results would arrive on a background thread.
        doRxRequest(LearnApi.class).getStudyInfo(objectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 所有笔记目录
     *
     * @param hashMap
     * @param observer
     */
    public void getNoteCategory(HashMap<String, String> hashMap, BaseRxObserver<List<MyNoteBean>> observer) {
        // The map is forwarded as given, so the caller must fill in whatever parameters the
        // endpoint expects.
        doRxRequest(LearnApi.class).getNoteCategory(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除笔记分类
     *
     * @param hashMap
     * @param observer
     */
    public void deleteNoteCategory(HashMap<String, String> hashMap, BaseRxObserver<Integer> observer) {
        // Both delete calls report an Integer to the observer, and the meaning of that number
        // comes from the endpoint, not from this method.
        doRxRequest(LearnApi.class).deleteNoteCategory(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除自定义笔记
     *
     * @param hashMap
     * @param observer
     */
    public void deleteNoteCustom(HashMap<String, String> hashMap, BaseRxObserver<Integer> observer) {
        doRxRequest(LearnApi.class).deleteNoteCustom(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存笔记分类
     *
     * @param hashMap
     * @param observer
     */
    public void saveCategory(HashMap<String, String> hashMap, BaseRxObserver<MyNoteBean> observer) {
        doRxRequest(LearnApi.class).saveCategory(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询学习足迹列表
     *
     * @param hashMap
     * @param observer
     */
    public void getHistoryData(HashMap<String, String> hashMap, BaseRxObserver<HistoryBean> observer) {
        // Calls LearnApi.studyHistory, so the model method and the endpoint method have different
        // names.
        doRxRequest(LearnApi.class).studyHistory(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除学习足迹
     *
     * @param hashMap
     * @param observer
     */
    public void deleteStudyHistory(HashMap<String, String> hashMap, BaseRxObserver<Object> observer) {
        // The observer is typed Object, so it gets no typed result to read from this call.
        doRxRequest(LearnApi.class).deleteStudyHistory(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据笔记分类查询笔记
     *
     * @param hashMap
     * @param observer
     */
    public void getNoteByNoteCategory(HashMap<String, String> hashMap, BaseRxObserver<CustomNoteListBean> observer) {
        doRxRequest(LearnApi.class).getNoteByNoteCategory(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新建分类
     *
     * @param hashMap
     * @param observer
     */
    public void saveSelfNoteCategory(HashMap<String, Object> hashMap, BaseRxObserver<CustomNoteBean> observer) {
        // Takes an Object map, so non-string values can be passed, and yields a CustomNoteBean,
        // where saveCategory takes strings and yields a MyNoteBean.
        doRxRequest(LearnApi.class).saveSelfNoteCategory(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 巧背口诀提交
     *
     * @param map
     * @param observer
     */
    public void submitSignToServer(Map<String, Object> map, BaseRxObserver<UpSignBean> observer) {
        doRxRequest(LearnApi.class).submitSignToServer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 批量保存巧笔记
     *
     * @param map
     * @param observer
     */
    public void submitSignToServers(List<SaveUsersReqBean> map, BaseRxObserver<List<UpSignBean>> observer) {
        // Sends the whole list in one request and gets back a list of UpSignBean, where
        // submitSignToServer sends one map and gets a single UpSignBean.
        doRxRequest(LearnApi.class).submitSignToServers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 表彰台-已获得成就
     *
     * @param observer
     */
    public void getMyAchievement(BaseRxObserver<List<AchievementBean>> observer) {
        // Takes no parameters, so the request carries only what the API interface and doRxRequest
        // add.
        doRxRequest(LearnApi.class).getMyAchievement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据课次ID获取该课次的所有问题列表
     *
     * @param hashMap
     * @param observer
     */
    public void getVideoAnswerQuestion(HashMap<String, String> hashMap, BaseRxObserver<List<VideoAnswerQuestionBean>> observer) {
        doRxRequest(LearnApi.class).getVideoAnswerQuestion(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交课次问题答案进行保存
     *
     * @param hashMap
     * @param observer
     */
    public void saveVideoAnswerQuestion(HashMap<String, String> hashMap, BaseRxObserver<Object> observer) {
        doRxRequest(LearnApi.class).saveVideoAnswerQuestion(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据课程id获取他的协议
     *
     * @param courseId
     * @param observer
     */
    public void getAgreementByCourseId(String courseId, BaseRxObserver<AgreementBean> observer) {
        // Passes the course id as a single string argument rather than in a map.
        doRxRequest(LearnApi.class).getAgreementByCourseId(courseId)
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
        // Routed through BuyApi rather than LearnApi, and the same method appears in LiveModel,
        // MyModel and QuestionModel.
        doRxRequest(BuyApi.class).saveVisitor(objectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据课次id查询该课次视频信息( 含进度条数据)
     *
     * @param objectHashMap
     * @param observer
     */
    public void findOneVideo(@FieldMap Map<String, Object> objectHashMap, BaseRxObserver<VideoBean> observer) {
        doRxRequest(LearnApi.class).findOneVideo(objectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保存进度
     *
     * @param currentStartTimeSecond
     * @param videoProgressBean
     * @param observer
     */
    public void saveVideoProgress(int currentStartTimeSecond, VideoProgressBean videoProgressBean, BaseRxObserver<VideoProgressBean> observer) {
        // The map holds only strings, so every numeric field below is converted with
        // String.valueOf before it is put.
        Map<String, String> map = new HashMap<>();
        // A null bean ends the call before any request, so the observer gets neither a result nor
        // an error.
        if (videoProgressBean == null) {
            return;
        }
        // Zero or negative seconds are raised to 1, so seeTime is never below "1" and maxSeeTime
        // is at least 1 after each call.
        if (currentStartTimeSecond <= 0) {
            currentStartTimeSecond = 1;
        }
        // This changes the caller's bean in place, and maxSeeTime becomes the larger of its value
        // and the current seconds. For example, 120 and 30 keeps 120, and 150 gives 150. The map
        // below reads these updated values, so this must run first.
        videoProgressBean.setMaxSeeTime(Math.max(videoProgressBean.getMaxSeeTime(), currentStartTimeSecond));//缓存进度
        videoProgressBean.setSeeTime(String.valueOf(currentStartTimeSecond));//播放进度
        map.put("courseId", videoProgressBean.getCourseId());
        // A null course name is sent as a single space rather than left out, and chapterId gets
        // the same treatment, so both keys are always present.
        map.put("courseName", videoProgressBean.getCourseName() == null ? " " : videoProgressBean.getCourseName());
        map.put("chapterId", videoProgressBean.getChapterId() != null ? videoProgressBean.getChapterId() : " ");
        // TextUtils.isEmpty is true for both null and "", so in either case chapterName is left
        // out of the map instead of being sent empty.
        if (!TextUtils.isEmpty(videoProgressBean.getChapterName())) {
            map.put("chapterName", videoProgressBean.getChapterName());
        }
        // coursewareId and coursewareName are put as they are, without the null checks used for
        // the course and chapter fields.
        map.put("coursewareId", videoProgressBean.getCoursewareId());
        map.put("coursewareName", videoProgressBean.getCoursewareName());
        // resourceName is sent only together with a non-empty resourceId, and with an empty id
        // neither key appears, even if a name is set.
        if (!TextUtils.isEmpty(videoProgressBean.getResourceId())) {
            map.put("resourceId", videoProgressBean.getResourceId());
            map.put("resourceName", videoProgressBean.getResourceName());
        }
        // seeTime is read back from the bean, so it holds the value set above. A bean with
        // maxSeeTime 200 and currentStartTimeSecond 45 sends seeTime "45" and maxSeeTime "200".
        map.put("seeTime", videoProgressBean.getSeeTime());
        map.put("maxSeeTime", String.valueOf(videoProgressBean.getMaxSeeTime()));
        map.put("duration", String.valueOf(videoProgressBean.getDuration()));
        map.put("typeId", videoProgressBean.getTypeId());
        map.put("courseType", String.valueOf(videoProgressBean.getCourseType()));
        map.put("coverThumbUrl", videoProgressBean.getCoverThumbUrl());
        map.put("coverUrl", videoProgressBean.getCoverThumbUrl());
        // deviceType is the fixed string "1" on every call, whatever the bean holds.
        map.put("deviceType", "1");
        map.put("version", String.valueOf(videoProgressBean.getVersion()));
        // The bean passed in has already been changed at this point, whether or not the request
        // that follows succeeds.
        doRxRequest(LearnApi.class).saveVideoProgressNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
