package com.welvoria.ll.git.base_logic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

/**
 * Picking pictures with PictureSelector (gallery, camera, crop, compress) and reading the picked
 * files back.
 */
public final class PicUtils {

    private PicUtils() {
    }

    /**
     * Opens the picture chooser from {@code activity}, or from {@code fragment} when activity is
     * null. The result comes to {@code listener} when given, else to onActivityResult with
     * {@code requestCode}.
     *
     * @param chooseMode      PictureMimeType.ofImage() / ofVideo() / ofAll()
     * @param maxSelectNum    1 picks a single item, more allows several
     * @param isCamera        whether the grid starts with a camera cell
     * @param previewImage    whether a picked image can be previewed
     * @param selectionMedia  items shown as already picked (may be null)
     */
    public static void selectImg(Activity activity, Fragment fragment, int chooseMode,
                                 boolean enableCrop, boolean compress, boolean isGif,
                                 int maxSelectNum, int imageSpanCount, boolean isCamera,
                                 boolean previewImage, int themeStyle,
                                 int aspectRatioX, int aspectRatioY, int cropWidth, int cropHeight,
                                 String imageFormat, boolean freeStyleCrop,
                                 List<LocalMedia> selectionMedia, int requestCode,
                                 OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector selector = activity != null ? PictureSelector.create(activity) : PictureSelector.create(fragment);
        PictureSelectionModel model = selector.openGallery(chooseMode)
                .imageEngine(GlideEngine.INSTANCE)
                .theme(themeStyle)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(imageSpanCount)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isPreviewImage(previewImage)
                .isCamera(isCamera)
                .isGif(isGif)
                .isEnableCrop(enableCrop)
                .isCompress(compress)
                .freeStyleCropEnabled(freeStyleCrop);
        if (aspectRatioX > 0 && aspectRatioY > 0) model.withAspectRatio(aspectRatioX, aspectRatioY);
        if (cropWidth > 0 && cropHeight > 0) model.cropImageWideHigh(cropWidth, cropHeight);
        if (!TextUtils.isEmpty(imageFormat)) model.imageFormat(imageFormat);
        if (selectionMedia != null) model.selectionData(selectionMedia);
        if (listener != null) {
            model.forResult(listener);
        } else {
            model.forResult(requestCode);
        }
    }

    /** The file to use for a picked item: the cropped one, else the compressed one, else the original. */
    public static String getPath(LocalMedia media) {
        if (media == null) return null;
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) return media.getCutPath();
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) return media.getCompressPath();
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) return media.getAndroidQToPath();
        if (!TextUtils.isEmpty(media.getRealPath())) return media.getRealPath();
        return media.getPath();
    }

    /** The path of the first item picked in the chooser's result {@code data} (null if none). */
    public static String getPath(Intent data) {
        if (data == null) return null;
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        return list == null || list.isEmpty() ? null : getPath(list.get(0));
    }

    public static File getFile(LocalMedia media) {
        String path = getPath(media);
        return path == null ? null : new File(path);
    }

    public static File getFile(Intent data) {
        String path = getPath(data);
        return path == null ? null : new File(path);
    }

    /** Shows the chooser's pictures with Glide. */
    private enum GlideEngine implements ImageEngine {
        INSTANCE;

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
