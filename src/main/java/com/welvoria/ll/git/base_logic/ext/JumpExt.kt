/*
 * Routing and image-preview helpers written as extensions on Any, so any object can call them.
 * jumpViewImgs drops empty entries, maps the caller's position onto the filtered list, and
 * optionally builds a shared-element transition from the tapped view before starting ImagePreview.
 */
package com.welvoria.ll.git.base_logic.ext

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.welvoria.git.ft_viewimgs.third.ImagePreview
import com.welvoria.ll.git.core.act

/**
 * @content: 路由相关
 */
/** ------------------------------路由--------------------------------- **/
fun Any.router(): ARouter = ARouter.getInstance()
fun Any.jumpMoreLiveCourseActivity() {
    router().build("/app/MoreLiveCourseActivity").navigation()
}

/** ------------------------------跳转大图--------------------------------- **/
/**
 * 跳转大图
 */
fun Any.jumpViewImgs(
    curPos: Int = 0,
    imgList: MutableList<String>,
    view: View? = null,
    activity: Activity? = act()
) {
    val imgs =  imgList.filter { !isEmpty(it) }
    if (isEmpty(imgs)) return
    // Counts non-empty entries before curPos, so blanks do not shift the index. For example,
    // ["a","","b","c"] with curPos 2 gives index 1, which is "b" in ["a","b","c"].
    val imgIndex = imgList.take(curPos).count { !isEmpty(it) }.coerceAtMost(imgs.size - 1)
    val curAct = activity ?: act()
    // Stays "img" when no view is given.
    var transitionName = "img"
    /** 共享元素动画 **/
    val option = if (view == null) null else {
        // The tapped image's string becomes the shared-element name, set both on the view and on
        // the scene transition options.
        transitionName = imgList[curPos]
        ViewCompat.setTransitionName(view, transitionName)
        ActivityOptionsCompat.makeSceneTransitionAnimation(curAct, view, transitionName)
    }

    ImagePreview.getInstance()
        .setActivity(curAct)
        .setImageList(imgs)
        .setIndex(imgIndex)
        .setEnableDragClose(true)
        .setEnableUpDragClose(true)
        .setShowDownButton(true)
        .setTransitionName(transitionName)
        .start(option?.toBundle())
}
