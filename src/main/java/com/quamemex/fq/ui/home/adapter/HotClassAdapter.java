/*
 * Course rows that switch on isOpen. Any value other than 1 shows the back image, long name, hot
 * count and prices, with a "free" label when the current price is zero. A value of 1 shows the
 * cover image and course name, hides the hot count and blanks both price texts.
 */
package com.quamemex.fq.ui.home.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;

public class HotClassAdapter extends BaseQuickAdapter<HomeCourseBean, BaseViewHolder> {
    public HotClassAdapter() {
        super(R.layout.adapter_hot_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseBean item) {
        NiceImageView niv_bg = helper.getView(R.id.niv_bg);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSeeNumber = helper.getView(R.id.tv_see_number);
        TextView tvOldMoney = helper.getView(R.id.tv_old_money);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvTag1 = helper.getView(R.id.tv_tag1);
        TextView tvTag2 = helper.getView(R.id.tv_tag2);
        TextView tvTag3 = helper.getView(R.id.tv_tag3);


        // Any isOpen value other than exactly 1, including 0, takes this branch.
        if (item.getIsOpen() != 1) {
            GlideUtils.loadImageCrop(mContext, item.getBackImg(), niv_bg);
        } else {
            GlideUtils.loadImageCrop(mContext, item.getCoverUrl(), niv_bg);
        }

        if (item.getIsOpen() != 1) {

            tvName.setText(item.getLongName());
        } else {
            tvName.setText(item.getCourseName());
        }
        if (item.getIsOpen() != 1) {

            tvSeeNumber.setVisibility(View.VISIBLE);
            tvSeeNumber.setText(String.valueOf(item.getHot()));
        } else {
            tvSeeNumber.setVisibility(View.GONE);
        }
        tvDesc.setText(item.getDesp());
        // Saves the layout's original text size, in pixels, once per view on its first bind. A
        // recycled row that was shrunk for "free" can then be restored. The view id is the tag
        // key.
        if (tvMoney.getTag(R.id.tv_money) == null) {
            tvMoney.setTag(R.id.tv_money, tvMoney.getTextSize());
        }
        if (item.getIsOpen() != 1) {
            // The comparison uses doubleValue, so 0.00 also counts as free.
            if (item.getNowPrice().doubleValue() == 0) {
                tvMoney.setText("免费");
                // This setTextSize overload takes sp, so the label is drawn at 12 sp.
                tvMoney.setTextSize(12);
                // INVISIBLE keeps the old-price slot's space so the row layout does not shift.
                tvOldMoney.setVisibility(View.INVISIBLE);
            } else {
                tvOldMoney.setVisibility(View.VISIBLE);
                // The size is restored in px because getTextSize returns pixels. For example, 14
                // sp at density 3 is 42 px, and passing 42 to the sp overload would render 42 sp.
                tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvMoney.getTag(R.id.tv_money));
                String money = "¥ " + StringUtil.loseZero(item.getNowPrice());
                tvMoney.setText(money);

                //原价
                CharSequence oldMoney = StringUtil.getDeleteLineSpan("¥ " + StringUtil.loseZero(item.getOldPrice()), 0, ("¥ " + StringUtil.loseZero(item.getOldPrice())).length());
                tvOldMoney.setText(oldMoney);
            }
        } else {
            // Visibility and text size are left as the previous bind set them.
            tvMoney.setText("");
            tvOldMoney.setText("");
        }

    }
}
