/*
 * Wraps a plain Dialog that slides up from the bottom with a list of strings and a cancel button,
 * and reports the index of the tapped row. initView, called from the constructor, inflates the
 * layout, attaches a DialogListAdapter and sizes the window to the screen width. setDialogList
 * fills the rows, and the setters return this so calls can be chained before show().
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.DialogListAdapter;
import com.quamemex.fq.app.AppUtils;

import java.util.Arrays;

public class BottomListDialog {
    private Dialog dialog;

    private DialogListAdapter dialogListAdapter;
    private Activity context;

    public BottomListDialog setOnClickDialogItemListener(OnClickDialogItemListener onClickDialogItemListener) {
        this.onClickDialogItemListener = onClickDialogItemListener;
        return this;
    }

    private OnClickDialogItemListener onClickDialogItemListener;

    public interface OnClickDialogItemListener {
        void onItemClick(int position);
    }

    public BottomListDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_list_bottom);
        //初始化控件
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        dialogListAdapter = new DialogListAdapter();

        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(dialogListAdapter);

        //将属性设置给窗体
        Window window = dialog.getWindow();
        // Without a window, the row click and cancel listeners are never attached.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; //显示在底部
        // The width is set to the screen width in pixels, so the sheet spans the full screen.
        lp.width = AppUtils.getScreenWidth(context);

        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        dialog.setCanceledOnTouchOutside(true);

        // Rows respond only when a listener is set: the dialog is dismissed first, then the index
        // is passed on. Without a listener, tapping a row does nothing and the dialog stays open.
        dialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onClickDialogItemListener != null) {
                dismiss();
                onClickDialogItemListener.onItemClick(position);
            }
        });

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    public BottomListDialog setDialogList(String[] list) {
        // The adapter shows the strings in array order, and a null array throws.
        dialogListAdapter.setNewData(Arrays.asList(list));
        return this;
    }

    /**
     * 展示dialog
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        // Checking isShowing makes repeated dismiss calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
