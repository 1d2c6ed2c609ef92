/*
 * Shows a side panel listing every EAliVodTimer option for the full-screen player and applies the
 * one the user taps. The inner adapter turns each list position into a timer constant with
 * getIndex and colours the row that matches the player config's current timer red. The click
 * listener reads that same config value. A tap on the current timer leaves the panel open; any
 * other tap hands the timer to the player view's onControlTimer and closes the panel.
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

import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.view.AliVodFullScreenControlView;

public class AliVodTimerPopupWindow extends PopupWindow
{
    /**
     * Used for every view and dp conversion; it is cast to Activity when reading display metrics,
     * so it must be an Activity.
     */
    private Context context;
    /**
     * Gives access to the player view, whose config holds the current timer read by both the row
     * colouring and the click check.
     */
    private AliVodFullScreenControlView aliVodFullScreenControlView;
    private ListView listView;


    public AliVodTimerPopupWindow(Context ctx,AliVodFullScreenControlView aliVodFullScreenControlView)
    {
        super(ctx);
        this.context = ctx;
        this.aliVodFullScreenControlView = aliVodFullScreenControlView;

        initView();
    }

    /**
     * Called once from the constructor; it builds the content first and then wires the click
     * listener, which needs listView to exist.
     */
    public void initView()
    {
        this.setOutsideTouchable(true);

        // 254dp converted to pixels.
        this.setWidth(DensityUtil.dip2px(context,254));
        this.setHeight(DensityUtil.getDisplayMetrics((Activity) context).widthPixels);

        // No window drawable is set; the black layout at 85% alpha below provides the visible
        // backdrop.
        this.setBackgroundDrawable(null);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
        relativeLayout.setAlpha(0.85f);


        listView = new ListView(context);
        listView.setDivider(null);
        Adapter adapter = new Adapter();
        listView.setAdapter(adapter);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        relativeLayout.addView(listView,params);

        this.setContentView(relativeLayout);

        initListener();

    }

    public void initListener()
    {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Adapter adapter = (AliVodTimerPopupWindow.Adapter) listView.getAdapter();
                EAliVodTimer aliVodTimer = EAliVodTimer.getIndex(position);
                // Tapping the timer already in effect returns early, so nothing is reapplied and
                // the panel stays open.
                if(aliVodTimer==aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodTimer())
                {
                    return;
                }

                // The new timer is applied before the panel is dismissed.
                aliVodFullScreenControlView.getAliVodPlayerView().onControlTimer(aliVodTimer);
                dismiss();

            }
        });


    }

    public class Adapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            // One row per enum constant; rows 0 to count-1 are resolved through getIndex.
            return EAliVodTimer.values().length;
        }

        @Override
        public Object getItem(int position)
        {
            return EAliVodTimer.getIndex(position);
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0; the click handler works from position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row is built on every call, with 15dp of padding above and below the text.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            int padding = DensityUtil.dip2px(context, 15);
            relativeLayout.setPadding(0,padding,0,padding);

            TextView textView = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            EAliVodTimer aliVodTimer = EAliVodTimer.getIndex(position);
            textView.setText(aliVodTimer.getDesc());

            // CANCEL is always white, even when it is the stored timer; only the other options get
            // the red highlight when they match the config.
            if(aliVodTimer==EAliVodTimer.CANCEL)
            {
                textView.setTextColor(Color.WHITE);
            }
            else
            {
                if(aliVodTimer==aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodTimer())
                {
                    textView.setTextColor(Color.parseColor("#E9425A"));
                }
                else
                {
                    textView.setTextColor(Color.WHITE);
                }

            }

            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            relativeLayout.addView(textView,params);

            return relativeLayout;
        }




    }
}
