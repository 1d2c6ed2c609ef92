package com.quamemex.fq.http.livedata;

/**
 * Common type of the answers a LiveData-based request can deliver; each kind of answer is a
 * subclass (ApiEmptyResponse: the server answered without a body).
 */
public class ApiResponse<T> {

}
