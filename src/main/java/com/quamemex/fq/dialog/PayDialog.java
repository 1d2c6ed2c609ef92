/*
 * Builds a bottom-anchored, full-width payment sheet that lists payment options from the caller's
 * list and adds a separate toggleable ll_jin_bi row. The constructor builds every view and binds
 * the list before any listener exists, so callers attach one through setOnPayClickListener and
 * then call show. Tapping a list row closes the sheet and reports that row's id. Tapping the
 * ll_jin_bi row flips its selected mark, which isSelectJinBi reads back later, and then notifies
 * the listener.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.ui.user.adapter.PayWayAdapter;
import com.quamemex.fq.ui.user.beans.PayWayBean;

import java.util.List;

public class PayDialog implements View.OnClickListener {
    private Activity context;
    private Dialog dialog;
    private PayWayAdapter mPayWayAdapter;
    private TextView goldDesc;
    private ImageView ivJinBiSel;
    /**
     * Kept so a tapped adapter position can be mapped back to a payment id; the adapter is given
     * this same list, so the positions line up.
     */
    private List<PayWayBean> mPayWays;
    private OnPayClickListener onPayClickListener;

    public PayDialog(Activity context, List<PayWayBean> mPayWays) {
        this.context = context;
        this.mPayWays = mPayWays;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_pay);

        LinearLayout llJinBi = dialog.findViewById(R.id.ll_jin_bi);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        goldDesc = dialog.findViewById(R.id.tv_desc);
        ivJinBiSel = dialog.findViewById(R.id.iv_jin_bi_sel);

        dialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mPayWayAdapter = new PayWayAdapter();
        // Set before setNewData, so the rows are bound with the flag already on from the first
        // bind.
        mPayWayAdapter.isOrderDetailIncome = true;
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(mPayWayAdapter);
        mPayWayAdapter.setNewData(mPayWays);
        // The listener is read at tap time, not at construction, so one attached after the
        // constructor still applies. With none attached, a row tap does nothing and the sheet
        // stays open. The sheet is dismissed before the callback runs, so the callback can open
        // another dialog.
        mPayWayAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onPayClickListener != null) {
                dismiss();
                onPayClickListener.onPayWaySelect(mPayWays.get(position).getId());
            }
        });

        llJinBi.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        Window window = dialog.getWindow();
        // Without a window, the gravity, width and animation below are skipped, but the click
        // wiring above is already in place.
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The sheet spans the full screen width; for example, a 1080 px screen gives a 1080 px
        // sheet.
        lp.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(lp);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the ll_jin_bi row does nothing, so set one
        // before show.
        if (onPayClickListener == null && view.getId() != R.id.iv_close) return;
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_jin_bi:
                if (onPayClickListener != null) {
                    // The mark is flipped before the callback, so onJinBiClick already sees the
                    // new state through isSelectJinBi.
                    ivJinBiSel.setSelected(!ivJinBiSel.isSelected());
                    onPayClickListener.onJinBiClick();
                }
                break;
        }
    }

    /**
     * Returns this for chaining, e.g. new PayDialog(activity,
     * ways).setOnPayClickListener(l).show().
     */
    public PayDialog setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
        return this;
    }

    public void setGoldDesc(String desc) {
        if (goldDesc != null) {
            goldDesc.setText(desc);
        }
    }

    /**
     * Reports false if the mark view was not found, and otherwise returns the state toggled by
     * taps on the ll_jin_bi row.
     */
    public boolean isSelectJinBi() {
        return ivJinBiSel != null && ivJinBiSel.isSelected();
    }

    public interface OnPayClickListener {
        void onPayWaySelect(int payWayId);

        void onJinBiClick();
    }
}
