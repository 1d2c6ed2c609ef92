/*
 * Shows a bottom-anchored, full-width list of ServiceBean rows with a title and a close icon.
 * Callers fill it through setListData, which either binds the rows or shows a no-content view. The
 * tapped row's bean is handed to the listener from setOnItemClickListener. A row tap closes the
 * sheet only when a listener is set, and it does so after the callback.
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
import com.quamemex.fq.adapter.ServiceListAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.ServiceBean;
import com.quamemex.fq.view.EmptyView;

import java.util.List;

public class ServiceDialog {

    private Activity context;
    private Dialog dialog;
    private ServiceListAdapter adapter;
    /**
     * This uses the nested interface below, which takes the bean itself rather than a position.
     */
    private OnItemClickListener itemClickListener;
    private TextView tvTitle;

    public ServiceDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_activity);

        tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);

        adapter = new ServiceListAdapter();
        // The lambda's adapter parameter shadows the field. The bean is read from the adapter's
        // current data, so it always matches the latest setListData call.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ServiceBean bean = (ServiceBean) adapter.getData().get(position);
            // Unlike the close icon, this callback runs before the dialog closes. It calls
            // dialog.dismiss directly rather than the guarded dismiss method.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
                dialog.dismiss();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);

        ivClose.setOnClickListener(view -> dismiss());

        dialog.setCanceledOnTouchOutside(true);
        Window dialogwindow = dialog.getWindow();
        if (dialogwindow == null)
            return;
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The sheet spans the full screen width, e.g. 1080 px for a 1080 px screen.
        lp.width = AppUtils.getScreenWidth(context);
        dialogwindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialogwindow.setAttributes(lp);
    }


    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void setListData(List<ServiceBean> services) {
        // Null or empty data clears rows from an earlier call and sets the no-content view.
        if (services == null || services.size() == 0) {
            // The empty view is installed before the data is cleared, so the emptied adapter has
            // it to show.
            adapter.setEmptyView(EmptyView.getInstance().getNoContentView());
            adapter.setNewData(null);
        } else {
            // A later non-empty call replaces the rows; the empty view set earlier stays attached
            // to the adapter.
            adapter.setNewData(services);
        }
    }

    public void setTitle(String str) {
        tvTitle.setText(str);
    }

    /**
     * Returns this, so it can be chained before show.
     */
    public ServiceDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(ServiceBean bean);
    }
}
