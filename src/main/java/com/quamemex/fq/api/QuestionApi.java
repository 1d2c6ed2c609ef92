/*
 * Declares the Retrofit endpoints for the question-and-answer and testing features: paged question
 * lists, asking and revoking questions, file upload, answer checks, course access checks and error
 * reporting. Calls return cold Observables that send on subscribe and wrap their payloads in
 * BaseResponse. Form POSTs use field maps, GETs use query maps, and the two raw-body calls send
 * whatever body the caller has built.
 */
package com.quamemex.fq.api;

import com.quamemex.fq.bean.AskQustionBean;
import com.quamemex.fq.bean.NewQuestionCourseBean;
import com.quamemex.fq.bean.QuestionPowerBean;
import com.quamemex.fq.bean.QuestionVideoBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface QuestionApi {

    @FormUrlEncoded
    @POST("front/edu/test/ask/getQuestionsByPage.php")
    Observable<BaseResponse<QuestionsByPageBean>> getQuestionsByPage(@FieldMap Map<String, String> params);
    /**
     * The MultipartBody is sent as-is, so the caller must build its parts and boundary; Retrofit
     * adds no fields of its own.
     */
    @POST("front/resource/file/upload.php")
    Observable<BaseResponse<UploadBean>> upLoadFilePublic(@Body MultipartBody body);
    @GET("front/edu/test/question/getQuestion.php")
    Observable<BaseResponse<QuestionsBean>> getQuestion(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/edu/study/getResource.php")
    Observable<BaseResponse<QuestionVideoBean>> getVideoByID(@FieldMap Map<String, String> params);
    /**
     * The raw RequestBody is sent untouched, so its media type and encoding are whatever the
     * caller set when creating it.
     */
    @POST("front/edu/test/ask/saveNewQuestion.php")
    Observable<BaseResponse<AskQustionBean>> saveQuestion(@Body RequestBody requestBody);
    @GET("front/edu/test/ask/getSelectQuestionsByPage.php")
    Observable<BaseResponse<UserQuestionsBean>> getSelectQuestionsByPage(@QueryMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/test/ask/getUserQuestions.php")
    Observable<BaseResponse<UserQuestionsBean>> getUserQuestions(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/test/ask/revokeUserQuestion.php")
    Observable<BaseResponse<Object>> revokeUserQuestion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("front/edu/test/au/getau.php")
    Observable<BaseResponse<QuestionPowerBean>> getQuestionPower(@FieldMap Map<String, String> params);
    @GET("front/edu/test/au/checkUserAnswer.php")
    Observable<BaseResponse<Object>> checkUserAnswer(@QueryMap Map<String, String> params);
    /**
     * Values are typed Object and are stringified into form fields, which lets numeric ids pass
     * unformatted.
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getCourses.php")
    Observable<BaseResponse<NewQuestionCourseBean>> getCourses(@FieldMap Map<String, Object> params);
    /**
     * Shares the QuestionPowerBean response type with getQuestionPower but posts to a separate
     * path.
     */
    @FormUrlEncoded
    @POST("front/edu/test/au/getHuaweiAu.php")
    Observable<BaseResponse<QuestionPowerBean>> getHuaweiAu(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("front/edu/test/au/saveUserAnswerException.php")
    Observable<BaseResponse<Object>> postOssError(@FieldMap Map<String, String> params);

}
