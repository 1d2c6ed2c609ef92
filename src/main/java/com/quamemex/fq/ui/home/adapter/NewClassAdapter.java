/*
 * Fills each course row of a BaseQuickAdapter list from a HomeCourseBean. An isOpen value of
 * exactly 1 switches the row to the cover image and course name and hides both prices. Any other
 * value uses the back image, the long name and the price logic. The isShow flag is fixed at
 * construction and is false with the no-argument constructor. It decides whether the first rows
 * get a new tag and whether the description and hot-count views keep their XML layout.
 */
package com.quamemex.fq.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.NiceImageView;
import com.quamemex.fq.widget.TypefaceTextView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

public class NewClassAdapter extends BaseQuickAdapter<HomeCourseBean, BaseViewHolder> {

    private boolean isShow;

    public NewClassAdapter() {
        super(R.layout.adapter_new_class);
    }

    public NewClassAdapter(boolean isShow) {
        super(R.layout.adapter_new_class);
        this.isShow = isShow;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeCourseBean bean) {
        NiceImageView imageView = baseViewHolder.getView(R.id.iv_pic);
        ImageView iv_new_tag = baseViewHolder.getView(R.id.iv_new_tag);
        LinearLayout ll_people = baseViewHolder.getView(R.id.ll_people);
        TypefaceTextView tv_new_class_title = baseViewHolder.getView(R.id.tv_new_class_title);
        TypefaceTextView tv_new_class_desc = baseViewHolder.getView(R.id.tv_new_class_desc);
        TextView tv_new_class_money = baseViewHolder.getView(R.id.tv_new_class_money);
        TextView tv_new_class_old_money = baseViewHolder.getView(R.id.tv_new_class_old_money);
        TextView tv_new_class_people = baseViewHolder.getView(R.id.tv_new_class_people);
        if (bean.getIsOpen() != 1) {
            GlideUtils.loadImageCrop(mContext, bean.getBackImg(), imageView);
        } else {
            GlideUtils.loadImageCrop(mContext, bean.getCoverUrl(), imageView);
        }
        if (bean.getIsOpen() != 1) {
            tv_new_class_title.setText(StringUtil.showStringContent(bean.getLongName()));
        } else {
            tv_new_class_title.setText(StringUtil.showStringContent(bean.getCourseName()));
        }
        tv_new_class_desc.setText(StringUtil.showStringContent(bean.getDesp()));
        // The hot text is hidden whenever it contains "null" anywhere. INVISIBLE keeps the view's
        // space in the row.
        if (!bean.getHot().contains("null")) {
            tv_new_class_people.setText(bean.getHot());
            tv_new_class_people.setVisibility(View.VISIBLE);
        } else {
            tv_new_class_people.setVisibility(View.INVISIBLE);
        }

        if (bean.getIsOpen() != 1) {
            tv_new_class_money.setVisibility(View.VISIBLE);
            tv_new_class_old_money.setVisibility(View.VISIBLE);
            // A null now-price hides both price views, and a zero price shows the free label
            // alone. Any other price shows the current and old prices, each formatted by
            // StringUtil.loseZero after a "¥ " prefix.
            if (bean.getNowPrice() != null) {
                if (bean.getNowPrice().doubleValue() == 0) {
                    tv_new_class_money.setText("免费");
                    tv_new_class_old_money.setVisibility(View.INVISIBLE);
                } else {
                    tv_new_class_old_money.setVisibility(View.VISIBLE);
                    tv_new_class_money.setText("¥ " + StringUtil.loseZero(bean.getNowPrice()));
                    String oldPrice = "¥ " + StringUtil.loseZero(bean.getOldPrice());
                    // The span covers the whole old-price string, from index 0 to its length,
                    // currency sign included.
                    tv_new_class_old_money.setText(StringUtil.getDeleteLineSpan(oldPrice, 0, oldPrice.length()));
                }
            } else {
                tv_new_class_money.setVisibility(View.GONE);
                tv_new_class_old_money.setVisibility(View.GONE);
            }
        } else {
            tv_new_class_money.setVisibility(View.GONE);
            tv_new_class_old_money.setVisibility(View.GONE);
        }
        // Example: with isShow true, rows at adapter positions 0 to 4 show the tag, and position 5
        // onward hides it.
        iv_new_tag.setVisibility(isShow && baseViewHolder.getAdapterPosition() < 5 ? View.VISIBLE : View.GONE);

        // Without isShow, the description gets a top margin of -11 dp, pulling it up, and a 7.5 dp
        // right margin; the hot-count text gets the same right margin. Both views have their XML
        // layout parameters replaced with wrap-content sizes.
        if (!isShow) {
            LinearLayout.LayoutParams tv_new_class_desc_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_new_class_desc_lp.setMargins(0, DisplayUtil.dip2px(-11), DisplayUtil.dip2px(7.5f), 0);
            tv_new_class_desc.setLayoutParams(tv_new_class_desc_lp);

            LinearLayout.LayoutParams ll_people_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_people_lp.setMargins(0, 0, DisplayUtil.dip2px(7.5f), 0);
            tv_new_class_people.setLayoutParams(ll_people_lp);
        }

    }
}
