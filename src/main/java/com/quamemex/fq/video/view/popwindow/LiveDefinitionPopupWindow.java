/*
 * Lets the user pick a live-stream definition from a small list shown next to a control.
 * setDefinition takes the list, marks one entry as selected from the definition name saved in
 * LivePlayerUtils, and hands the list to the adapter. show hides both control bars and drops the
 * popup from an anchor. Tapping a different entry clears every other flag so that one entry stays
 * selected, saves its name, and writes that name into the footer of both the mini and the full
 * screen controls. It then forwards the position to an optional listener.
 */
package com.quamemex.fq.video.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.bean.LiveDefinitionBean;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.video.adapter.LiveDefinitionAdapter;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.utils.LivePlayerUtils;
import com.quamemex.fq.video.view.AliVodPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播切换清晰度
 */
public class LiveDefinitionPopupWindow extends PopupWindow {


    private Context context;
    private RecyclerView recyclerView;
    private LiveDefinitionAdapter liveDefinitionAdapter;

    /**
     * Starts empty and is replaced only by a non-empty list in setDefinition; the click handler
     * indexes into it.
     */
    private List<LiveDefinitionBean> definition=new ArrayList<>();

    private AliVodPlayerView aliVodPlayerView;

    /**
     * Optional; when it is null, no one is told about a selection.
     */
    private OnItemClickListener onItemClickListener;

    public LiveDefinitionPopupWindow(Context ctx, AliVodPlayerView aliVodPlayerView) {

        this.context = ctx;
        this.aliVodPlayerView = aliVodPlayerView;

        initView();
    }

    public void initView() {
        this.setOutsideTouchable(true);

        // The popup is 150dp tall by 70dp wide; show uses the same 150dp as its vertical offset.
        this.setHeight(DensityUtil.dip2px(context, 150));
        this.setWidth(DensityUtil.dip2px(context, 70));

        this.setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#80000000"));

        recyclerView = new RecyclerView(context);
        liveDefinitionAdapter = new LiveDefinitionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(liveDefinitionAdapter);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        relativeLayout.addView(recyclerView, params);

        this.setContentView(relativeLayout);


        initListener();
    }

    public void initListener() {
        liveDefinitionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is dismissed before the check, so tapping the current definition still
                // closes it.
                dismiss();

                if (definition.get(position).isSelect()) {
                    return;
                }
                // Every flag is cleared first so that only the tapped entry ends up marked.
                for (int i = 0; i < definition.size(); i++) {
                    definition.get(i).setSelect(false);
                }
                definition.get(position).setSelect(true);

                //保存选中的清晰度
                LivePlayerUtils.setLivePlaySetting(definition.get(position).getName());

                // Both control views get the new name, so it shows in either screen mode.
                aliVodPlayerView.miniScreenControlView.showToolsAnimation();
                aliVodPlayerView.miniScreenControlView.setFooterTvDefinition(definition.get(position).getName());

                aliVodPlayerView.fullScreenControlView.showToolsAnimation();
                aliVodPlayerView.fullScreenControlView.setFooterTvDefinition(definition.get(position).getName());

                // Redraws the rows so the changed selection flags appear.
                liveDefinitionAdapter.notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.ItemClick(position);
                }
            }
        });

    }

    public void setDefinition(List<LiveDefinitionBean> definition) {
        // Null or empty input leaves the current list and selection untouched.
        if (definition == null || definition.size() == 0) {
            return;
        }
        this.definition = definition;

        String liveCurrentDefinition = LivePlayerUtils.getLivePlaySetting();

        // Each of the three named settings picks index 1, 2 or 3, and any other stored value
        // selects index 0. Once one of those names has been saved, the list therefore needs at
        // least four entries. Flags already set on the passed list are not cleared here.
        switch (liveCurrentDefinition) {
            case "标清":
                definition.get(1).setSelect(true);
                break;
            case "高清":
                definition.get(2).setSelect(true);
                break;
            case "超清":
                definition.get(3).setSelect(true);
                break;
            default:
                definition.get(0).setSelect(true);
                break;
        }
        liveDefinitionAdapter.setNewData(definition);

    }

    public void show(View anchor) {
        aliVodPlayerView.miniScreenControlView.hideToolsAnimation();
        aliVodPlayerView.fullScreenControlView.hideToolsAnimation();

        // The x offset moves the popup 50 pixels to the left. Outside full screen, the y offset of
        // minus 150dp (the popup's own height) lifts it so it ends level with the anchor's bottom
        // instead of hanging below it.
        showAsDropDown(anchor, -50, aliVodPlayerView.getIsFullScreen() ? 0 : -DensityUtil.dip2px(context, 150));

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
