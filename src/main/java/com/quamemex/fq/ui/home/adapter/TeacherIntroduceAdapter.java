/*
 * Binds teacher profile cards: avatar, name, verified badge, description, follow button, an
 * optional motto and a tag line. Taps on the follow button are reported through the adapter's
 * child click callback, and type decides whether the button is shown at all.
 */
package com.quamemex.fq.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.TeacherIntroduceBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.widget.NiceImageView;

import java.util.List;

/**
 * 简介
 */
public class TeacherIntroduceAdapter extends BaseQuickAdapter<TeacherIntroduceBean, BaseViewHolder> {

    private int type; // 为1时不显示关注按钮

    public TeacherIntroduceAdapter(int type) {
        super(R.layout.adapter_teacher_introduce);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherIntroduceBean item) {
        NiceImageView my_header = helper.getView(R.id.my_header);
        TextView lecturer_name = helper.getView(R.id.lecturer_name);
        TextView tv_attention = helper.getView(R.id.tv_attention);
        ImageView iv_is_vip = helper.getView(R.id.iv_is_vip);
        TextView signature = helper.getView(R.id.signature);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        ImageView attention = helper.getView(R.id.attention);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // Registering the id routes taps on the follow button to the adapter's item child click
        // listener, which tells the host which row was tapped.
        helper.addOnClickListener(R.id.attention);
        GlideUtils.loadImageCrop(mContext, item.getAvatar(), my_header);
        lecturer_name.setText(item.getCnCall());
        // The badge shows only when getIsAuth is 1.
        iv_is_vip.setVisibility(item.getIsAuth() == 1 ? View.VISIBLE : View.GONE);
        tv_desc.setText(item.getDescription());
        // The selected state reflects whether the user already follows this teacher.
        attention.setSelected(item.isFollow());
        attention.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // A null or empty motto hides the line, so a recycled holder does not keep an earlier
        // teacher's text.
        if (TextUtils.isEmpty(item.getMaxim())) {
            signature.setVisibility(View.GONE);
        } else {
            signature.setText(item.getMaxim());
            signature.setVisibility(View.VISIBLE);
        }
        List<TeacherIntroduceBean.TagsBean> tags = item.getTags();
        // Tags are joined with "|" and no trailing separator, so A, B, C gives "A|B|C"; a null or
        // empty list hides the line.
        if (tags == null || tags.size() == 0) {
            tv_tag.setVisibility(View.GONE);
        } else {
            tv_tag.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                TeacherIntroduceBean.TagsBean tagsBean = tags.get(i);
                if ((i == tags.size() - 1)) {
                    sb.append(tagsBean.getTag());
                } else {
                    sb.append(tagsBean.getTag()).append("|");
                }
            }
            if (type == 1) {
                attention.setVisibility(View.GONE);
            } else {
                attention.setVisibility(View.VISIBLE);
            }
            tv_tag.setText(sb.toString());
        }
    }
}
