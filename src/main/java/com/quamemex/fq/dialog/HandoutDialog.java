/*
 * Bottom dialog listing lecture note names from the VideoProgressBean held by the AudioPlayerUtils
 * singleton, with the current lecture note highlighted. setData fills the list from that bean, and
 * notifyDataSetChanged re-reads the bean's current index into the adapter. A tap on a row goes to
 * the listener and is saved as the new current index in the shared bean. The highlight is then
 * refreshed and the dialog closes. All selection state lives in the singleton's bean, so the
 * dialog and other users of AudioPlayerUtils see the same index.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.HandoutAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.LectureNoteVoListBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.utils.AudioPlayerUtils;

import java.util.ArrayList;
import java.util.List;

public class HandoutDialog {
    private Dialog dialog;
    private HandoutAdapter adapter;
    private Activity context;
    /**
     * Names handed to the adapter by setData, in the same order as the bean's lecture note list.
     */
    private List<String> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Cached copy of the shared bean, updated by item taps and replaced in notifyDataSetChanged.
     */
    private VideoProgressBean audioProgressBean;

    public HandoutDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Read before the views are built, so the item click handler below has a bean to write
        // into.
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_video_hand_out);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        adapter = new HandoutAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        ivClose.setOnClickListener(v->dismiss());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // Full screen width and 80% of screen height; for example, a 2000 px tall screen gives a
        // 1600 px dialog.
        attributes.width = AppUtils.getScreenWidth(context);
        attributes.height = AppUtils.getScreenHeight(context)*8/10;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(attributes);
        // With no listener set, a tap does nothing at all: the index isn't saved and the dialog
        // stays open.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.ItemClick(position);
                // The index is written back to the singleton, and notifyDataSetChanged then reads
                // it again from there to move the highlight.
                audioProgressBean.setCurrentLectureNoteIndex(position);
                AudioPlayerUtils.getInstance().setVideoProgressBean(audioProgressBean);
                notifyDataSetChanged();
                dismiss();
            }
        });
    }

    /**
     * Fetches the bean from the singleton again instead of trusting the cached one, so changes
     * made elsewhere are picked up.
     */
    public void notifyDataSetChanged(){
        audioProgressBean = AudioPlayerUtils.getInstance().getVideoProgressBean();
        adapter.setCurrentPosition(audioProgressBean.getCurrentLectureNoteIndex());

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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only redraws rows; unlike this class's notifyDataSetChanged, it doesn't re-read the current
     * index.
     */
    public void notifyItemChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setData() {
        adapter.getData().clear();
        List<LectureNoteVoListBean> lectureNoteVoList = AudioPlayerUtils.getInstance().getVideoProgressBean().getLectureNoteVoList();
        // For a null or empty lecture note list, no names are added before setNewData.
        if (lectureNoteVoList != null &&lectureNoteVoList.size()>0){
            for (int i = 0; i < lectureNoteVoList.size(); i++) {
                data.add(lectureNoteVoList.get(i).getLecturenoteName());
            }
        }
        adapter.setNewData(data);
    }
}
