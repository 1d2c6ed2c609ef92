/*
 * Home-page banner adapter that inflates a layout for each page, holding an image and an optional
 * caption. onBindView loads the page's URL through GlideUtils and takes the caption from a
 * parallel names list at the same position, hiding the caption when there is none.
 */
package com.quamemex.fq.helper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 说明: 自定义图片适配器
 */
public class HomePageImageHelper extends BannerAdapter<String, HomePageImageHelper.BannerViewHolder> {

    // 每页图片的名称（首页 banner 的 name），可为空
    private List<String> names;

    /**
     * With this constructor names stays null, so every caption is hidden.
     */
    public HomePageImageHelper(List<String> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    public HomePageImageHelper(List<String> mDatas, List<String> names) {
        super(mDatas);
        this.names = names;
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root layout params are not applied and are
        // replaced by MATCH_PARENT on the next line.
        View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_10,null,false);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        GlideUtils.loadBannerImage(holder.imageView.getContext(),data, holder.imageView);
        // Example: three URLs and two names leave page 2 without a caption; an empty name is
        // hidden the same way by the visibility check below.
        String name = names == null || position >= names.size() ? null : names.get(position);
        holder.tvName.setText(name);
        holder.tvName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvName;
        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_banner);
            tvName = view.findViewById(R.id.tv_banner_name);
        }
    }
}
