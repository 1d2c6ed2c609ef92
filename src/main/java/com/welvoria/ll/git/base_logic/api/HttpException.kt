package com.welvoria.ll.git.base_logic.api

/**
 * A failed request as the coroutine side sees it: [code] is the server's business code (0 a
 * refused operation, -1 the login has expired, ...) or, when the call itself failed, the HTTP
 * status (or -1 without one); [message] is what to show the user.
 */
class HttpException(val code: Int, override val message: String?) : RuntimeException(message)
