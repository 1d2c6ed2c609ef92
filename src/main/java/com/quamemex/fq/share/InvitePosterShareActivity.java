/*
 * Shows a swipeable set of invitation posters, each overlaid with one shared QR code for the
 * invite URL and the user's nickname. initData builds the QR bitmap and hands the poster image
 * URLs to the banner. While binding, each ViewPagerHolder page tags itself with its list index.
 * Tapping the title-bar icon finds the page that shows the current index, snapshots its poster
 * layout and opens an InvitePosterDialog with that image.
 */
package com.quamemex.fq.share;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.activity.BaseCommActivity;
import com.quamemex.fq.bean.InviteFriendBean;
import com.quamemex.fq.databinding.ActivityInvitePosterBinding;
import com.quamemex.fq.share.dialog.InvitePosterDialog;
import com.quamemex.fq.ui.user.viewModel.InvitePosterViewModel;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class InvitePosterShareActivity extends BaseCommActivity<ActivityInvitePosterBinding, InvitePosterViewModel> {

    private Bitmap shareBitmap;
    /**
     * Built once in initData and set on every page, so all posters share the same code. It is null
     * if the URL is empty or encoding fails.
     */
    private Bitmap goodsQRCode;

    private InvitePosterDialog invitePosterDialog;

    /**
     * Package-private so the injector in this package can assign it.
     */
    InviteFriendBean inviteFriendBean;


    @Override
    protected void initView() {
        setTitle("海报邀请");
        setIconRight(R.drawable.img_poster_share, v -> {

            if (this.inviteFriendBean == null) return;
            if (inviteFriendBean.getPoster() == null || inviteFriendBean.getPoster().isEmpty()) return;
            int currentItem = mDataBinding.mzBanner.getViewPager().getCurrentItem();
            // The pager position is reduced into the range of the poster list; for example,
            // position 12 with 5 posters gives index 2.
            int realItem = currentItem % inviteFriendBean.getPoster().size();
            // The child whose bound page position matches the current item is used. When no such
            // child exists, the tap is ignored.
            View itemView = null;
            for (int c = 0; c < mDataBinding.mzBanner.getViewPager().getChildCount(); c++) {
                View child = mDataBinding.mzBanner.getViewPager().getChildAt(c);
                // Integer.equals is used rather than ==, so children without a tag, or with
                // another value, simply do not match.
                if (Integer.valueOf(realItem).equals(child.getTag(R.id.ll_poster))) {
                    itemView = child;
                    break;
                }
            }
            if (itemView == null) return;
            View jxPosterTemplate = itemView.findViewById(R.id.ll_poster);

            // The dialog is created on each tap, so it holds the poster currently displayed.
            if (invitePosterDialog != null) {
                invitePosterDialog.dismiss();
            }
            invitePosterDialog = new InvitePosterDialog(mActivity, BitmapUtils.getBitmap(jxPosterTemplate));
            invitePosterDialog.show();
        });

        mDataBinding.mzBanner.setIndicatorRes(R.drawable.shape_invite_point_unselect, R.drawable.shape_invite_point_select);


    }

    @Override
    protected void initData() {
        if (inviteFriendBean == null) return;
        // The QR bitmap is created before setPages so that pages bound from then on find it set.
        goodsQRCode = CodeUtil.createQRImage(inviteFriendBean.getUrl());
        mDataBinding.mzBanner.setPages(inviteFriendBean.getPoster(), ViewPagerHolder::new);


    }

    @Override
    public int initViewModelId() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_invite_poster;
    }


    public class ViewPagerHolder implements MZViewHolder<String> {

        private View rootView;
        private ImageView posterImage;
        private ImageView imgQrCode;
        private TextView tvUserName;


        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_invite_poster, null);
            rootView = view;
            posterImage = view.findViewById(R.id.img_poster);
            imgQrCode = view.findViewById(R.id.img_qr_code);
            tvUserName = view.findViewById(R.id.tv_user_name);
            return view;
        }

        @Override
        public void onBind(Context context, int i, String url) {
            // Page width is the screen width less 55dp, and the poster image keeps a 330:400
            // width-to-height ratio. For example, a 1080 px screen at density 3 gives 1080 - 165 =
            // 915 px wide and 915 * 400 / 330 = 1109 px high after integer truncation.
            int widthResultGoods = AppUtils.getScreenWidth(context) - DisplayUtil.dip2px(55);//结果页宽度
            LinearLayout.LayoutParams resultLayoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            int resultGoodsImageSize_Height = (widthResultGoods * 400 / 330);
            int resultGoodsImageSize_Width = widthResultGoods;
            resultLayoutParams.width = resultGoodsImageSize_Width;
            resultLayoutParams.height = resultGoodsImageSize_Height;
            posterImage.setLayoutParams(resultLayoutParams);


            RelativeLayout.LayoutParams viewPagerParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // The banner is sized to a 330:560 ratio plus 30dp, which in the same example gives
            // 1552 + 90 = 1642 px. Multiplying before dividing keeps the integer result close.
            // Every bind writes the same values again.
            viewPagerParams.height = ((560 * widthResultGoods / 330) + DisplayUtil.dip2px(30));
            viewPagerParams.width = resultGoodsImageSize_Width;
            // RelativeLayout parameters are used, so the banner's parent must be a RelativeLayout.
            viewPagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mDataBinding.mzBanner.setLayoutParams(viewPagerParams);


            // The list index is stored under the R.id.ll_poster key, which the share icon's
            // handler matches against the current item.
            rootView.setTag(R.id.ll_poster, i);
            GlideUtils.loadImageView(context, url, posterImage);
            imgQrCode.setImageBitmap(goodsQRCode);
            tvUserName.setText(AppUtils.getUserInfoBean().getNickName());


        }
    }
}
