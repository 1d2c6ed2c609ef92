/*
 * Declares a single GET that saves a course-version record and returns the raw OkHttp
 * ResponseBody, which the subscriber must read and close itself.
 */
package com.quamemex.fq.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface UpLoadCourseVersionApi {
    @GET("front/edu/test/au/saveUserRecordNew.php")
    Observable<ResponseBody> upLoadVersion(@QueryMap Map<String, String> params);
}
