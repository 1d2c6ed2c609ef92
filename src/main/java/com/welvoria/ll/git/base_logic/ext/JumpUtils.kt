/*
 * Java-facing static wrappers that forward to the Kotlin extension functions for the image preview
 * and the live-course page.
 */
package com.welvoria.ll.git.base_logic.ext

import android.app.Activity
import android.view.View
import com.welvoria.ll.git.core.act

class JumpUtils {
    companion object {
        @JvmStatic
        fun jumpViewImgsJava(
            curPos: Int = 0,
            imgList: MutableList<String>,
            view: View? = null,
            activity: Activity? = act()
        ) {
            jumpViewImgs(curPos, imgList, view, activity)
        }

        /**
         * 跳转更多直播课页面
         */
        @JvmStatic
        fun jumpMoreLiveCourseActivityJava() {
            jumpMoreLiveCourseActivity()
        }
    }
}
