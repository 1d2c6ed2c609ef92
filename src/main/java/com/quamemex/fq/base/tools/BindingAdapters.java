/*
 * Data-binding adapters that let layouts bind view-model values straight onto views. They cover
 * visibility and selection flags, image URLs loaded with Glide, a bitmap, the order view's centre
 * text, and the RecyclerView adapter, layout manager and decoration. They also apply the refresh
 * codes published by the list view model.
 */
package com.quamemex.fq.base.tools;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.widget.OrderCustomView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindingAdapters {

    @BindingAdapter({"show"})
    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the int through unchanged, so the bound value must be a View visibility constant such
     * as View.GONE.
     */
    @BindingAdapter(value = {"visibility"})
    public static void visibility(View view, int isVisibility) {
        view.setVisibility(isVisibility);
    }

    @BindingAdapter("ImageUrl")
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @BindingAdapter("Avatar")
    public static void avatar(ImageView imageView, String url) {
        // Shows the default avatar resource while the image loads.
        Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(imageView);
    }

    @BindingAdapter("setSelect")
    public static void setSelect(View view, boolean isSelect) {
        view.setSelected(isSelect);
    }

    /**
     * Integer overload of setSelect. Only 1 selects the view; 0, 2 or -1 all deselect it.
     */
    @BindingAdapter("setSelect")
    public static void setSelect(View view, int isSelect) {
        if (isSelect == 1)
            view.setSelected(true);
        else
            view.setSelected(false);
    }

    @BindingAdapter("setBitmap")
    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter(value = {"centerText"})
    public static void text(OrderCustomView orderCustomView, String text) {
        orderCustomView.setCenterText(text);
    }

    @BindingAdapter("setAdapter")
    public static void setAdapter(RecyclerView view, BaseQuickAdapter adapter) {
        view.setAdapter(adapter);
    }

    @BindingAdapter("setLayoutManager")
    public static void setLayoutManager(RecyclerView view, RecyclerView.LayoutManager layoutManager) {
        view.setLayoutManager(layoutManager);
    }

    @BindingAdapter("setItemDecoration")
    public static void setItemDecoration(RecyclerView view, RecyclerView.ItemDecoration decoration) {
        // The count check stops rebinding from stacking a second copy, but it also skips the add
        // when any other decoration is already attached.
        if (decoration != null && view.getItemDecorationCount() == 0)//不为空且未设置就执行
            view.addItemDecoration(decoration);
    }

    @BindingAdapter("setRefreshStatus")
    public static void setRefreshStatus(SmartRefreshLayout refreshLayout, int status) {
        // Values match the list view model's refreshStatusLiveData codes. Any other value, such as
        // 0, does nothing.
        if (7 == status) {//自动刷新
            refreshLayout.autoRefresh();
        } else if (8 == status) {//刷新完成
            refreshLayout.finishRefresh();
        } else if (9 == status) {//加载更多完成
            refreshLayout.finishLoadMore();
        } else if (10 == status) {//加载更多没有数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
