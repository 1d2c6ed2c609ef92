package com.welvoria.git.imgload.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import java.io.File
import java.util.HashMap

/**
 * The image loader behind ImgUtils (the app hands in its Glide loader): [model] is a URL, file,
 * resource id or anything the loader accepts.
 */
interface ILoader {

    /**
     * Shows [model] in [view] (an ImageView's image, any other view's background). [owner] (an
     * activity or fragment) scopes the request; [header] goes with http requests; [radius] > 0
     * rounds the corners; [isBlur] blurs.
     */
    fun display(
        view: View,
        model: Any?,
        owner: Any = view,
        header: HashMap<String, String> = HashMap(),
        radius: Int = 0,
        isBlur: Boolean = false,
        placeHolder: Int = ImgUtils.getInstance().getPlaceHolder(),
        errorHolder: Int = ImgUtils.getInstance().getErrorHolder(),
        fallbackHolder: Int = ImgUtils.getInstance().getFallbackHolder(),
    )

    /** Loads [model] as a bitmap into [target]. */
    fun displayTarget(view: ImageView, model: Any?, target: ImageViewTarget<Bitmap>, owner: Any)

    /** Fetches [model] into the cache ahead of use, at [width] x [height] when both are given. */
    fun cache(context: Context, model: Any?, width: Int?, height: Int?)

    /** Shows [model] only if it is cached already. */
    fun displayCache(view: View, model: Any?)

    fun loadBitmap(context: Context, model: Any?, callBack: (bitmap: Bitmap?) -> Unit)

    fun loadDrawable(context: Context, model: Any?, callBack: (drawable: Drawable?) -> Unit)

    /** Downloads [model] to a file. */
    fun downLoadImg(context: Context, model: Any?, callBack: (file: File?) -> Unit)

    fun pauseRequests(context: Context)

    fun resumeRequests(context: Context)
}
