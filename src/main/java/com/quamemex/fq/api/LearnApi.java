/*
 * Declares the Retrofit endpoints for study records, video playback authorization and progress,
 * personal notes and note categories, in-video questions, study history, achievements and course
 * agreements. Each method returns a cold RxJava Observable: the request is built from the
 * annotations and sent only on subscribe, and the payload is decoded inside BaseResponse. Form
 * POSTs carry their map in the body and GETs carry it in the query string. The agreement batch
 * call instead sends a serialized list as the whole body.
 */
package com.quamemex.fq.api;

import com.quamemex.fq.bean.AchievementBean;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.bean.GroupLearnBean;
import com.quamemex.fq.bean.HistoryBean;
import com.quamemex.fq.bean.LearnBean;
import com.quamemex.fq.bean.LearnListBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.SaveUsersReqBean;
import com.quamemex.fq.bean.UpSignBean;
import com.quamemex.fq.bean.VidStsBean;
import com.quamemex.fq.bean.VideoAnswerQuestionBean;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LearnApi {

    /**
     * A POST with no parameters, so Retrofit sends an empty request body, and any user context
     * must come from outside this signature.
     */
    @POST("front/edu/study/vod/getStsVideoAuth.php")
    Observable<BaseResponse<VidStsBean>> getStsVideoAuth();
    @FormUrlEncoded
    @POST("front/edu/study/record/getCourseStudyInfoToPage.php")
    Observable<BaseResponse<LearnBean>> getStudyInfo(@FieldMap Map<String, Object> params);
    /**
     * Posts to the same path as saveVideoProgressNew. This variant discards the reply as Object,
     * while the other decodes a VideoProgressBean, so choose by whether the caller needs the
     * server's reply.
     */
    @FormUrlEncoded
    @POST("front/edu/study/record/saveProgress.php")
    Observable<BaseResponse<Object>> saveVideoProgress(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/record/saveProgress.php")
    Observable<BaseResponse<VideoProgressBean>> saveVideoProgressNew(@FieldMap Map<String, String> params);
    /**
     * Object values are converted to their string form as form fields, so numbers can be passed
     * without formatting.
     */
    @FormUrlEncoded
    @POST("front/edu/study/notes/save.php")
    Observable<BaseResponse<CustomNoteBean>> saveSelfNoteCategory(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("front/edu/study/notes/saveCategory.php")
    Observable<BaseResponse<MyNoteBean>> saveCategory(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/notes/getNoteCategory.php")
    Observable<BaseResponse<List<MyNoteBean>>> getNoteCategory(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/notes/getNoteByNoteCategory.php")
    Observable<BaseResponse<CustomNoteListBean>> getNoteByNoteCategory(@FieldMap Map<String, String> params);
    /**
     * Both delete calls decode an Integer payload instead of the Object used by the other write
     * endpoints, so the subscriber must expect a number in the BaseResponse.
     */
    @FormUrlEncoded
    @POST("front/edu/study/notes/deleteNoteId.php")
    Observable<BaseResponse<Integer>> deleteNoteCustom(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/notes/deleteNoteCategory.php")
    Observable<BaseResponse<Integer>> deleteNoteCategory(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/question/queryQuestion.php")
    Observable<BaseResponse<List<VideoAnswerQuestionBean>>> getVideoAnswerQuestion(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/question/commitQuestion.php")
    Observable<BaseResponse<Object>> saveVideoAnswerQuestion(@FieldMap Map<String, String> params);
    /**
     * Like saveSelfNoteCategory and getStudyInfo, it accepts Object values, which Retrofit
     * stringifies into form fields.
     */
    @FormUrlEncoded
    @POST("front/edu/study/courseware/findOne.php")
    Observable<BaseResponse<VideoBean>> findOneVideo(@FieldMap Map<String, Object> params);
    @GET("front/edu/study/record/lastStudyRecord.php")
    Observable<BaseResponse<LearnListBean>> getLatestCourse();

    @GET("front/edu/study/record/getStudyInfoNew.php")
    Observable<BaseResponse<HistoryBean>> studyHistory(@QueryMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/study/record/delStudyHistoryInfo.php")
    Observable<BaseResponse<Object>> deleteStudyHistory(@FieldMap Map<String, String> params);
    @GET("front/edu/study/achieve/getAchievement.php")
    Observable<BaseResponse<List<AchievementBean>>> getMyAchievement();
    @GET("front/edu/study/course/getUserCourseCategory.php")
    Observable<BaseResponse<List<GroupLearnBean>>> getUserCourseCategory();
    @GET("front/edu/study/agreement/needAgreement.php")
    Observable<BaseResponse<AgreementBean>> getAgreementByCourseId(@Query("courseId") String courseId);
    /**
     * Unlike most writes here, this is a GET, so every map value ends up in the URL query string
     * in its string form.
     */
    @GET("front/edu/study/agreement/saveAgreementUser.php")
    Observable<BaseResponse<UpSignBean>> submitSignToServer(@QueryMap Map<String, Object> params);

    /**
     * The list is serialized whole as the request body by the converter configured on the Retrofit
     * instance. The reply decodes as a list of UpSignBean, making this the batch form of
     * submitSignToServer.
     */
    @POST("front/edu/study/agreement/saveAgreementUsers.php")
    Observable<BaseResponse<List<UpSignBean>>> submitSignToServers(@Body List<SaveUsersReqBean> body);
}
