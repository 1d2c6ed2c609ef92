package com.quamemex.fq.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 说明: 自定义图片适配器
 */
public class HomePageImageHelper extends BannerAdapter<String, HomePageImageHelper.BannerViewHolder> {

    public HomePageImageHelper(List<String> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The root of R.layout.circle_10 must be an ImageView, or the cast in BannerViewHolder
        // throws ClassCastException.
        View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_10,null,false);
        // ViewPager2 pages need match_parent. This also replaces the params dropped by inflating
        // with a null parent.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        GlideUtils.loadBannerImage(holder.imageView.getContext(),data, holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        public BannerViewHolder(View view) {
            super(view);
            imageView = (ImageView) view;
        }
    }
}
