/*
 * Binds shopping-cart rows and decides, per row, which controls show: the select box, the
 * minus/plus stepper and a quantity badge. The screen sets three flags through setGoodsType,
 * setMenuShow and setllCutAddVis, and convert reads them on every bind. Changes therefore appear
 * only when rows are rebound, which these setters do not trigger. Taps on the select box, minus
 * and plus are child clicks handled by the host.
 */
package com.quamemex.fq.ui.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;

public class BuyCarAdapter extends BaseQuickAdapter<BuyCarBean, BaseViewHolder> {

    /**
     * Read on every bind; types 3 and 4 hide the stepper on all non-gift rows.
     */
    private int goodsType;
    /**
     * Holds the stepper of whichever row was bound last, because convert overwrites it on each
     * bind.
     */
    private LinearLayout llCutAdd;
    /**
     * When true, non-gift rows hide the stepper whatever their item type.
     */
    private boolean isSelCut;


    public BuyCarAdapter() {
        super(R.layout.adapter_buy_car);
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCarBean item) {
        // The divider under the last row is hidden; with five items, only position 4 loses it.
        int position = helper.getLayoutPosition();
        if (position == getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        ImageView ivSel = helper.getView(R.id.iv_sel);
        helper.addOnClickListener(R.id.iv_sel);
        helper.addOnClickListener(R.id.tv_cut);
        helper.addOnClickListener(R.id.tv_add);
        ivSel.setSelected(item.getSel() == 1);
        NiceImageView nivPic = helper.getView(R.id.niv_pic);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView etNumber = helper.getView(R.id.et_number);
        llCutAdd = helper.getView(R.id.ll_cut_add);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView activity_num_tv = helper.getView(R.id.activity_num_tv);
        etNumber.setText(String.valueOf(item.getSkuNum()));
        tvName.setText(item.getGoodsName());
        tvDesc.setText(item.getSkuName());
        tvMoney.setText(StringUtil.keepTwo(item.getSkuPrice().doubleValue()));
        tvStatus.setVisibility(View.VISIBLE);
        // A stock of 0 shows the out-of-stock text, 1 to 99 shows the count (for example "库存37件"),
        // and 100 or more hides the status line.
        if (item.getSkuStockCount() == 0) {
            tvStatus.setText("库存不足");
        } else if (item.getSkuStockCount() < 100) {
            tvStatus.setText("库存" + item.getSkuStockCount() + "件");
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        GlideUtils.loadImageCrop(mContext, item.getSkuImg(), nivPic);
        activity_num_tv.setText("x" + item.getSkuNum());
        // Gift rows are those with an activity id and the free flag set to 1, and they can't be
        // selected or stepped. In edit mode their select box is INVISIBLE rather than GONE, so its
        // space stays and the row lines up with normal rows.
        if (!TextUtils.isEmpty(item.getActivityId()) && (item.getIsfree() == 1)) {
            //加入购物车的商品是免费参与活动赠送此商品
            ivSel.setVisibility(isShow ? View.INVISIBLE : View.GONE);
            llCutAdd.setVisibility(View.GONE);
            //赠送商品：type为0或数量大于1时显示数量
            if (item.getType() == 0) {
                activity_num_tv.setVisibility(View.VISIBLE);
            } else if (item.getSkuNum() > 1) {
                activity_num_tv.setVisibility(View.VISIBLE);
            } else {
                activity_num_tv.setVisibility(View.GONE);
            }
        } else {
            //是否展示加减商品
            if (goodsType == 3 || goodsType == 4) {
                llCutAdd.setVisibility(View.GONE);
            } else {
                // The stepper shows only for item type 0, and only while setllCutAddVis was last
                // given false.
                llCutAdd.setVisibility(item.getType() == 0 && !isSelCut ? View.VISIBLE : View.GONE);
            }
            ivSel.setVisibility(isShow ? View.VISIBLE : View.GONE);
            activity_num_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Edit-mode flag set by setMenuShow; it shows the select box on normal rows.
     */
    private boolean isShow;

    //购物车是否在编辑中
    public void setMenuShow(boolean isShow) {
        this.isShow = isShow;
    }

    private OnCarNumberChangeListener onCarNumberChangeListener;

    public void setOnCarNumberChangeListener(OnCarNumberChangeListener onCarNumberChangeListener) {
        this.onCarNumberChangeListener = onCarNumberChangeListener;
    }

    public void setllCutAddVis(boolean isSelCut) {
        this.isSelCut = isSelCut;
    }

    public interface OnCarNumberChangeListener {
        void numberChange(BuyCarBean bean, int count);
    }
}
