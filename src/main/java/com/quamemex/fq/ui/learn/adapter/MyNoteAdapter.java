/*
 * Binds note-category rows that each carry a hidden edit panel with edit and delete buttons,
 * opened by a long press. One shared field, currentShowPosition, keeps at most one row's panel
 * marked open at a time: a long press closes the previously open row before opening its own, and a
 * tap while any panel is open only closes it. Taps, edits and deletes are reported to an optional
 * OnEditInfoListener along with the row's adapter position.
 */
package com.quamemex.fq.ui.learn.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.listener.OnEditInfoListener;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.NiceImageView;

public class MyNoteAdapter extends BaseQuickAdapter<MyNoteBean, BaseViewHolder> {

    /**
     * Adapter position of the row whose edit panel is open, or -1 when none is; every click
     * handler in convert reads or resets it.
     */
    private int currentShowPosition = -1;
    public MyNoteAdapter() {
        super(R.layout.adapter_my_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNoteBean item) {
        NiceImageView niv_header = helper.getView(R.id.niv_header);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        RelativeLayout rl_edit_info = helper.getView(R.id.rl_edit_info);
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_del = helper.getView(R.id.tv_del);


        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_course_icon)
                .centerCrop();
        Glide.with(mContext)
                .load(item.getUrl())
                .apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(niv_header);

        // Visibility follows the item's showEdit flag so a recycled view reflects the bound item
        // rather than the row it showed before.
        rl_edit_info.setVisibility(item.isShowEdit() ? View.VISIBLE : View.GONE);
        // Update time is multiplied by 1000L to turn seconds into milliseconds, e.g. 90 becomes
        // 90000, then formatted as a date after the fixed prefix.
        tv_desc.setText("最后编辑于"+TimeUtil.get().format(item.getUpdateTime()*1000L, "yyyy-MM-dd"));
        tv_name.setText(item.getCategoryName());

        rl_root.setOnLongClickListener(v -> {
            // The previous row is closed through its bean and notifyItemChanged so it rebinds with
            // its panel hidden; long-pressing the same row again closes it and then reopens it
            // below.
            if (currentShowPosition !=-1){
                getData().get(currentShowPosition).setShowEdit(false);
                notifyItemChanged(currentShowPosition);
            }
            rl_edit_info.setVisibility(View.VISIBLE);
            item.setShowEdit(true);
            currentShowPosition = helper.getAdapterPosition();
            return true;
        });

        rl_root.setOnClickListener(v -> {
            // While a panel is open, a tap anywhere only dismisses it and returns, so onItemClick
            // does not fire for that tap.
            if (currentShowPosition !=-1){
                getData().get(currentShowPosition).setShowEdit(false);
                notifyItemChanged(currentShowPosition);
                currentShowPosition = -1;
                return;
            }

            if (onEditInfoListener!=null){
                onEditInfoListener.onItemClick(item,helper.getAdapterPosition());
            }
        });

        tv_edit.setOnClickListener(v -> {
            rl_edit_info.setVisibility(View.GONE);
            if (onEditInfoListener!=null){
                // The flag and tracked position are reset only when a listener is set; the panel
                // itself is hidden either way.
                item.setShowEdit(false);
                currentShowPosition = -1;
                onEditInfoListener.onEditClick(helper.getAdapterPosition());
            }
        });

        tv_del.setOnClickListener(v -> {
            rl_edit_info.setVisibility(View.GONE);
            if (onEditInfoListener!=null){
                item.setShowEdit(false);
                currentShowPosition = -1;
                onEditInfoListener.onDelClick(helper.getAdapterPosition());
            }
        });
    }

    private OnEditInfoListener<MyNoteBean>onEditInfoListener;

    public void setOnEditInfoListener(OnEditInfoListener<MyNoteBean> onEditInfoListener) {
        this.onEditInfoListener = onEditInfoListener;
    }
}
