/*
 * Bottom-sheet dialog that acts on one ready-made poster bitmap. Two buttons share it as an image
 * through ShareUtils with channel 0 or 1, and the third saves it to the device after storage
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

public class InvitePosterDialog extends WrapBottomSheetDialog {


    private Activity context;
    private Bitmap shareBitmap;

    /**
     * Channel codes handed to ShareUtils.shareImage; PosterShareDialog passes the same literals 0
     * and 1.
     */
    private static final int SHARE_WECHAT = 0;
    private static final int SHARE_CIRCLE = 1;


    public InvitePosterDialog(Activity context, Bitmap shareBitmap) {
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
            ShareUtils.getInstance().shareImage(shareBitmap, SHARE_WECHAT);
        });
        findViewById(R.id.share_circle_btn).setOnClickListener(v -> {
            dismiss();
            ShareUtils.getInstance().shareImage(shareBitmap, SHARE_CIRCLE);
        });
        findViewById(R.id.save_local_btn).setOnClickListener(v -> {
            dismiss();
            saveImg();
        });
        setCanceledOnTouchOutside(true);
    }

    private void saveImg() {
        // A null bitmap stops the save with a retry message before any permission prompt.
        if (shareBitmap==null){
            ToastUtils.show("分享失败，请重试");
            return;
        }
        // The cast requires the dialog to have been created with a FragmentActivity. Read and
        // write storage permissions are requested together.
        PermissionUtils.checkPermission((FragmentActivity) context, new OnPermissionListener() {

            @Override
            public void requestSuccess() {
                int saveCode = BitmapUtils.saveBitmapPhoto(shareBitmap);
                // Only a result of 2 counts as a successful save; any other code shows the failure
                // message.
                if (saveCode == 2) {
                    ToastUtils.show("图片保存成功，请到相册查看");
                } else {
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
