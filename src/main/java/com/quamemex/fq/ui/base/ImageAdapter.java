/*
 * Static helpers that load an image into an ImageView through GlideUtils with cropping, using the
 * view's own context.
 */
package com.quamemex.fq.ui.base;

import android.widget.ImageView;

import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

public class ImageAdapter {

    public static void loadImage(ImageView img, String url){
        GlideUtils.loadImageCrop(img.getContext(), url, img);
    }

    /**
     * An empty url shows the local errorResId resource instead of starting a remote load. A
     * non-empty url is logged, then loaded as in the two-argument version.
     */
    public static void loadImage(ImageView img, String url, int errorResId){
        if(!StringUtil.isEmpty(url)) {
            LogUtils.e("coverImageUrl", "coverImageUrl=" + url);
            GlideUtils.loadImageCrop(img.getContext(), url, img);
        } else {
            GlideUtils.loadLocal(img.getContext(), errorResId, img);
        }
    }
}
