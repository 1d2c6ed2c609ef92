/*
 * Binds each course note to a row that shows its title, creation time, a summary of its content
 * and, when the note was taken at a point in a video, that point. One row at a time can show an
 * edit bar. A long press opens it and records the row in currentShowPosition, while a plain tap,
 * edit or delete closes it. A tap while no bar is open is passed to the OnEditInfoListener.
 * Whether the bar is shown is kept in each bean's showEdit flag, so rebinding a row restores its
 * bar state.
 */
package com.quamemex.fq.ui.learn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.ItemNoteBean;
import com.quamemex.fq.listener.OnEditInfoListener;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.video.utils.TimeFormater;

import java.util.List;

/**
 * 功能描述:课程笔记记录 adapter
 */
public class CustomNoteAdapter extends BaseQuickAdapter<CustomNoteBean, BaseViewHolder> {

    /**
     * Adapter position of the row whose edit bar is open, or -1 when none is. The click handlers
     * use it to close that row before acting.
     */
    private int currentShowPosition = -1;

    /**
     * When false, each bound row gets the main background color; the no-argument constructor
     * leaves it true.
     */
    private boolean isFromVideo = true;

    public CustomNoteAdapter() {
        super(R.layout.adapter_custom_note);
    }

    public CustomNoteAdapter(boolean isVideo) {
        super(R.layout.adapter_custom_note);
        isFromVideo = isVideo;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    private boolean isVideo;

    @Override
    protected void convert(final BaseViewHolder holder, final CustomNoteBean bean) {
        final TextView tvTitle = holder.getView(R.id.tv_title);
        final TextView tvTime = holder.getView(R.id.tv_time);
        final TextView tvDesc = holder.getView(R.id.tv_desc);
        final ImageView ivPic = holder.getView(R.id.iv_pic);

        final RelativeLayout rlEditInfo = holder.getView(R.id.rl_edit_info);
        RelativeLayout rlRoot = holder.getView(R.id.rl_root);
        if (!isFromVideo) {
            rlRoot.setBackgroundColor(rlRoot.getResources().getColor(R.color.color_bg_main));
        }
        final TextView tvEdit = holder.getView(R.id.tv_edit);
        final TextView tvDel = holder.getView(R.id.tv_del);
        final View viewVideoIcon = holder.getView(R.id.view_video_icon);
        final TextView tvVideoCurrentTime = holder.getView(R.id.tv_video_current_time);

        // Both time views start hidden on every bind because holders are reused; only a note with
        // a positive time point shows them again below.
        viewVideoIcon.setVisibility(View.INVISIBLE);
        tvVideoCurrentTime.setVisibility(View.INVISIBLE);
        // This follows the model flag, so a notifyItemChanged after the flag is cleared hides the
        // bar on rebind.
        rlEditInfo.setVisibility(bean.isShowEdit() ? View.VISIBLE : View.GONE);

        //加入是否在视频播放时的笔记 ,若有时间节点显示时间UI
        if (bean.getVideoTimePoint() > 0) {
            // The time point is in seconds and formatMs takes milliseconds, so a point of 90 is
            // passed as 90000.
            tvVideoCurrentTime.setText(TimeFormater.formatMs(bean.getVideoTimePoint() * 1000L));
            tvVideoCurrentTime.setVisibility(View.VISIBLE);
            viewVideoIcon.setVisibility(View.VISIBLE);
        }

        if (bean.getOpenState() == 1) {
            ivPic.setImageResource(R.drawable.note_close);
        } else {
            ivPic.setImageResource(R.drawable.note_open);
        }

        // An empty or null title leaves the title view's text untouched.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
        }

        // createTime is also in seconds and is scaled by 1000 before formatting.
        tvTime.setText(TimeUtil.get().format(bean.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // For a non-zero type, noteContent holds a serialized list of ItemNoteBean. The first item
        // of type "0" supplies the summary, or "暂无!" if its paragraph is empty, and the loop stops
        // there. If no such item exists, tvDesc keeps whatever text it had. Type 0 stores the
        // content as plain text.
        if (bean.getType() != 0) {
            List<ItemNoteBean> mList = GsUtils.getInstance().StringToClass(bean.getNoteContent());
            for (int i = 0; i < mList.size(); i++) {
                ItemNoteBean itemNoteBean = mList.get(i);
                if (TextUtils.equals(itemNoteBean.getType(), "0")) {
                    String content = itemNoteBean.getParagraph();
                    if (!TextUtils.isEmpty(content)) {
                        tvDesc.setText(content);
                    } else {
                        tvDesc.setText("暂无!");
                    }
                    break;
                }
            }
        } else {
            tvDesc.setText(bean.getNoteContent());
        }

        // Long press first clears the model flag of the previously open row and rebinds it. It
        // then sets this row's model flag, shows its bar directly and records this row as the open one.
        rlRoot.setOnLongClickListener(v -> {
            if (currentShowPosition != -1) {
                getData().get(currentShowPosition).setShowEdit(false);
                notifyItemChanged(currentShowPosition);
            }
            bean.setShowEdit(true);
            rlEditInfo.setVisibility(View.VISIBLE);
            // getAdapterPosition is read at press time, so the recorded index reflects insertions
            // or removals made after binding.
            currentShowPosition = holder.getAdapterPosition();
            return true;
        });

        rlRoot.setOnClickListener(v -> {
            // A tap while any bar is open only closes that bar. The tap reaches onItemClick only
            // when no bar is open.
            if (currentShowPosition != -1) {
                getData().get(currentShowPosition).setShowEdit(false);
                notifyItemChanged(currentShowPosition);
                currentShowPosition = -1;
            } else if (onEditInfoListener != null) {
                onEditInfoListener.onItemClick(bean, holder.getAdapterPosition());
            }
        });

        // The bar hides at once, but the flag and the open-row record are reset only when a
        // listener is set.
        tvEdit.setOnClickListener(v -> {
            rlEditInfo.setVisibility(View.GONE);
            if (onEditInfoListener != null) {
                bean.setShowEdit(false);
                currentShowPosition = -1;
                onEditInfoListener.onEditClick(holder.getAdapterPosition());
            }
        });
        // Same order as edit, ending in onDelClick with the row's current position.
        tvDel.setOnClickListener(v -> {
            rlEditInfo.setVisibility(View.GONE);
            if (onEditInfoListener != null) {
                bean.setShowEdit(false);
                currentShowPosition = -1;
                onEditInfoListener.onDelClick(holder.getAdapterPosition());
            }
        });
    }

    private OnEditInfoListener<CustomNoteBean> onEditInfoListener;

    public void setOnEditInfoListener(OnEditInfoListener<CustomNoteBean> onEditInfoListener) {
        this.onEditInfoListener = onEditInfoListener;
    }

}
