/*
 * Banner adapter that shows each URL string as a full-size image: onCreateHolder builds a bare
 * ImageView for a page and onBindView loads that page's string into it through GlideUtils.
 */
package com.quamemex.fq.helper;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 说明: 自定义图片适配器
 */
public class GlideImageHelper extends BannerAdapter<String, GlideImageHelper.BannerViewHolder> {

    public GlideImageHelper(List<String> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops the overflow rather than leaving empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        GlideUtils.loadBannerImage(holder.imageView.getContext(),data, holder.imageView);
    }

    /**
     * The ImageView is also the holder's root view, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
