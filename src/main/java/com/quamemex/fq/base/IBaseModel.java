/*
 * Declares one generic request hook that returns an instance of the requested class.
 */
package com.quamemex.fq.base;

public interface IBaseModel {
    <T> T doRxRequest(Class<T> tClass);
}
