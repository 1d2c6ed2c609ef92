/*
 * Shows a side panel listing the video parts held by the LivePlayerUtils singleton and switches to
 * the part the user taps. initView only builds an empty list; setListView must be called to load
 * the parts and attach the click handler. Tapping an unselected part marks it as the only selected
 * one and passes its position to checkVid. It then writes the list back to the singleton, closes
 * the panel and calls resetVideoDownShow on the player view.
 */
package com.quamemex.fq.video.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.video.adapter.LiveVideoAdapter;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.List;

/**
 * 视频切换
 */
public class LiveSwitchItemPopupWindow extends PopupWindow {

    private Context context;
    private AliVodPlayerView aliVodPlayerView;
    private RecyclerView listView;
    private LiveVideoAdapter listAdapter;

    public LiveSwitchItemPopupWindow(Context ctx, AliVodPlayerView aliVodPlayerView) {
        super(ctx);
        this.context = ctx;
        this.aliVodPlayerView = aliVodPlayerView;

        initView();
    }

    public void initView() {
        this.setOutsideTouchable(true);

        this.setWidth(DensityUtil.dip2px(context, 254));
        this.setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        this.setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        relativeLayout.setAlpha(0.85f);

        listView = new RecyclerView(context);

        // The list takes the full height, less the 10dp top and bottom margins below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, DisplayUtil.dip2px(10), 0, DisplayUtil.dip2px(10));
        relativeLayout.addView(listView, params);


        listView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new LiveVideoAdapter();
        listView.setAdapter(listAdapter);

        this.setContentView(relativeLayout);
    }


    /**
     * Reloads the data on every call and replaces any previous click listener.
     */
    public void setListView() {

        List<VideoBean.Parts> videoBeans = LivePlayerUtils.getInstance().getVideoVOBeans();

        listAdapter.setNewData(videoBeans);


        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VideoBean.Parts> data = listAdapter.getData();
                // Tapping the part that is already selected does nothing and keeps the panel open.
                if (data.get(position).isSelect()) {
                    return;
                }

                // Single selection: every flag is cleared, then the tapped part is marked.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);

                }
                data.get(position).setSelect(true);

                // The flags are updated before this call, so the list handed to both setters below
                // carries the new selection.
                LivePlayerUtils.getInstance().checkVid(position, null);
                LivePlayerUtils.getInstance().setVideoVOBeans(data);

                LivePlayerUtils.getInstance().setObservableVideoVOBeans(data);

                // The panel closes only after the singleton has been updated.
                dismiss();

                aliVodPlayerView.resetVideoDownShow();


            }
        });
    }

}
