package com.welvoria.ll.git.base_logic.listener

/**
 * Told (through MApp.loginGetUserListeners) when the user's profile has been fetched after a
 * login.
 */
abstract class LoginGetUserListener {
    abstract fun getUserInfoSuc()
}
