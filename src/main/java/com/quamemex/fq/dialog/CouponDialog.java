/*
 * Shows a bottom sheet that lists discounts in a RecyclerView backed by one DiscountAdapter.
 * setListData filters and fills the adapter. A tap on an item child passes the tapped view, its
 * position, the bean and the adapter itself to the caller's listener, so the caller can update
 * that row in place. The close icon and outside touches both dismiss the sheet.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.ui.user.adapter.DiscountAdapter;
import com.quamemex.fq.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog  {

    private Activity context;
    private Dialog dialog;
    private TextView tvTitle;
    private OnUseCouponListener onUseCouponListener;
    private DiscountAdapter discountAdapter;

    public CouponDialog(Activity context) {
        this.context = context;
        initView();

    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_activity);
        tvTitle  =dialog.findViewById(R.id.tv_title);
        ImageView ivClose =dialog.findViewById(R.id.iv_close);
        RecyclerView rvList =dialog.findViewById(R.id.rv_list);
        // One adapter is created here and reused by every setListData call, so each new list
        // replaces the rows rather than adding to them.
        discountAdapter = new DiscountAdapter(1, R.layout.adapter_discount);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(discountAdapter);

        ivClose.setOnClickListener(v ->{
            dismiss();
        });


        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.BOTTOM;
        // Full screen width in pixels, anchored to the bottom with the slide animation style.
        param.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(param);




        // The position indexes the adapter's current, filtered data, not the list given to
        // setListData. The tapped child is cast to TextView, so only TextView children should
        // carry child-click ids.
        discountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DiscountBean discountBean = discountAdapter.getData().get(position);
            if (onUseCouponListener != null) {
                onUseCouponListener.onUseClick((TextView) view,position,discountBean,discountAdapter);
            }
        });


    }

    public void show() {
        // Guards against showing twice when show is called again while the sheet is up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only entries with a count above zero are shown; for example, counts 2, 0, 1 show the first
     * and third. A null or empty list clears the current rows and sets the empty view.
     */
    public void setListData(List<DiscountBean> list) {

        Log.i("fzg33333","DiscountBean="+ GsonUtils.toJson(list));
        // A fresh list on each call, so rows from an earlier call never carry over.
        List<DiscountBean> shownDiscounts=new ArrayList<>();
        if (list == null || list.size() == 0) {
            discountAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(7,0));
            discountAdapter.setNewData(null);
        } else {
            for (int i=0;i<list.size();i++){
                if (list.get(i).getCount()>0){
                    shownDiscounts.add(list.get(i));
                }
            }
            // A non-empty list whose counts are all zero lands here, so the rows are cleared
            // without this call setting the empty view.
            discountAdapter.setNewData(shownDiscounts);
        }
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public CouponDialog setOnPayClickListener(OnUseCouponListener onUseCouponListener) {
        this.onUseCouponListener = onUseCouponListener;
        return this;
    }


    public interface OnUseCouponListener {
        void onUseClick(TextView textView, int position, DiscountBean discountBean, DiscountAdapter orderAdapter);
    }


}
