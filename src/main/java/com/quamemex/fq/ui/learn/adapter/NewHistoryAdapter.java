/*
 * Binds study-history rows showing a cover, name, progress text and an optional group title and
 * divider, plus a selection marker that appears only in edit mode. setIsEdit switches that mode
 * for the whole list and refreshes every row. Taps on the marker reach the host through
 * BaseQuickAdapter's child-click listener, and each item's select flag drives the marker's
 * selected state.
 */
package com.quamemex.fq.ui.learn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.StudyRecordsBean;

/**
 * 历史记录adapter
 */
public class NewHistoryAdapter extends BaseQuickAdapter<StudyRecordsBean, BaseViewHolder>{
    /**
     * True while edit mode is on; convert shows itemRb only then.
     */
    private boolean isShow;
    private int isSelect;
    public NewHistoryAdapter() {
        super(R.layout.adapter_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRecordsBean item) {
        ImageView itemRb = helper.getView(R.id.itemRb);
        ImageView courseImg = helper.getView(R.id.courseImg);
        TextView courseName = helper.getView(R.id.courseName);
        TextView study = helper.getView(R.id.study);
        TextView tv_title = helper.getView(R.id.tv_title);
        View line = helper.getView(R.id.line);
        View line_1 = helper.getView(R.id.line_1);
        // Registers itemRb as a child click target so the host can toggle the row's selection when
        // the marker is tapped.
        helper.addOnClickListener(R.id.itemRb);

        RequestOptions options = new RequestOptions()
                .fallback(R.drawable.default_course_icon)
                .error(R.drawable.default_course_icon);
        Glide.with(mContext)
                .load(item.getCoverThumbUrl())
                .apply(options.diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(courseImg);
        courseName.setText(item.getCoursewareName());
        // Only the exact string "100" reads as finished; any other value, e.g. "40", is shown as
        // 学习到40%.
        if (item.getProgressPercent().equals("100")) {
            study.setText("已学完");
        } else {
            study.setText("学习到" + item.getProgressPercent() + "%");
        }
        // isStart marks the first row of a group, the only row that shows the group title; isEnd
        // swaps which of the two dividers is visible.
        if (item.isStart()) {
            tv_title.setText(item.getItemTitle());
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (item.isEnd()) {
            line.setVisibility(View.GONE);
            line_1.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
            line_1.setVisibility(View.GONE);
        }

        itemRb.setSelected(item.isSelect());
        itemRb.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 编辑
     */
    public void setIsEdit(boolean isEdit) {
        isShow = isEdit;
        // Leaving edit mode clears every item's select flag before refreshing, so re-entering it
        // starts with nothing marked.
        if (!isShow) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setAllSelect(int isSelect) {
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }
}
