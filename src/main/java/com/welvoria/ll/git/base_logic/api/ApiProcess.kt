package com.welvoria.ll.git.base_logic.api

import com.welvoria.ll.git.base_logic.MViewModel
import com.welvoria.ll.git.base_logic.ext.toast
import com.welvoria.ll.git.base_logic.utils.LogUtils
import com.welvoria.ll.git.base_logic.bean.BaseResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.Response
import java.io.IOException

/** Business code of a successful answer. */
private const val CODE_SUCCESS = 1

/**
 * The data of a successful answer (code 1), which may be null. A failed HTTP call or any other
 * code throws [HttpException] with the code and the server's message.
 */
fun <T> Response<out BaseResponse<out T>>.process(): T? {
    if (!isSuccessful) throw HttpException(code(), message())
    val body = body() ?: throw HttpException(code(), "服务器没有返回数据")
    if (body.code != CODE_SUCCESS) throw HttpException(body.code, body.msg)
    return body.data
}

/**
 * The failure handler of a view model's launch: the failure becomes an [HttpException] (a
 * network failure gets code -1) and goes to [call]; without [call] its message is shown and the
 * page state becomes STATE_NET_ERROR or STATE_ERROR.
 */
fun MViewModel.exceptionProcess(call: ((HttpException) -> Unit)? = null): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable ->
        LogUtils.e("exceptionProcess", throwable.toString())
        val e = when (throwable) {
            is HttpException -> throwable
            is IOException -> HttpException(-1, "网络连接失败，请检查网络")
            else -> HttpException(-1, throwable.message)
        }
        if (call != null) {
            call(e)
        } else {
            setLoadState(
                if (throwable is IOException) MViewModel.STATE_NET_ERROR else MViewModel.STATE_ERROR,
                older = true,
                refresh = isRefresh
            )
            toast(e.message)
        }
    }
