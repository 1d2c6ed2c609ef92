/*
 * Glide-backed ILoader. display builds one request from the owner, headers, placeholder, error and
 * fallback images, optional rounded corners and blur, then loads into an ImageView or a view
 * background. displayCache, cache and displayTarget are variants of that load. The callback
 * methods hand back a Bitmap, Drawable or downloaded File, and pause/resume act on the request
 * manager for a context.
 */
package com.quamemex.fq.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welvoria.git.imgload.BlurTransformation
import com.welvoria.git.imgload.GlideRoundTransform
import com.welvoria.git.imgload.glide.ILoader
import com.welvoria.git.imgload.glide.ImgUtils
import com.welvoria.git.imgload.glide.configUrlHeader
import com.welvoria.git.imgload.glide.display
import com.welvoria.git.imgload.glide.intoBg
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GlideAppLoader : ILoader {

    override fun display(
        view: View,
        model: Any?,
        owner: Any,
        header: HashMap<String, String>,
        radius: Int,
        isBlur: Boolean,
        placeHolder: Int,
        errorHolder: Int,
        fallbackHolder: Int,
    ) {
        //1.加载
        var reqManager = GlideApp.with(view)
        // The request manager follows the owner's lifecycle, so requests stop with that activity
        // or fragment. FragmentActivity is tested before Activity because it is a subclass. Any
        // other owner falls back to the view.
        owner.let {
            reqManager = when (it) {
                is FragmentActivity -> {
                    GlideApp.with(it)
                }
                is Activity -> {
                    GlideApp.with(it)
                }
                is Fragment -> {
                    GlideApp.with(it)
                }
                else -> {
                    GlideApp.with(view)
                }
            }
        }
        // The model is passed through configUrlHeader with the header map before loading, so
        // callers can attach request headers.
        var reqBuilder = reqManager.load(configUrlHeader(model, header))
            .apply {
                //2.占位图
                if (model !is Int || placeHolder != ImgUtils.getInstance().getPlaceHolder()) {
                    // The placeholder is skipped only when the model is an Int resource and
                    // placeHolder equals the global default. Example: an Int model with the
                    // default placeholder sets none; a String model always sets it.
                    placeholder(placeHolder)
                }
            }.error(errorHolder)
            .fallback(fallbackHolder)

        //3.圆角效果
        if (radius > 0) {
            // Corners are rounded only for a positive radius; zero or a negative radius leaves the
            // image unchanged.
            reqBuilder = reqBuilder.transform(GlideRoundTransform(radius))
        }

        //4.模糊效果
        try {
            if (isBlur) {
                // optionalTransform lets Glide skip the blur for resource types it cannot
                // transform instead of failing. If creating the blur throws, the exception is
                // printed and the request goes on without blur.
                reqBuilder = reqBuilder.optionalTransform(BlurTransformation(view.context))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //5.ImageView和普通View
        when (view) {
            is ImageView -> reqBuilder.into(view)
            else -> reqBuilder.intoBg(view)
        }
    }

    /**
     * The model goes to Glide as given, without configUrlHeader, placeholders or owner; the
     * caller's target gets the Bitmap.
     */
    override fun displayTarget(
        view: ImageView,
        model: Any?,
        target: ImageViewTarget<Bitmap>,
        owner: Any
    ) {
        //1.加载
        GlideApp.with(view).asBitmap()
            .load(model)
            .into(target)
    }


    override fun cache(context: Context, model: Any?, width: Int?, height: Int?) {
        try {
            // Fetches the source into Glide's cache without displaying it. The given size is used
            // only when both width and height are non-null; otherwise the image is fetched at its
            // original size.
            GlideApp.with(context)
                .download(configUrlHeader(model)).apply {
                    //预加载
                    if (width != null && height != null) preload(
                        width,
                        height
                    ) else preload()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun displayCache(view: View, model: Any?) {
        try {
            // Uses the global holders from ImgUtils. With onlyRetrieveFromCache, an image missing
            // from the cache shows the error holder and does no network fetch.
            val reqBuilder = GlideApp.with(view).load(configUrlHeader(model))
                .apply {
                    //2.占位图
                    placeholder(ImgUtils.getInstance().getPlaceHolder())
                }
                .error(ImgUtils.getInstance().getErrorHolder())
                .fallback(ImgUtils.getInstance().getFallbackHolder())
                .onlyRetrieveFromCache(true)
            //3.ImageView和普通View
            when (view) {
                is ImageView -> reqBuilder.into(view)
                else -> reqBuilder.intoBg(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If building the cache-only request throws, the model is loaded again through the
            // two-argument display with the global defaults.
            this@GlideAppLoader.display(view, model)
        }
    }

    override fun loadBitmap(context: Context, model: Any?, callBack: (bitmap: Bitmap?) -> Unit) {
        try {
            // Calls back with null when the load fails and with the Bitmap when it is ready; Glide
            // delivers both on the main thread.
            GlideApp.with(context)
                .asBitmap()
                .load(configUrlHeader(model))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callBack(null)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        callBack(resource)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadDrawable(
        context: Context,
        model: Any?,
        callBack: (drawable: Drawable?) -> Unit
    ) {
        try {
            // Same flow as loadBitmap, but calls back with a Drawable.
            GlideApp.with(context)
                .asDrawable()
                .load(configUrlHeader(model))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callBack(null)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        callBack(resource)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun downLoadImg(context: Context, model: Any?, callBack: (file: File?) -> Unit) {
        try {
            // Runs in GlobalScope, so it is tied to no lifecycle. The callback is called only with
            // a downloaded File; a failed download calls nothing.
            GlobalScope.launch {
                GlideApp.with(context)
                    .download(configUrlHeader(model))
                    .into(object : SimpleTarget<File>() {
                        override fun onResourceReady(
                            resource: File,
                            transition: Transition<in File>?
                        ) {
                            callBack(resource)
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun pauseRequests(context: Context) {
        // Paused requests stay paused until resumeRequests is called with the same context.
        GlideApp.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        GlideApp.with(context).resumeRequests()
    }
}
