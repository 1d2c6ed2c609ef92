/*
 * Deprecated subclass that only forwards the Response to retrofit2.HttpException.
 */
package com.quamemex.fq.rxjava2;

import retrofit2.Response;

@Deprecated
public final class HttpException extends retrofit2.HttpException {
    public HttpException(Response<?>response) {
        super(response);
    }
}
