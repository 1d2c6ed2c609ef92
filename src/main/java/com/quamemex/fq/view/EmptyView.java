/*
 * Builds placeholder views for screens with nothing to show. Each getNoContentView call inflates a
 * fresh empty_layout and stores its image, text and container in the instance fields. It then sets
 * the image and message by a numeric type and returns the root. The two-argument form inflates
 * from the context held by AppUtils.getmInstance(), and the three-argument form inflates from a
 * context the caller passes. Callers reach the shared instance through getInstance, and because
 * every call re-inflates, views returned earlier are not changed by later calls.
 */
package com.quamemex.fq.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.listener.AppPayListener;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

public class EmptyView {
    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile EmptyView mInstance;
    /**
     * These four fields point into the view most recently inflated by initView. getNoContentView
     * writes into them straight after inflating, so they matter only for the view it is about to
     * return.
     */
    private View empty;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private LinearLayout layout;

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating one.
     */
    public static EmptyView getInstance() {
        if (mInstance == null) {
            synchronized (AppPayListener.class) {
                if (mInstance == null) {
                    mInstance = new EmptyView();
                }
            }
        }
        return mInstance;
    }
    /* type区分状态
     * 0:暂无内容
     * 1:没有地址
     * 2:购物车为空
     * 3:很抱歉，您查看的商品不存在
     * 4:暂无订单
     * 5:未查到物流信息
     * 6:当前还没有消息
     * 7:没有优惠券
     * 8:暂时没有数据
     * 9:暂无消息通知
     * 10:提问引导
     * 11:暂无提问信息
     * 12:暂无商品
     * */

    private void initView(float top){
        // Inflating with a null parent gives a root with no parent, so the caller can add it to
        // any container.
        empty = View.inflate(AppUtils.getmInstance().getContext(), R.layout.empty_layout,null);
        ivEmpty = empty.findViewById(R.id.iv_empty);
        tvEmpty = empty.findViewById(R.id.tv_empty);
        layout = empty.findViewById(R.id.layout);

        // MATCH_PARENT in both directions, so the placeholder fills the container it is put into.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A top of 0 skips this and keeps whatever padding the layout defines. Any other value
        // goes through DisplayUtil.dip2px and is applied as top padding only, e.g. top 50 gives
        // dip2px(50) above the content.
        if (top != 0){
            int topPadding = DisplayUtil.dip2px(top);
            empty.setPadding(0,topPadding,0,0);
        }
        empty.setLayoutParams(params);
    }
    /**
     * Same steps as the other initView, but it inflates from the caller's context instead of the
     * one held by AppUtils.
     */
    private void initView(Context context, float top){
        empty = View.inflate(context, R.layout.empty_layout,null);
        ivEmpty = empty.findViewById(R.id.iv_empty);
        tvEmpty = empty.findViewById(R.id.tv_empty);
        layout = empty.findViewById(R.id.layout);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (top != 0){
            int topPadding = DisplayUtil.dip2px(top);
            empty.setPadding(0,topPadding,0,0);
        }
        empty.setLayoutParams(params);
    }

    /**
     * 默认
     */
    public View getNoContentView() {
        // Type 0 with no extra top padding, which shows the generic 暂无内容 image and text.
        return getNoContentView(0, 0);
    }

    /**
     * initView must run first, because the switch writes into ivEmpty, tvEmpty and layout, which
     * only point at the new view after inflation. top arrives as an int and widens to float for
     * initView.
     */
    public View getNoContentView(int type,int top) {
        initView(top);
        // Types outside 0 to 12 match no case, so the view keeps the image and text defined in
        // empty_layout.
        switch (type) {
            case 0:
                //暂无内容
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无内容");
                break;
            case 1:
                //您还没有添加收货地址
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("您还没有添加收货地址");
                break;
            case 2:
                //购物车为空
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("购物车为空");
                break;
            case 3:
                //很抱歉，您查看的商品不存在
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("很抱歉，您查看的商品不存在");
                break;
            case 4:
                //暂无订单
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("您还没有订单记录");
                break;
            case 5:
                //未查到物流信息
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("未查到物流信息");
                break;
            case 6:
                //当前还没有消息
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("当前还没有消息");
                break;
            case 7:
                //当前还没有优惠券
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("没有优惠券");
                break;
            case 8:
                //暂时没有数据
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂时没有数据~");
                break;
            case 9:
                //暂无消息通知
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无消息通知");
                break;
            // Type 10 is the only case with its own image, and its message is split over two lines
            // by the newline.
            case 10:
                //提问引导，透明背景
                ivEmpty.setImageResource(R.drawable.empy_live_ask);
                tvEmpty.setText("有问题可以在这里提问\n讲师会及时解答");
                // Alpha 00 makes the container fully transparent, so whatever lies behind shows
                // through. Only this case changes the background.
                layout.setBackgroundColor(Color.parseColor("#00ffffff"));
                break;
            case 11:
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无提问信息");
                break;

            case 12:
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无商品");
                break;
        }
        // Returns the object stored in empty, which this call has just inflated.
        return empty;
    }

    /**
     * Mirrors the two-argument form case for case, only with the caller's context. Any change to
     * one switch needs the same change here to keep both paths alike.
     */
    public View getNoContentView(int type,int top, Context context) {
        initView(context, top);
        switch (type) {
            case 0:
                //暂无内容
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无内容");
                break;
            case 1:
                //您还没有添加收货地址
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("您还没有添加收货地址");
                break;
            case 2:
                //购物车为空
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("购物车为空");
                break;
            case 3:
                //很抱歉，您查看的商品不存在
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("很抱歉，您查看的商品不存在");
                break;
            case 4:
                //暂无订单
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("您还没有订单记录");
                break;
            case 5:
                //未查到物流信息
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("未查到物流信息");
                break;
            case 6:
                //当前还没有消息
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("当前还没有消息");
                break;
            case 7:
                //当前还没有优惠券
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("没有优惠券");
                break;
            case 8:
                //暂时没有数据
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂时没有数据~");
                break;
            case 9:
                //暂无消息通知
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无消息通知");
                break;
            case 10:
                //提问引导，透明背景
                ivEmpty.setImageResource(R.drawable.empy_live_ask);
                tvEmpty.setText("有问题可以在这里提问\n讲师会及时解答");
                layout.setBackgroundColor(Color.parseColor("#00ffffff"));
                break;
            case 11:
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无提问信息");
                break;

            case 12:
                ivEmpty.setImageResource(R.drawable.view_empty_info);
                tvEmpty.setText("暂无商品");
                break;
        }
        // Like the other form, an unmatched type returns the view with the layout's defaults.
        return empty;
    }
}
