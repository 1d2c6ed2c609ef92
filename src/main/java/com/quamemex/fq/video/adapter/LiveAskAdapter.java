/*
 * Shows one question per row, each with its own vertical list of detail entries bound by a
 * LiveAskDetailAdapter that receives the shared text-click listener and the whole question.
 */
package com.quamemex.fq.video.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.listener.OnTextViewClickListener;
import com.quamemex.fq.ui.user.adapter.LiveAskDetailAdapter;

public class LiveAskAdapter extends BaseQuickAdapter<AskBean, BaseViewHolder> {
   private OnTextViewClickListener textClick;
    public LiveAskAdapter(OnTextViewClickListener textClick) {
        super(R.layout.live_ask_item);
        this.textClick = textClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, AskBean item) {
        RecyclerView askRecycler = helper.getView(R.id.ask_recycler);
        if (item.getList() != null && item.getList().size() > 0) {
            // A new detail adapter is built on every bind, so one question's entries never appear
            // in another question's row.
            LiveAskDetailAdapter liveAskDetailAdapter = new LiveAskDetailAdapter(textClick, item);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.itemView.getContext());
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            askRecycler.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner list moves with the outer list and does
            // not scroll on its own.
            askRecycler.setNestedScrollingEnabled(false);
            askRecycler.setLayoutManager(linearLayoutManager);
            askRecycler.setAdapter(liveAskDetailAdapter);
            liveAskDetailAdapter.setNewData(item.getList());
        } else {
            // The adapter is cleared so a recycled row does not show the previous question's
            // entries when this question has none.
            askRecycler.setAdapter(null);
        }

    }
}
