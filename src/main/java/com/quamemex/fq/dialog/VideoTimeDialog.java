/*
 * Shows a bottom sheet with a list of strings across the full screen width. Tapping a row reports
 * its position to the registered listener and closes the sheet. The type given to the constructor
 * is passed on to VideoTimeAdapter.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.VideoTimeAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.view.EmptyView;

import java.util.List;

public class VideoTimeDialog {

    private Dialog dialog;
    private TextView tvTitle, tvDesc;
    private Activity context;
    private VideoTimeAdapter adapter;
    private int type;
    private OnItemClickListener onItemClickListener;


    public VideoTimeDialog(Activity context, int type) {
        this.context = context;
        this.type = type;
        initView();
    }

    /**
     * If the window is null the method returns early, so the row click handler is never set.
     */
    private void initView() {
        dialog = new BottomSheetDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_video_time);
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvDesc = dialog.findViewById(R.id.tv_desc);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);

        adapter = new VideoTimeAdapter(type);

        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);

        ivClose.setOnClickListener(v -> dismiss());
        dialog.setCanceledOnTouchOutside(true);

        Window w = dialog.getWindow();
        if (null == w) {
            return;
        }

        WindowManager.LayoutParams layoutParams = w.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtils.getScreenWidth(context);

        w.setWindowAnimations(R.style.dialogWindowAnim);
        w.setAttributes(layoutParams);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, a tap neither reports the position nor closes the sheet.
            if (onItemClickListener != null) {
                onItemClickListener.ItemClick(position);
                dismiss();
            }
        });
    }


    /**
     * The isShowing checks make repeated show or dismiss calls do nothing.
     */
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


    public void setListData(List<String> list) {
        // An empty or null list clears earlier data and sets the empty view.
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(EmptyView.getInstance().getNoContentView());
            adapter.setNewData(null);
        } else {
            adapter.setNewData(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setTvDesc(int visible) {
        tvDesc.setVisibility(visible);
    }

    /**
     * Redraws every row after the adapter's data has changed.
     */
    public void notifyItemChanged() {
        adapter.notifyDataSetChanged();
    }
}
