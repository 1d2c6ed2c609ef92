package com.welvoria.git.imgload.glide

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.util.HashMap

/**
 * [model] as Glide should load it: an http(s) URL with a non-empty [header] becomes a GlideUrl
 * carrying those headers; anything else is returned as it is.
 */
fun configUrlHeader(model: Any?, header: HashMap<String, String> = HashMap()): Any? {
    if (model is String && header.isNotEmpty() &&
        (model.startsWith("http://") || model.startsWith("https://"))
    ) {
        val builder = LazyHeaders.Builder()
        for ((k, v) in header) builder.addHeader(k, v)
        return GlideUrl(model, builder.build())
    }
    return model
}

/**
 * Shows [model] in [view] with the app's loader, scoped to this object when it is an activity or
 * fragment.
 */
fun Any.display(view: View, model: Any?, radius: Int = 0) {
    ImgUtils.getInstance().getLoader().display(view, model, owner = this, radius = radius)
}

/** Loads into [view]'s background (for views that are not ImageViews). */
fun RequestBuilder<Drawable>.intoBg(view: View) {
    into(object : CustomViewTarget<View, Drawable>(view) {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.background = errorDrawable
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        override fun onResourceLoading(placeholder: Drawable?) {
            view.background = placeholder
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }
    })
}
