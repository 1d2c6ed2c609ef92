/*
 * Binds each note into a list row showing its title, content and last-update time. The delete and
 * edit tap areas are registered as child clicks, so the owning screen handles them through the
 * adapter's item-child-click listener rather than here.
 */
package com.quamemex.fq.ui.question.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.TypefaceTextView;

public class QuestionNoteAdapter extends BaseQuickAdapter<CustomNoteBean, BaseViewHolder> {

    public QuestionNoteAdapter() {
        super(R.layout.question_note_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomNoteBean item) {
        TypefaceTextView tvTitle = holder.getView(R.id.question_title_txt);
        TypefaceTextView tvContent = holder.getView(R.id.note_content_txt);
        TypefaceTextView tvTime = holder.getView(R.id.time_txt);


        TypefaceTextView del = holder.getView(R.id.del_txt);
        TypefaceTextView edit = holder.getView(R.id.edit_txt);
        View clickDel = holder.getView(R.id.view_click_del);
        View clickEdit = holder.getView(R.id.view_click_edit);

        tvTitle.setText(StringUtil.showStringContent(item.getTitle()));
        tvContent.setText(StringUtil.showStringContent(item.getNoteContent()));
        // updateTime is read as seconds and scaled to milliseconds. For example, 1700000000
        // becomes 1700000000000. The 1000L makes this long arithmetic, so large second counts do
        // not overflow an int.
        tvTime.setText(TimeUtil.get().format(item.getUpdateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        // Only the two invisible click areas are registered, not the visible delete and edit
        // labels.
        holder.addOnClickListener(R.id.view_click_del);
        holder.addOnClickListener(R.id.view_click_edit);

    }
}
