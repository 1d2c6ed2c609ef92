/*
 * Builds Retrofit service implementations through the shared RetrofitServiceManager.
 */
package com.quamemex.fq.base;

import com.quamemex.fq.http.RetrofitServiceManager;

public class BaseModel implements IBaseModel {
    @Override
    public <T> T doRxRequest(Class<T> service) {
        return RetrofitServiceManager.getInstance().create(service);
    }
}
