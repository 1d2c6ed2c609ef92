/*
 * Wraps Glide image loading in static helpers, each of which builds and starts one request.
 * Glide.with(context) ties the request to that context's lifecycle, and load takes a URL string or
 * a resource id. Optional RequestOptions set crop, size, placeholder, error image or cache policy,
 * and into hands the result to a view or a target. Helpers without a Context argument use the
 * context from AppUtils.getmInstance(). No state is kept between calls; two helpers clear Glide's
 * shared caches, and getImageWith passes back a decoded Bitmap and its size through a listener
 * instead of displaying it.
 */
package com.quamemex.fq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.listener.ImageWithHeightListener;
import com.quamemex.fq.widget.NiceImageView;

public class GlideUtils {
    /**
     * 简单加载图片
     */
    public static void loadImageView(Context mContext, String imgUrl, ImageView mImageView) {
        Glide.with(mContext).load(imgUrl).into(mImageView);
    }

    /**
     * 图片大小
     */
    public static void loadImageViewSize(Context mContext, String imgUrl, int width, int height, ImageView mImageView) {
        // override makes Glide decode for width x height pixels instead of the view's measured
        // size, so a small view can still receive a larger bitmap, or the reverse.
        RequestOptions mOptions = new RequestOptions().override(width, height);
        Glide.with(mContext).
                load(imgUrl).
                apply(mOptions).
                into(mImageView);
    }

    /**
     * 图片策略
     */
    public static void loadImageCrop(Context mContext, String imgUrl, ImageView mImageView) {
        RequestOptions mOptions = new RequestOptions();
        Glide.with(mContext).
                load(imgUrl).
                apply(mOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).
                into(mImageView);
    }

    /**
     * Uses the same center crop as loadImageCrop, but leaves Glide's default disk cache strategy
     * in place.
     */
    public static void loadImageCrop1(Context mContext, String imgUrl, ImageView mImageView) {
        RequestOptions mOptions = new RequestOptions();
        Glide.with(mContext).
                load(imgUrl).
                apply(mOptions.centerCrop()).
                into(mImageView);
    }

    public static void loadImageCrop(Context mContext, String imgUrl, ImageView mImageView, int img) {
        RequestOptions mOptions = new RequestOptions();
        Glide.with(mContext).
                load(imgUrl).
                apply(mOptions.centerCrop().error(img).diskCacheStrategy(DiskCacheStrategy.ALL)).
                into(mImageView);
    }

