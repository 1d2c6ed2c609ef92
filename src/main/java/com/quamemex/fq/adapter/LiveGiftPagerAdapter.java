/*
 * Splits a list of gifts into ViewPager pages of eight, each page a RecyclerView grid with its own
 * LiveGiftAdapter. setData supplies the list and refreshes the page count. A tapped gift is
 * reported to the listener and becomes the only selected gift on its page; the pages hold the same
 * PresentBean objects passed to setData, so those flags are seen by the caller.
 */
package com.quamemex.fq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.PresentBean;

import java.util.List;

public class LiveGiftPagerAdapter extends PagerAdapter {
    private boolean isFull;
    private List<PresentBean> presentBeans;
    private OnClickLiveGiftListener onClickLiveGiftListener;

    public LiveGiftPagerAdapter(boolean isFull) {
        this.isFull = isFull;
    }

    @Override
    public int getCount() {
        if (presentBeans == null) {
            return 0;
        }
        // Rounds up: 17 gifts give 17 / 8 = 2 full pages plus 1 for the remainder, so 3 pages; 16
        // gifts give exactly 2.
        return presentBeans.size() % 8 == 0 ? presentBeans.size() / 8 : presentBeans.size() / 8 + 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_pager_gift_bottom, container, false);
        RecyclerView recyclerView = itemView.findViewById(R.id.rv_gift);
        final LiveGiftAdapter liveGiftAdapter = new LiveGiftAdapter();
        // Eight columns put a whole page of eight in one row when isFull is set; otherwise four
        // columns give two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), isFull ? 8 : 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(liveGiftAdapter);
        int start = position * 8;
        int end = (position + 1) * 8;
        // Clamps the last page: with 17 gifts, page 2 has start 16 and end 24 cut to 17, so it
        // shows one gift.
        if (end >= presentBeans.size()) {
            end = presentBeans.size();
        }
        liveGiftAdapter.setNewData(presentBeans.subList(start, end));
        container.addView(itemView);
        liveGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = liveGiftAdapter.getData();
                PresentBean bean = (PresentBean) data.get(position);
                // Selection only changes when a listener is registered; without one a tap has no
                // effect.
                if (onClickLiveGiftListener != null) {
                    onClickLiveGiftListener.OnClickGift(bean);
                    // Only this page's gifts are cleared, so a gift selected on another page keeps
                    // its flag.
                    for (int i = 0; i < data.size(); i++) {
                        PresentBean presentBean = (PresentBean) data.get(i);
                        presentBean.setSelect(false);
                    }
                    bean.setSelect(true);
                    liveGiftAdapter.notifyDataSetChanged();
                }
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setData(List<PresentBean> presentBeans) {
        this.presentBeans = presentBeans;
        notifyDataSetChanged();
    }

    public void setOnClickLiveGiftListener(OnClickLiveGiftListener onClickLiveGiftListener) {
        this.onClickLiveGiftListener = onClickLiveGiftListener;
    }

    public interface OnClickLiveGiftListener {
        void OnClickGift(PresentBean presentBean);
    }
}
