/*
 * Shows a side panel listing the playback definitions (quality levels) of the full-screen player,
 * highest index first, with the entry that matches the player config drawn in a highlight colour.
 * setDefinition must be called before the panel is used, because the list has no adapter until
 * then and the click handler casts the adapter to Adapter. Tapping an entry other than the current
 * one passes the chosen model to the control view's showCenterDefinitionLayout and closes the
 * panel. Tapping the current entry does nothing.
 */
package com.quamemex.fq.video.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamemex.fq.video.model.AliVodDefinitionModel;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.view.AliVodFullScreenControlView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AliVodLoadingPopupWindow extends PopupWindow {

    /**
     * 上下文对象
     */
    private Context context;

    private AliVodFullScreenControlView aliVodFullScreenControlView;

    /**
     * 画质列表
     */
    private ListView listView;

    private AliVodDefinitionModel currentDefinition;

    public AliVodLoadingPopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);

        this.context = context;

        this.aliVodFullScreenControlView = aliVodFullScreenControlView;

        initView();
    }

    public void initView() {
        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(context, 254));
        // The context is cast to Activity to read the display metrics, so it must be an Activity
        // or this line throws ClassCastException.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);
        setBackgroundDrawable(null);

        RelativeLayout contentView = new RelativeLayout(context);
        // Alpha 0x80 gives a half-transparent black backdrop behind the centred list. The list
        // rows stay fully opaque.
        contentView.setBackgroundColor(Color.parseColor("#80000000"));

        listView = new ListView(context);
        listView.setDivider(null);
        RelativeLayout.LayoutParams listViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.addView(listView, listViewLayoutParams);

        setContentView(contentView);
        initListener();
    }

    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes the adapter's sorted list, not the caller's original order, so
                // the model is read from adapter.definitionModels rather than from the list passed
                // to setDefinition.
                Adapter adapter = (Adapter) listView.getAdapter();
                AliVodDefinitionModel aliVodDefinitionModel = adapter.definitionModels.get(position);

                /** 如果是当前画质，直接返回 */
                if (aliVodDefinitionModel.isEquals(aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
                    return;
                }

                // The panel does not switch the definition itself. The control view receives the
                // chosen model and decides what to show and play.
                aliVodFullScreenControlView.showCenterDefinitionLayout(aliVodDefinitionModel);

                dismiss();
            }
        });
    }

    /**
     * Each call replaces the adapter. The Adapter constructor sorts the given list in place, so
     * the caller's list is reordered as well.
     */
    public void setDefinition(List<AliVodDefinitionModel> definitions) {
        listView.setAdapter(new Adapter(definitions));
    }

    public AliVodDefinitionModel getCurrentDefinition() {
        return currentDefinition;
    }

    public void setCurrentDefinition(AliVodDefinitionModel currentDefinition) {
        this.currentDefinition = currentDefinition;
    }

    /**
     * Rows are rebuilt on every getView call. convertView is never reused, so each row reads the
     * player's current definition afresh when it is drawn.
     */
    public class Adapter extends BaseAdapter {

        private List<AliVodDefinitionModel> definitionModels;

        public Adapter(List<AliVodDefinitionModel> definitionModels) {
            // Sorts by descending index. For video definitions with indices 1 and 3, compare(1, 3)
            // returns 3 - 1 = 2, so index 3 comes first. A pair that does not share a non-null
            // video or a non-null music definition compares as 0, and the stable sort keeps that
            // pair's existing order.
            Collections.sort(definitionModels, new Comparator<AliVodDefinitionModel>() {
                @Override
                public int compare(AliVodDefinitionModel o1, AliVodDefinitionModel o2) {

                    if (o1.getAliVodVideoDefinition() != null && o2.getAliVodVideoDefinition() != null) {
                        return o2.getAliVodVideoDefinition().getIndex() - o1.getAliVodVideoDefinition().getIndex();
                    } else if (o1.getAliVodMusicDefinition() != null && o2.getAliVodMusicDefinition() != null) {
                        return o2.getAliVodMusicDefinition().getIndex() - o1.getAliVodMusicDefinition().getIndex();
                    }

                    return 0;
                }
            });
            this.definitionModels = definitionModels;
        }

        @Override
        public int getCount() {
            return definitionModels.size();
        }

        @Override
        public Object getItem(int position) {
            return definitionModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0. The click listener works from the position only, so ids are
            // never read.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RelativeLayout contentView = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context, 15);
            contentView.setPadding(0, padding, 0, padding);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            AliVodDefinitionModel aliVodDefinitionModel = definitionModels.get(position);
            textView.setText(aliVodDefinitionModel.getDefinitionDesc());

            // The same isEquals check as the click handler. The active definition is drawn in red
            // and all others in white.
            if (aliVodDefinitionModel.isEquals(aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
                textView.setTextColor(Color.parseColor("#E9425A"));
            } else {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }

            textViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            contentView.addView(textView, textViewLayoutParams);

            return contentView;
        }
    }
}
