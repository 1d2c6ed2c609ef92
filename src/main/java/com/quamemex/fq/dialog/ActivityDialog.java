/*
 * Shows a list of ActivityDialogBean rows in a dialog anchored to the bottom edge and as wide as
 * the screen. The constructor inflates the layout and wires the close button and the list adapter.
 * Callers then fill the list with setListData, may set a title and an item listener, and call
 * show. Tapping a row hands its bean to the listener and closes the dialog.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.DialogActivityListAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.ActivityDialogBean;
import com.quamemex.fq.view.EmptyView;

import java.util.List;

/**
 * @describe: 活动弹框
 */
public class ActivityDialog {
    private Activity context;
    private Dialog dialog;
    private DialogActivityListAdapter adapter;
    private OnItemClickListener itemClickListener;
    private TextView tvTitle;
    public ActivityDialog(Activity context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_activity);
        this.context = context;
        initView();
    }

    private void initView() {
        tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        adapter = new DialogActivityListAdapter();
        adapter.setOnItemClickListener((qAdapter, view, position) -> {
            // The row is read from the adapter's current data, which setListData replaces, so
            // position indexes the last list given.
            ActivityDialogBean bean = (ActivityDialogBean) qAdapter.getData().get(position);
            if(itemClickListener != null) itemClickListener.onItemClick(bean);
            // Closes the Dialog after the callback, whether or not a listener was set.
            dialog.dismiss();
        });
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        ivClose.setOnClickListener((v) -> dismiss());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            // Without a window the dialog keeps its default placement, width and animation.
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Full screen width with bottom gravity makes the dialog span the bottom edge of the
        // screen.
        params.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(params);
    }

    public void show() {
        // The isShowing checks make repeated show or dismiss calls do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    public void setListData(List<ActivityDialogBean> list) {
        // A null or empty list clears rows from an earlier call and sets the no-content view.
        if(list == null || list.size() == 0) {
            adapter.setEmptyView(EmptyView.getInstance().getNoContentView());
            adapter.setNewData(null);
        }else
            adapter.setNewData(list);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public ActivityDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        // Returns this so the call can be chained after construction.
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(ActivityDialogBean bean);
    }

}
