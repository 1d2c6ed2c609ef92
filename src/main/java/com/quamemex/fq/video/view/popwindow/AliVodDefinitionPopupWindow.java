/*
 * Shows the available playback definitions in a popup list and asks the active control view to
 * switch to the one the user taps. Exactly one of the two control views is expected to be
 * non-null: a non-null mini view selects the mini layout and click target, otherwise the
 * full-screen view is used. setDefinition must run before any tap, because the click handler reads
 * the list back from the adapter it installs. The row for the definition already in the player
 * config is drawn in the accent colour, and tapping it does nothing.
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
import com.quamemex.fq.video.view.AliVodMiniScreenControlView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AliVodDefinitionPopupWindow extends PopupWindow{
	private Context context;
	private ListView listView;
	
	/**
	 * Only one of these is used: the mini view when it is non-null, otherwise the full-screen
	 * view, in sizing, click handling and row colouring alike.
	 */
	private AliVodFullScreenControlView aliVodFullScreenControlView;
	private AliVodMiniScreenControlView aliVodMiniScreenControlView;
	
	public AliVodDefinitionPopupWindow(Context context,AliVodFullScreenControlView aliVodFullScreenControlView,AliVodMiniScreenControlView aliVodMiniScreenControlView) {
		super(context);
		this.context = context;
		this.aliVodFullScreenControlView = aliVodFullScreenControlView;
		this.aliVodMiniScreenControlView = aliVodMiniScreenControlView;
		initView();
	}
	
	public void initView() {
		setOutsideTouchable(true);
		
		// The mini layout gets a fixed 180x240 dp box, while full screen uses a 254 dp wide panel
		// as tall as the display's pixel width.
		if(aliVodMiniScreenControlView!=null) {
			setHeight(DensityUtil.dip2px(context, 240));
			setWidth(DensityUtil.dip2px(context, 180));
		}else {
			// The Activity cast means the context must be an Activity whenever no mini view is
			// given.
			setHeight(DensityUtil.getDisplayMetrics((Activity)context).widthPixels);
			setWidth(DensityUtil.dip2px(context, 254));
		}
		
		setBackgroundDrawable(null);
		RelativeLayout layout = new RelativeLayout(context);
		layout.setBackgroundColor(Color.parseColor("#000000"));
		// The alpha applies to the whole container, list included, so the text is drawn at 85%
		// opacity as well.
		layout.setAlpha(0.85f);
		listView = new ListView(context);
		listView.setDivider(null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(listView,params);
		setContentView(layout);
		
		// The list view must exist before the listener is attached, so this call has to stay after
		// the view setup above.
		initListener();
	}

	public void initListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This relies on the adapter installed by setDefinition; a tap before that call
				// would find no adapter.
				AliVodDefinitionModel model = ((Adapter)listView.getAdapter()).definitionModels.get(position);
				if(aliVodMiniScreenControlView==null) {
					if(model.isEquals(aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
						// Returning here skips dismiss(), so tapping the current definition leaves
						// the popup open.
						return;
					}else {
						aliVodFullScreenControlView.showCenterDefinitionLayout(model);
					}
				}else {
					if(model.isEquals(aliVodMiniScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
						return;
					}else {
						aliVodMiniScreenControlView.showCenterDefinitionLayout(model);
					}
				}
				// The popup closes only after a different definition has been handed to the
				// control view.
				dismiss();
			}
		});
	}
	
	
	/**
	 * A new adapter is built on every call, and the given list is sorted in place.
	 */
	public void setDefinition(List<AliVodDefinitionModel> list) {
		listView.setAdapter(new Adapter(list));
	}

	public class Adapter extends BaseAdapter
	{
		private List<AliVodDefinitionModel> definitionModels;

		public Adapter(List<AliVodDefinitionModel> definitionModels)
		{
			/**
			 * 排下序
			 */
			Collections.sort(definitionModels, new Comparator<AliVodDefinitionModel>() {
				@Override
				public int compare(AliVodDefinitionModel pre, AliVodDefinitionModel then) {
					if(pre.getAliVodVideoDefinition()!=null && then.getAliVodVideoDefinition()!=null) {
						return then.getAliVodVideoDefinition().getIndex() - pre.getAliVodVideoDefinition().getIndex();
					}else if(pre.getAliVodMusicDefinition()!=null && then.getAliVodMusicDefinition()!=null){
						return then.getAliVodMusicDefinition().getIndex() - pre.getAliVodMusicDefinition().getIndex();
					}
					// A video model compared with a music model, or any pair with missing
					// definitions, counts as equal, so such pairs keep no defined order.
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
			// Every row reports id 0, so the click handler works only from the position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds a fresh row and ignores convertView.
			RelativeLayout layout = new RelativeLayout(context);
			int p = DensityUtil.dip2px(context, 15);
			layout.setPadding(0, p, 0, p);
			TextView textView = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			AliVodDefinitionModel model = definitionModels.get(position);
			textView.setText(model.getDefinitionDesc());
			
			// The highlight compares against the config of the same control view the click handler
			// uses.
			if(aliVodMiniScreenControlView==null) {
				if(model.isEquals(aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
					textView.setTextColor(Color.parseColor("#E9425A"));
				}else {
					textView.setTextColor(Color.WHITE);
				}
			}else {
				if(model.isEquals(aliVodMiniScreenControlView.getAliVodPlayerView().getPlayerConfig().getAliVodDefinitionModel())) {
					textView.setTextColor(Color.parseColor("#E9425A"));
				}else {
					textView.setTextColor(Color.WHITE);
				}
			}
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(textView,params);
			return layout;
		}
	}
}
