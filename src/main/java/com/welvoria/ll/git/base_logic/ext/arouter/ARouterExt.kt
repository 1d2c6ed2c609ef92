package com.welvoria.ll.git.base_logic.ext.arouter

import com.alibaba.android.arouter.facade.Postcard
import com.welvoria.ll.git.core.actTry

/** Navigates to this route from the current activity (or the application when none is open). */
fun Postcard.open(): Any? = navigation(actTry())
