/*
 * Launches the camera or the image picker for a fragment, with crop options. Each public request
 * method first hands its needed runtime permissions to PermissionUtils.checkPermission. On success
 * it opens PictureSelector or PicUtils.selectImg, and on failure it shows a warning dialog. One
 * lazily created instance holds the crop aspect ratio from setRatioXY and a 350x350 crop size, and
 * every launch reads both, so a ratio set by one screen stays in force for later callers. Results
 * return under PictureConfig.CHOOSE_REQUEST, where handleImage turns the intent into a LocalMedia
 * list.
 */
package com.quamemex.fq.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quamemex.fq.R;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.widget.SelectPicFragment;
import com.quamemex.fq.widget.TakeImageCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.welvoria.ll.git.base_logic.ext.JumpUtils;
import com.welvoria.ll.git.base_logic.utils.PicUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoPicUtils {
    /**
     * Static, so once getInstance creates it, the ratio and crop fields below are shared by every
     * caller in the process.
     */
    private static PhotoPicUtils mInstance;
    /**
     * Reassigned by each showWarningDialog call, so it refers only to the most recent dialog.
     */
    private  ConfirmDialog confirmDialog;

    /**
     * Defaults give a square 1:1 crop until setRatioXY changes them.
     */
    private int ratioX = 1;
    private int ratioY = 1;

    private PhotoPicUtils() {
    }

    /**
     * The null check runs twice, once outside and once inside the class lock, so threads racing on
     * first use get a single instance and later calls skip locking.
     */
    public static PhotoPicUtils getInstance() {
        if (mInstance == null) {
            synchronized (PhotoPicUtils.class) {
                if (mInstance == null) {
                    mInstance = new PhotoPicUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * The values are read only when a picker launches, inside the permission success callback. For
     * example, setRatioXY(16, 9) makes that and every later crop 16:9 until it is called again.
     */
    public void setRatioXY(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    /**
     * 打开相机
     *
     * @param fragment fragment
     */
    public void requestCameraAccess(Fragment fragment) {
        // Camera capture also asks for both storage permissions. If any of the three is denied,
        // the warning dialog is shown instead of opening the camera.
        PermissionUtils.checkPermission(fragment.getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                getPicFromCamera(fragment);
            }

            @Override
            public void requestFailed() {
                showWarningDialog(fragment.getActivity());
            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Needs the same three permissions as the one-argument form, but passing false skips cropping;
     * compression and PNG output still apply.
     */
    public void requestCameraAccess(Fragment fragment, boolean enableCrop) {
        PermissionUtils.checkPermission(fragment.getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                getPicFromCamera(fragment, enableCrop);
            }

            @Override
            public void requestFailed() {
                showWarningDialog(fragment.getActivity());
            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 打开相册
     *
     * @param fragment fragment
     */
    public void requestPhotoAccess(Fragment fragment) {
        // Gallery selection asks only for the two storage permissions, not CAMERA, and always
        // enables cropping.
        PermissionUtils.checkPermission(fragment.getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                getPicFromPhotos(fragment);
            }

            @Override
            public void requestFailed() {
                showWarningDialog(fragment.getActivity());
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Differs from the one-argument form only in the crop flag forwarded to selectImg.
     */
    public void requestPhotoAccess(Fragment fragment, boolean enableCrop) {
        PermissionUtils.checkPermission(fragment.getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                getPicFromPhotos(fragment, enableCrop);
            }

            @Override
            public void requestFailed() {
                showWarningDialog(fragment.getActivity());
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Requests CAMERA as well as storage, then forwards num and isCrop unchanged to
     * getCameraAndPhoto.
     */
    public void requestCameraAndPhotoAccess(Fragment fragment, int num, boolean isCrop) {
        PermissionUtils.checkPermission(fragment.getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                getCameraAndPhoto(fragment, num, isCrop);
            }

            @Override
            public void requestFailed() {
                showWarningDialog(fragment.getActivity());
            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 打开相机询问是否再次开启
     *
     * @param fragment fragment
     */
    public void requestCameraAndPhotoAccessAsk(Fragment fragment, int num, boolean isCrop) {
        PermissionUtils.checkPermission(fragment.getActivity(), new OnPermissionListener() {
            @Override
            public void requestSuccess() {
                getCameraAndPhoto(fragment, num, isCrop);
            }

            // The dialog appears first. Then only the first denied permission, in the order CAMERA
            // then READ_EXTERNAL_STORAGE, is examined. A toast is added only when the system would
            // show no rationale for it. If both are permanently denied, only the camera toast
            // appears; a denial of WRITE_EXTERNAL_STORAGE alone gets the dialog with no toast.
            @Override
            public void requestFailed() {
                showWarningDialog(fragment.getActivity());
                // 1.检查当前缺少权限
                if (ContextCompat.checkSelfPermission(fragment.getContext(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {//2.检测当前权限是否已经被禁止
                    //3.当前权限不显示的
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(),
                            Manifest.permission.CAMERA)) {
                        ToastUtils.show("相机权限已被选择了不再询问，请用户前往手机设置菜单开启！");
                    }
                } else if (ContextCompat.checkSelfPermission(fragment.getContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    //3.当前权限不显示的
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ToastUtils.show("存储读写权限已被选择了不再询问，请用户前往手机设置菜单开启！");
                    }
                }
            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * ratioX, ratioY and the 350x350 size are read at this moment, so setRatioXY must run before
     * the permission request completes to take effect.
     */
    private void getCameraAndPhoto(Fragment fragment, int num, boolean isCrop) {
        PicUtils.selectImg(null, fragment, PictureMimeType.ofImage(),
                isCrop, true, false, num, 4, true, true
                , R.style.picture_default_style1
                , ratioX, ratioY, imageWith, imageHeight, ".png", true, null, PictureConfig.CHOOSE_REQUEST, null);
    }

    /**
     * The dialog is built on the activity passed in each time, so it shows over the screen that
     * asked even after the first such screen has closed.
     */
    public void showWarningDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setContent("请打开相应的权限!").setBtLeft("取消").setBtRight("去打开").setTitle("提示")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {

                    }
                });
        confirmDialog.show();
    }

    /**
     * Cropping is always on here. Free-style cropping is enabled alongside the ratio from
     * ratioX/ratioY, and cropWH requests the imageWith x imageHeight output, 350x350 by default.
     */
    private void getPicFromCamera(Fragment fragment) {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .imageFormat(".png")
                .freeStyleCropEnabled(true)
                .cropWH(imageWith, imageHeight)
                .withAspectRatio(ratioX, ratioY)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * The ratio, free-style and cropWH settings matter only when enableCrop is true.
     */
    private void getPicFromCamera(Fragment fragment, boolean enableCrop) {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(enableCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .imageFormat(".png")
                .freeStyleCropEnabled(true)
                .cropWH(imageWith, imageHeight)
                .withAspectRatio(ratioX, ratioY)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Passes fixed literals to selectImg with crop forced on; only the crop argument changes in
     * the overload below.
     */
    private void getPicFromPhotos(Fragment fragment) {
        PicUtils.selectImg(null,
                fragment, PictureMimeType.ofImage()
                , true, true, false
                , 1, 3, false, true, R.style.picture_default_style1
                , ratioX, ratioY, imageWith, imageHeight, ".png", true, null, PictureConfig.CHOOSE_REQUEST, null);
    }

    private void getPicFromPhotos(Fragment fragment, boolean enableCrop) {
        PicUtils.selectImg(null,
                fragment, PictureMimeType.ofImage()
                , enableCrop, true, false
                , 1, 3, false, true, R.style.picture_default_style1
                , ratioX, ratioY, imageWith, imageHeight, ".png", true, null, PictureConfig.CHOOSE_REQUEST, null);
    }

    /**
     * fragment.getActivity() must be non-null, meaning the fragment is attached, or showing the
     * sheet fails. Both options re-enter the one-argument permission flows, so either route always
     * crops.
     */
    public void takePhotoAndCamera(Fragment fragment) {
        SelectPicFragment selectPicFragment = new SelectPicFragment();
        selectPicFragment.setTakeImageCallback(new TakeImageCallBack() {
            @Override
            public void takePhoto() {
                requestCameraAccess(fragment);
            }

            @Override
            public void fromGallery() {
                requestPhotoAccess(fragment);
            }
        });
        selectPicFragment.show(fragment.getActivity().getSupportFragmentManager(), "picShow");
    }

    /**
     * 获取图片 集合
     *
     * @param requestCode 请求码
     * @param data        返回数据
     * @return 图片集合
     */
    public List<LocalMedia> handleImage(FragmentActivity fragment, int requestCode, Intent data) {
        // Starts empty, so any request code other than CHOOSE_REQUEST returns an empty list rather
        // than null.
        List<LocalMedia> selectList = new ArrayList<LocalMedia>();
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
        }
        return selectList;
    }

    /**
     * Opens the image viewer at index 0 of a one-element list holding urlStr.
     */
    public void seeBigImage(Activity activity, String urlStr) {
        JumpUtils.jumpViewImgsJava(0, Collections.singletonList(urlStr), null, activity);
    }

    /**
     * Makes the identical JumpUtils call as seeBigImage.
     */
    public void seeMyBigImage(Activity activity, String urlStr){
        JumpUtils.jumpViewImgsJava(0, Collections.singletonList(urlStr), null, activity);
    }

    /**
     * Crop output size in pixels. imageWith and imageHeight start from these values, and nothing
     * in this class assigns them again, so every crop requests 350x350.
     */
    private static final int SMALL_IMAGE_WITH = 350;
    private static final int SMALL_IMAGE_HEIGHT = 350;
    private int imageWith = SMALL_IMAGE_WITH;
    private int imageHeight = SMALL_IMAGE_HEIGHT;
}