    public static void loadImageFitXY(Context mContext, String imgUrl, ImageView mImageView) {
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio,
        // whereas centerCrop cuts off edges.
        RequestOptions mOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext). //上下文
                load(imgUrl).   //图片路径
                apply(mOptions).//样式
                into(mImageView);//显示视图
    }

    /**
     * 加载过程中，展位图
     */
    public static void loadImageViewLoding(Context mContext, String imgUrl, ImageView mImageView, int img, int error) {
        // The placeholder is shown from the call until the result arrives, and the error drawable
        // replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(img)//站位图
                .error(error);//错误图
        Glide.with(mContext).
                load(imgUrl).
                apply(options).
                into(mImageView);
    }

    /**
     * 设置加载中及加载失败图片  及大小
     */
    public static void loadImageViewLodingSize(Context mContext, String imgUrl, int width, int height, ImageView mImageView, int img, int error) {
        RequestOptions options = new RequestOptions()
                .override(width, height)//大小
                .placeholder(img)//站位图
                .error(error);//错误图
        Glide.with(mContext).load(imgUrl).apply(options).into(mImageView);
    }

    public static void loadImageViewCache(Context mContext, String imgUrl, ImageView mImageView) {
        // With both caches off, every call fetches and decodes imgUrl again. A changed image
        // behind the same URL is therefore always shown, at the cost of a full load each time.
        RequestOptions options = new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.NONE).//关闭硬缓存
                skipMemoryCache(true);//关闭内存缓存
        Glide.with(mContext).load(imgUrl).apply(options).into(mImageView);
    }

    public static void loadImageViewCache(Context mContext, String imgUrl, ImageView mImageView, String errorUrl) {
        RequestOptions options = new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.NONE).//关闭硬缓存
                skipMemoryCache(true);//关闭内存缓存
        // If the main load fails, Glide starts the errorUrl request into the same view.
        Glide.with(mContext).load(imgUrl).
                error(Glide.with(mContext).load(errorUrl)).
                apply(options).
                into(mImageView);
    }

    public static void loadImageViewPriority(Context mContext, String imgUrl, ImageView mImageView) {
        // NORMAL is the priority Glide uses when none is set, so this behaves like loadImageView.
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL);
        Glide.with(mContext).load(imgUrl).apply(options).into(mImageView);
    }

    public static void loadImageViewDiskCache(Context mContext, String imgUrl, ImageView mImageView) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);//此方法缓存加载过程中的所有图片
        Glide.with(mContext).load(imgUrl).apply(options).into(mImageView);
    }

    public static void loadImageViewThumbnail(Context mContext, String imgUrl, ImageView mImageView) {
        // The tenth-size request runs alongside the full one, and its result shows until the full
        // image replaces it.
        Glide.with(mContext).
                load(imgUrl).
                thumbnail(0.1f).//原图十分之一加载
                into(mImageView);
    }


    /**
     * 居中裁剪加载图片
     */
    public static void  loadImageViewCrop(Context mContext, String imgUrl, ImageView mImageView) {
        RequestOptions options = new RequestOptions();
        Glide.with(mContext).load(imgUrl).
                apply(options.centerCrop()).into(mImageView);
    }

    /**
     * 加载动态GIF
     */
    public static void loadImageViewDynamicGif(Context mContext, String imgLocal, ImageView mImageView) {
        // A GIF path or URL animates here because the request is not forced to a Bitmap.
        Glide.with(mContext).load(imgLocal).into(mImageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void loadImageViewDynamicGif(Context mContext, int imgLocal, ImageView mImageView) {
        // The int overload takes a resource id; a GIF resource animates for the same reason as
        // above.
        RequestOptions options = new RequestOptions().
                diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终加载的图片
        Glide.with(mContext).load(imgLocal).apply(options).into(mImageView);
    }

    /**
     * Glide requires clearDiskCache to run on a background thread, so callers must choose the
     * thread.
     */
    public static void GuideClearDiskCache(Context mContext) {
        Glide.get(mContext).clearDiskCache();
    }

    /**
     * clearMemory, by contrast, must be called on the main thread.
     */
    public static void GuideClearMemory(Context mContext) {
        Glide.get(mContext).clearMemory();
    }

    public static void loadAvatarImage(String url, ImageView iv_head) {
        // The application-wide context means the request is not cancelled when an activity ends;
        // the default avatar fills the view while loading.
        Glide.with(AppUtils.getmInstance().getContext()).
                load(url).
                apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).
                into(iv_head);
    }

    public static void loadListImage(String url, NiceImageView iv_img) {
        Glide.with(AppUtils.getmInstance().getContext()).
                load(url).
                apply(new RequestOptions().centerCrop()).
                into(iv_img);
    }

    public static void loadBannerImage(Context mContext, String url, ImageView mImageView) {
        // Combines a RoundedCorners transform of 6 pixels with centerCrop and full disk caching.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(6)).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).
                load(url).
                apply(requestOptions).
                into(mImageView);
    }

    /**
     * The empty RequestOptions leaves every Glide default in place.
     */
    public static void loadLocal(Context mContext, int url, ImageView mImageView) {
        //加载本地图片  加载本地gif动态图
        Glide.with(mContext).
                load(url).
                apply(new RequestOptions()).
                into(mImageView);
    }

    public static void getImageWith(String url, ImageWithHeightListener imageWithHeightListener){
        RequestOptions requestOptions =new RequestOptions();
        // asBitmap decodes to a Bitmap, and the no-argument SimpleTarget asks for the image at its
        // original size, so the reported width and height are the source's.
        Glide.with(AppUtils.getmInstance().getContext()).asBitmap().
                load(url).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //这里获取到Bitmap 得到宽高
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The listener runs only on success; a failed load is not reported because
                        // onLoadFailed is not overridden.
                        imageWithHeightListener.onWithHeight(width,height,resource);

                    }
                });
    }
}
