/*
 * LiveData whose value is a BaseResponse wrapping T; it adds nothing to LiveData itself.
 */
package com.quamemex.fq.http.livedata;

import androidx.lifecycle.LiveData;

import com.welvoria.ll.git.base_logic.bean.BaseResponse;

public class BaseLiveData<T> extends LiveData<BaseResponse<T>> {

}
