/*
 * Bottom-sheet dialog for a product poster bitmap. The first two buttons share it as an image
 * through ShareUtils with channel 0 or 1, and the third saves it to the device once storage
 * permission is granted. Each of the three buttons closes the dialog before acting.
 */
package com.quamemex.fq.share.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.quamemex.fq.R;
import com.quamemex.fq.dialog.WrapBottomSheetDialog;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.ShareUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class PosterShareDialog extends WrapBottomSheetDialog {


    private Activity context;
    private Bitmap shareBitmap;


    public PosterShareDialog(Activity context, Bitmap shareBitmap) {
        super(context, R.style.dialog);
        this.context = context;
        this.shareBitmap = shareBitmap;
        initView();
    }

    private void initView() {
        setContentView(R.layout.poster_share_dialog);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.share_friend_btn).setOnClickListener(v -> {
            dismiss();
            // Channels 0 and 1 match the SHARE_WECHAT and SHARE_CIRCLE codes used by the other
            // share dialogs.
            ShareUtils.getInstance().shareImage(shareBitmap, 0);
        });
        findViewById(R.id.share_circle_btn).setOnClickListener(v -> {
            dismiss();
            ShareUtils.getInstance().shareImage(shareBitmap, 1);
        });
        findViewById(R.id.save_local_btn).setOnClickListener(v -> {
            dismiss();
            saveImg();
        });
        setCanceledOnTouchOutside(true);
    }

    private void saveImg() {
        // The context is cast to FragmentActivity for the permission request, so the dialog must
        // be built with one.
        PermissionUtils.checkPermission((FragmentActivity) context, new OnPermissionListener() {

            @Override
            public void requestSuccess() {
                int saveCode = BitmapUtils.saveBitmapPhoto(shareBitmap);
                // A save result of 2 means success; every other value reports failure.
                if (saveCode==2){
                    ToastUtils.show("图片保存成功，请到相册查看");
                }else{
                    ToastUtils.show("图片保存失败,请稍后重试!");
                }
            }

            @Override
            public void requestFailed() {
                ToastUtils.show("存储权限被拒绝，请去设置页打开后重试");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
