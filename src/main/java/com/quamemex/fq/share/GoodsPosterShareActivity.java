/*
 * Shows a product poster from the GoodsShareBean it was opened with. initData binds the bean to
 * the layout and asks the view model to build the QR code from the bean's URL. The title-bar icon
 * snapshots the rendered poster into a PosterShareDialog.
 */
package com.quamemex.fq.share;

import com.quamemex.fq.R;
import com.quamemex.fq.base.activity.BaseCommActivity;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.databinding.ActivityPosterShareBinding;
import com.quamemex.fq.share.dialog.PosterShareDialog;
import com.quamemex.fq.ui.home.viewModel.PosterShareViewModel;
import com.quamemex.fq.utils.BitmapUtils;

public class GoodsPosterShareActivity extends BaseCommActivity<ActivityPosterShareBinding, PosterShareViewModel> {

    /**
     * Package-private so the injector in this package can assign it; when it is left null,
     * initData binds nothing.
     */
    GoodsShareBean goodsShareBean;

    private PosterShareDialog shareDialog;

    @Override
    protected void initView() {
        setTitle("海报分销");
        setIconRight(R.drawable.img_poster_share, v -> {
            // The dialog is built on each tap, so it holds the poster as drawn now (its QR code
            // and pictures load after the screen opens).
            if (shareDialog != null) {
                // Only one share dialog is kept; the previous one is closed before its reference
                // is replaced.
                shareDialog.dismiss();
            }
            shareDialog = new PosterShareDialog(mActivity, BitmapUtils.getBitmap(mDataBinding.shareContent));
            shareDialog.show();
        });

    }

    @Override
    protected void initData() {
        if (goodsShareBean == null) return;
        mDataBinding.setGoodsShareBean(goodsShareBean);
        mViewModel.createQrCode(goodsShareBean.getUrl());

    }

    @Override
    public int initViewModelId() {
        return 17;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_poster_share;
    }
}
