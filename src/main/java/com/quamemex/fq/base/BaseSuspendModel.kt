/*
 * Gives models a wrapper for suspend HTTP calls that turns any thrown error into a BaseResponse
 * with code 0 and the error's message, so callers inspect one response type instead of catching
 * exceptions.
 */
package com.quamemex.fq.base

import com.welvoria.ll.git.base_logic.bean.BaseResponse

open class BaseSuspendModel : BaseModel() {

    protected suspend fun <T> executeHttp(block: suspend () -> BaseResponse<T>): BaseResponse<T> {
        return try {
            block()
        } catch (e: Throwable) {
            ApiException.build(e).toResponse()
        }
    }


    private class ApiException(
        val code: Int,
        override val message: String?,
        override val cause: Throwable? = null
    ) : RuntimeException(message, cause) {

        fun <T> toResponse() = BaseResponse<T>().apply {
            this.code = 0
            this.msg = this@ApiException.message
        }

        companion object {
            fun build(e: Throwable) = ApiException(0, e.message)
        }
    }
}
