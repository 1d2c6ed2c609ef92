/*
 * Shows a side panel with one row per EAliVodSpeed constant, with the player's current speed
 * highlighted. The adapter is attached during construction, so the panel is ready as soon as it is
 * created. Tapping a row maps the row position to a speed with EAliVodSpeed.getIndex, the same
 * mapping the adapter uses to draw that row. If the speed differs from the player config's speed,
 * the panel calls the player view's onControlSpeed and closes.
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

import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.view.AliVodFullScreenControlView;

public class AliVodSpeedPopupWindow extends PopupWindow {

    /**
     * 上下文对象
     */
    private Context context;

    private AliVodFullScreenControlView aliVodFullScreenControlView;

    private ListView listView;

    public AliVodSpeedPopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
        super(context);

        this.context = context;

        this.aliVodFullScreenControlView = aliVodFullScreenControlView;

        initView();
    }

    public void initView() {
        setOutsideTouchable(true);
        setWidth(DensityUtil.dip2px(context, 254));
        // The context is cast to Activity for the display metrics, so it must be an Activity or
        // this line throws ClassCastException.
        setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);
        setBackgroundDrawable(null);

        RelativeLayout contentView = new RelativeLayout(context);
        contentView.setBackgroundColor(Color.parseColor("#000000"));
        // Alpha on the content view also fades the list text to 85% opacity, not only the black
        // background.
        contentView.setAlpha(0.85f);

        listView = new ListView(context);
        listView.setDivider(null);
        RelativeLayout.LayoutParams listViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        listView.setAdapter(new Adapter());
        contentView.addView(listView, listViewLayoutParams);

        setContentView(contentView);
        initListener();
    }

    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getIndex must map each list position to the constant that the adapter drew at
                // that position. Otherwise a tap would apply a different speed from the one shown.
                EAliVodSpeed eAliVodSpeed = EAliVodSpeed.getIndex(position);

                /** 如果是当前倍速，直接返回 */
                if (null != eAliVodSpeed && eAliVodSpeed.getSpeed() == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodSpeed().getSpeed()) {
                    return;
                }
                aliVodFullScreenControlView.getAliVodPlayerView().onControlSpeed(eAliVodSpeed);

                dismiss();
            }
        });
    }

    public class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One row per enum constant. getView uses getIndex(position) without a null check, so
            // getIndex must return a constant for every position from 0 to values().length - 1.
            return EAliVodSpeed.values().length;
        }

        @Override
        public Object getItem(int position) {
            return EAliVodSpeed.getIndex(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0. The click listener uses only the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call and convertView is ignored. Each draw therefore
            // re-reads the player's current speed for the highlight.
            RelativeLayout contentView = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context, 15);
            contentView.setPadding(0, padding, 0, padding);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            EAliVodSpeed eAliVodSpeed = EAliVodSpeed.getIndex(position);
            textView.setText(eAliVodSpeed.getDesc());

            // The active speed is drawn in red and the others in white.
            if (eAliVodSpeed.getSpeed() == aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodSpeed().getSpeed()) {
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
