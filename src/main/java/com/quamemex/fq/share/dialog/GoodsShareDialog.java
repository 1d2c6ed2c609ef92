/*
 * Bottom-sheet dialog offering three ways to share a product identified by its SKU id. Every
 * button first fetches the product's share data. When the data arrives the dialog closes and the
 * poster choice routes to the poster screen with that data. The other two choices share a link
 * card instead, first downloading the product image as a thumbnail when one is given.
 */
package com.quamemex.fq.share.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.dialog.WrapBottomSheetDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.ShareUtils;

import java.util.Objects;

public class GoodsShareDialog extends WrapBottomSheetDialog {

    private static final int SHARE_WECHAT = 0;//微信分享
    private static final int SHARE_CIRCLE = 1;//朋友圈分享
    private static final int SHARE_POSTER = 2;//海报分享


    private Activity activity;
    private String mSkuId;

    public GoodsShareDialog(Activity context, String mSkuId) {
        super(context, R.style.dialog);
        this.activity = context;
        this.mSkuId = mSkuId;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_share_layout);
        Objects.requireNonNull(this.<android.view.View>findViewById(R.id.iv_close)).setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
        findViewById(R.id.share_wechat_btn).setOnClickListener(v -> getGoodsShareInfo(SHARE_WECHAT));
        findViewById(R.id.share_circle_btn).setOnClickListener(v -> getGoodsShareInfo(SHARE_CIRCLE));
        findViewById(R.id.share_poster_btn).setOnClickListener(v -> getGoodsShareInfo(SHARE_POSTER));
    }

    private void getGoodsShareInfo(int shareWay) {
        // An empty SKU id makes every button do nothing, since no request is sent.
        if (TextUtils.isEmpty(mSkuId)) return;
        SingleHttp.getInstance().getGoodsShareInfo(mSkuId, new SingleHttp.OnLoadingListener<GoodsShareBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(GoodsShareBean goodsShareBean) {
                // The dialog closes only once the share data has arrived, not when the button is
                // tapped.
                dismiss();
                if (shareWay == SHARE_POSTER) {
                    ARouterUtils.toPosterShareActivity(goodsShareBean);
                } else {
                    getBitmap(shareWay, goodsShareBean);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getBitmap(int siteShareWay, GoodsShareBean goodsShareBean) {

        // Without an image URL the share goes out at once with no thumbnail.
        if (TextUtils.isEmpty(goodsShareBean.getImage())) {
            ShareUtils.getInstance().shareGoods(goodsShareBean, siteShareWay);
        } else {
            BitmapUtils.returnBitMap(goodsShareBean.getImage(), bitmap -> {
                if (activity != null) {
                    goodsShareBean.setThumb(bitmap);
                    // The share call is posted to the UI thread, because the download callback is
                    // not assumed to run there.
                    activity.runOnUiThread(()
                            -> ShareUtils.getInstance().shareGoods(goodsShareBean, siteShareWay));
                }
            });

        }
    }
}
