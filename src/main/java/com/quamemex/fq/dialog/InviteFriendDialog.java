/*
 * Bottom sheet offering three ways to share an invite. Each button asks SingleHttp for the invite
 * poster data. When the result arrives, the sheet dismisses, and the poster choice opens the
 * poster screen through ARouterUtils. The other two choices download the image as a bitmap and
 * pass it to ShareUtils on the UI thread, with the chosen way.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.InviteFriendBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.ShareUtils;

public class InviteFriendDialog extends WrapBottomSheetDialog {
    /**
     * These values travel unchanged into ShareUtils.shareInviteFriend, so only SHARE_WECHAT and
     * SHARE_CIRCLE ever reach it.
     */
    private static final int SHARE_WECHAT = 0;
    private static final int SHARE_CIRCLE = 1;
    private static final int SHARE_POSTER = 2;
    private Activity activity;
    public InviteFriendDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_share_layout);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.share_wechat_btn).setOnClickListener(view -> getGoodsShareInfo(SHARE_WECHAT));
        findViewById(R.id.share_circle_btn).setOnClickListener(view -> getGoodsShareInfo(SHARE_CIRCLE));
        findViewById(R.id.share_poster_btn).setOnClickListener(view -> getGoodsShareInfo(SHARE_POSTER));
        setCanceledOnTouchOutside(true);
    }


    private void getGoodsShareInfo(int shareWay) {
        SingleHttp.getInstance().getInvitePoster(new SingleHttp.OnLoadingListener<InviteFriendBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(InviteFriendBean inviteFriendBean) {
                // The sheet stays open until data arrives; onStart and onComplete do nothing.
                dismiss();
                if (shareWay == SHARE_POSTER) {
                    ARouterUtils.gotoInvitePosterActivity(inviteFriendBean);
                } else {
                    getBitmap(shareWay, inviteFriendBean);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getBitmap(int shareWay, InviteFriendBean inviteFriendBean) {
        // Without an image URL nothing is shared, and the sheet is already dismissed at this
        // point.
        if (TextUtils.isEmpty(inviteFriendBean.getImage())) {
            return;
        }
        BitmapUtils.returnBitMap(inviteFriendBean.getImage(), bitmap -> {
            if (activity != null) {
                inviteFriendBean.setBitmap(bitmap);
                // runOnUiThread hands sharing to the main thread whichever thread the bitmap
                // callback ran on.
                activity.runOnUiThread(() -> ShareUtils.getInstance().shareInviteFriend(inviteFriendBean, shareWay));
            }
        });
    }
}
