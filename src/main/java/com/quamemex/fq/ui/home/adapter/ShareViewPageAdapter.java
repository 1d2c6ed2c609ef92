/*
 * Builds a two-page pager of share cards, one layout per page. Each card shows the current user's
 * avatar and nickname, the shared item's title and images, and an invitation line chosen by the
 * share type. Pages are inflated fresh in instantiateItem and removed in destroyItem. setData
 * stores the share data, and because getItemPosition returns POSITION_NONE, the refresh makes the
 * pager rebuild both pages with it; until then the data-driven views stay empty.
 */
package com.quamemex.fq.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.ShareInfoBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.widget.NiceImageView;

public class ShareViewPageAdapter extends PagerAdapter {
    private Context context;
    private ShareInfoBean data;
    private ShareParamBean shareParamBean;

    public ShareViewPageAdapter(Context context, ShareParamBean shareParamBean) {
        this.context = context;
        this.shareParamBean = shareParamBean;
    }

    @Override
    public int getCount() {
        // There are always exactly two pages, one per card layout.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key object, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //初始化对象，对应itemView的ui对象
        View item = null;
        // Position 0 builds the first card and every other position builds the second.
        if (position == 0) {
            item = getViewOne(container);
        } else {
            item = getViewTwo(container);
        }
        //给ViewPager添加对应子View
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //删除对应的 itemView对应的view对象
        container.removeView((View) object);
    }

    private View getViewOne(ViewGroup group) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.adapter_share_view_page_one, group, false);
        NiceImageView niv_header = view.findViewById(R.id.niv_header);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        NiceImageView niv_pic = view.findViewById(R.id.niv_pic);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_desc_title = view.findViewById(R.id.tv_desc_title);
        // Assumes a non-null user; an empty avatar or nickname leaves the inflated defaults in
        // place.
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
            GlideUtils.loadImageCrop(context, userInfoBean.getAvatar(), niv_header);
        }
        if (!TextUtils.isEmpty(userInfoBean.getNickName())) {
            tv_name.setText(userInfoBean.getNickName());
        }
        // data is null until setData is called, so the title, images and description stay unset on
        // pages built before then.
        if (data != null) {
            tv_title.setText(data.getTitle());
            GlideUtils.loadImageCrop(context, data.getUrl(), niv_pic);
            GlideUtils.loadImageCrop(context, data.getHdImageData(), iv_pic);
            // The description comes from the share parameters, not from the share data, though it
            // is set only once data is present.
            tv_desc_title.setText(shareParamBean.getShareDesc());
        }
        // Type 3 reads "invites you to join this activity"; every other type reads "invites you to
        // study this course".
        if (shareParamBean.getType() == 3) {
            tv_desc.setText("邀请您参加该活动");
        } else {
            tv_desc.setText("邀请您学习该课程");
        }
        return view;
    }

    /**
     * Same binding as getViewOne, applied to the second card layout.
     */
    private View getViewTwo(ViewGroup group) {
        View view = LayoutInflater.from(group.getContext())
                .inflate(R.layout.adapter_share_view_page_two, group, false);
        NiceImageView niv_header = view.findViewById(R.id.niv_header);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        NiceImageView niv_pic = view.findViewById(R.id.niv_pic);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_desc_title = view.findViewById(R.id.tv_desc_title);
        TextView tv_title_name = view.findViewById(R.id.tv_title_name);
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
            GlideUtils.loadImageCrop(context, userInfoBean.getAvatar(), niv_header);
        }
        if (!TextUtils.isEmpty(userInfoBean.getNickName())) {
            tv_name.setText(userInfoBean.getNickName());
        }
        if (data != null) {
            tv_title.setText(data.getTitle());
            GlideUtils.loadImageCrop(context, data.getUrl(), niv_pic);
            GlideUtils.loadImageCrop(context, data.getHdImageData(), iv_pic);
            tv_desc_title.setText(shareParamBean.getShareDesc());
        }
        if (shareParamBean.getType() == 3) {
            tv_desc.setText("邀请您参加该活动");
        } else {
            tv_desc.setText("邀请您学习该课程");
        }
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setData(ShareInfoBean data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
