/*
 * Builds an error placeholder whose only varying part is its image. Each getNoContentView call
 * inflates error_layout from the context held by AppUtils.getmInstance() and keeps its ImageView
 * in a static field. It then picks a drawable by numeric type and returns the new root. The
 * no-argument form uses type 0.
 */
package com.quamemex.fq.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.listener.AppPayListener;

/**
 * 请求错误页面
 */
public class ErrorView {
    private static ErrorView mInstance;
    /**
     * Both fields are static and overwritten by every initView. getNoContentView uses them right
     * after inflation to set the image on the view it returns.
     */
    private static ImageView ivError;
    private static View error;
    /**
     * Private, so instances come only from getInstance.
     */
    private ErrorView(){
    }

    /**
     * Double-checked creation of the single instance; the inner null test stops two threads that
     * both passed the outer test from each creating one.
     */
    public static ErrorView getInstance() {
        if (mInstance == null) {
            synchronized (AppPayListener.class) {
                if (mInstance == null) {
                    mInstance = new ErrorView();
                }
            }
        }
        return mInstance;
    }


    /* type区分状态
     * 0:empty_content
     * 1:empty_add_address
     * 2:empty_buy_car
     * 3:empty_shop
     * 4:empty_order
     * 5:empty_logistics
     * 6:emoty_message
     * 7:empty_discount
     * 8:empty_gold
     * */

    private void initView() {
        error = View.inflate(AppUtils.getmInstance().getContext(), R.layout.error_layout, null);
        ivError = error.findViewById(R.id.iv_error);

        // MATCH_PARENT both ways, so the error view fills whatever container it is added to.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        error.setLayoutParams(params);
    }

    /**
     * 默认
     */
    public View getNoContentView() {
        return getNoContentView(0);
    }

    public View getNoContentView(int type) {
        initView();
        // Types outside 0 to 8 match no case and keep the layout's own image. Types 7 and 8 set
        // empty_discount and empty_gold.
        switch (type) {
            case 0:
                //空图
                ivError.setImageResource(R.drawable.empty_content);
                break;
            case 1:
                //地址
                ivError.setImageResource(R.drawable.empty_add_address);
                break;
            case 2:
                //购物车
                ivError.setImageResource(R.drawable.empty_buy_car);
                break;
            case 3:
                //商品
                ivError.setImageResource(R.drawable.empty_shop);
                break;
            case 4:
                //订单
                ivError.setImageResource(R.drawable.empty_order);
                break;
            case 5:
                //物流
                ivError.setImageResource(R.drawable.empty_logistics);
                break;
            case 6:
                //消息
                ivError.setImageResource(R.drawable.emoty_message);
                break;
            case 7:
                ivError.setImageResource(R.drawable.empty_discount);
                break;
            case 8:
                ivError.setImageResource(R.drawable.empty_gold);
                break;

        }
        return error;
    }
}
