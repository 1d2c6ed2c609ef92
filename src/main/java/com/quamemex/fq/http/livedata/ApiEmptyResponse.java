/*
 * Empty subclass of ApiResponse that adds no fields or methods, so only its type tells it apart.
 */
package com.quamemex.fq.http.livedata;

public class ApiEmptyResponse<T> extends ApiResponse<T> {

}
