/*
 * Builds the full-screen "more" menu as an overlay that fills its parent, with three centred rows:
 * action tiles (download, audio, loop, timer, scale), playback speeds, and two share tiles. Each
 * tile gets an OnItemClick carrying a string id, and the click routes that id to the matching
 * AliVodPlayerView control call and then dismisses the menu. Loop is the one exception: it toggles
 * and redraws in place without closing. Tapping the dark background also dismisses. show()
 * re-reads the player config to redraw the speed, audio, timer, scale and loop state before
 * displaying, so it should be used instead of showing the window directly.
 */
package com.quamemex.fq.video.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.enums.EAliVodSpeed;
import com.quamemex.fq.video.enums.EAliVodTimer;
import com.quamemex.fq.video.model.AliVodPlayerConfig;
import com.quamemex.fq.video.utils.DensityUtil;
import com.quamemex.fq.video.utils.TimeFormater;
import com.quamemex.fq.video.view.AliVodFullScreenControlView;
import com.quamemex.fq.video.view.AliVodImageTextView;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AliVodFullScreenMorePopupWindow extends PopupWindow {

	private Context context;
	private RelativeLayout layout;
	private AliVodFullScreenControlView aliVodFullScreenControlView;

	public AliVodFullScreenMorePopupWindow(Context context, AliVodFullScreenControlView aliVodFullScreenControlView) {
		super(context);
		this.context = context;
		this.aliVodFullScreenControlView = aliVodFullScreenControlView;
		initView();
	}

	/**
	 * These tiles are created in initView and used later by show(), hideShare(),
	 * resetVideoDownShow() and the click handler, so those methods are only valid after
	 * construction.
	 */
	AliVodImageTextView download, music, loop, timer, scaleFit, wechatFriend, wechatSpace;
	/**
	 * These are the speed labels in EAliVodSpeed order, kept so that show() can recolour the
	 * current speed.
	 */
	List<TextView> speeds = new ArrayList<TextView>();

	public void initView() {
		setOutsideTouchable(true);
		DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics((Activity) context);
		if(displayMetrics.heightPixels>displayMetrics.widthPixels) {
			setWidth(displayMetrics.heightPixels);
			setHeight(displayMetrics.widthPixels);
		}else {
			setWidth(displayMetrics.widthPixels);
			setHeight(displayMetrics.heightPixels);
		}
		// The final size is MATCH_PARENT in both directions, so the overlay covers its parent.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(null);
		layout = new RelativeLayout(context);
		layout.setBackgroundColor(Color.parseColor("#000000"));
		// The alpha applies to the whole container and every child, so the tiles are also drawn at
		// 85% opacity.
		layout.setAlpha(0.85f);
		setContentView(layout);

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.setMargins(DisplayUtil.dip2px(0), 0, DisplayUtil.dip2px(0), 0);
		layout.addView(linearLayout, params);

		LinearLayout linearLayout3 = new LinearLayout(context);
		linearLayout3.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams linearLayout3Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout.addView(linearLayout3, linearLayout3Params);

		download = new AliVodImageTextView(context);
		// The download tile starts hidden; because a GONE view takes no space in a LinearLayout,
		// the four visible tiles split the row.
		download.setVisibility(View.GONE);
		// Status codes 0 to 3 map to idle, in progress, paused and done; any other value leaves
		// the tile's default text and image. This switch is repeated in resetVideoDownShow.
		int fileDownStatus = VideoPlayerUtils.getInstance().getFileDownStatus();
		switch (fileDownStatus) {
		case 0:
			download.setText("下载");
			download.setTextColor(Color.WHITE);
			download.setImage(R.drawable.alivod_more_download);
			break;
		case 1:
			download.setText("下载中");
			download.setTextColor(Color.WHITE);
			download.setImage(R.drawable.alivod_more_download);
			break;
		case 2:
			download.setText("已暂停");
			download.setTextColor(Color.WHITE);
			download.setImage(R.drawable.alivod_more_download);
			break;

		case 3:
			download.setText("已下载");
			download.setTextColor(context.getResources().getColor(R.color.color_EA425A));
			download.setImage(R.drawable.alivod_more_download_selected);
			break;
		}
		download.setImageSize(25, 28);
		download.setOnClickListener(new OnItemClick("download"));
		// A zero width with weight 1 splits the row equally, so four visible tiles each get a
		// quarter of it.
		LinearLayout.LayoutParams download_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 50));
		download_params.weight = 1;
		linearLayout3.addView(download, download_params);

		music = new AliVodImageTextView(context);
		music.setText("音频播放");
		music.setImageSize(27, 29);
		music.setImage(R.drawable.alivod_more_music);
		music.setOnClickListener(new OnItemClick("music"));
		LinearLayout.LayoutParams music_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 50));
		music_params.weight = 1;
		linearLayout3.addView(music, music_params);

		loop = new AliVodImageTextView(context);
		loop.setText("顺序播放");
		loop.setImageSize(25, 28);
		loop.setImage(R.drawable.alivod_more_order);
		loop.setOnClickListener(new OnItemClick("loop"));
		LinearLayout.LayoutParams loop_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 50));
		loop_params.weight = 1;
		linearLayout3.addView(loop, loop_params);

		timer = new AliVodImageTextView(context);
		timer.setText("定时关闭");
		timer.setImageSize(28, 28);
		timer.setImage(R.drawable.alivod_more_timer);
		timer.setOnClickListener(new OnItemClick("timer"));
		LinearLayout.LayoutParams timer_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 50));
		timer_params.weight = 1;
		linearLayout3.addView(timer, timer_params);

		scaleFit = new AliVodImageTextView(context);
		scaleFit.setText("全屏观影");
		scaleFit.setImageSize(24, 24);
		scaleFit.setImage(R.drawable.alivod_more_scale_fit);
		scaleFit.setOnClickListener(new OnItemClick("scaleFit"));
		LinearLayout.LayoutParams scaleFit_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 0),
				DensityUtil.dip2px(context, 50));
		scaleFit_params.weight = 1;
		linearLayout3.addView(scaleFit, scaleFit_params);

		LinearLayout linearLayout2 = new LinearLayout(context);
		LinearLayout.LayoutParams linearLayout2Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout2Params.topMargin = DensityUtil.dip2px(context, 56);
		linearLayout.addView(linearLayout2, linearLayout2Params);
		linearLayout2.setGravity(Gravity.CENTER);

		// This speed tile has no click listener and only labels the row.
		AliVodImageTextView imageTextView = new AliVodImageTextView(context);
		imageTextView.setText("播放速度");
		imageTextView.setImageSize(24, 25);
		imageTextView.setImage(R.drawable.alivod_more_speed);
		LinearLayout.LayoutParams imageTextView_params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 50),
				DensityUtil.dip2px(context, 50));
		imageTextView_params.weight = 1;
		linearLayout2.addView(imageTextView, imageTextView_params);

		for (EAliVodSpeed speed : EAliVodSpeed.values()) {
			TextView textView = new TextView(context);
			textView.setText(speed.getDesc());
			textView.setTextSize(22);
			textView.setTextColor(Color.WHITE);
			// The speed's float value is encoded into the id, for example "speed:" plus 1.5 gives
			// "speed:1.5". OnItemClick parses it back to look up the enum.
			textView.setOnClickListener(new OnItemClick("speed:" + speed.getSpeed()));
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Weight 1 on wrap-content labels spreads the spare row width evenly between the
			// speeds.
			params2.weight = 1;
			linearLayout2.addView(textView, params2);
			speeds.add(textView);
		}

		LinearLayout linearLayout4 = new LinearLayout(context);
		linearLayout4.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams linearLayout4Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout4Params.topMargin = DensityUtil.dip2px(context, 56);
		linearLayout.addView(linearLayout4, linearLayout4Params);

		wechatFriend = new AliVodImageTextView(context);
		wechatFriend.setText("微信好友");
		wechatFriend.setImageSize(46, 46);
		wechatFriend.setImage(R.drawable.alivod_more_wechat_friend);
		wechatFriend.setOnClickListener(new OnItemClick("wechatFriend"));
		LinearLayout.LayoutParams wechatFriend_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout4.addView(wechatFriend, wechatFriend_params);

		wechatSpace = new AliVodImageTextView(context);
		wechatSpace.setText("朋友圈");
		wechatSpace.setImage(R.drawable.alivod_more_wechat_space);
		wechatSpace.setImageSize(46, 46);
		wechatSpace.setOnClickListener(new OnItemClick("wechatSpace"));
		LinearLayout.LayoutParams wechatSpace_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 101 dp left margin separates the two share tiles in the centred row.
		wechatSpace_params.leftMargin = DensityUtil.dip2px(context, 101);
		linearLayout4.addView(wechatSpace, wechatSpace_params);
		initListener();
	}
	
	/**
	 * This hides only the two share tiles; their row keeps its 56 dp top margin.
	 */
	public void hideShare() {
		wechatFriend.setVisibility(View.GONE);
		wechatSpace.setVisibility(View.GONE);
	}
	
	/**
	 * Call this when the download status changes while the menu exists, so the tile matches the
	 * current status.
	 */
	public void resetVideoDownShow() {
		int fileDownStatus = VideoPlayerUtils.getInstance().getFileDownStatus();
		switch (fileDownStatus) {
		case 0:
			download.setText("下载");
			download.setTextColor(Color.WHITE);
			download.setImage(R.drawable.alivod_more_download);
			break;
		case 1:
			download.setText("下载中");
			download.setTextColor(Color.WHITE);
			download.setImage(R.drawable.alivod_more_download);
			break;
		case 2:
			download.setText("已暂停");
			download.setTextColor(Color.WHITE);
			download.setImage(R.drawable.alivod_more_download);
			break;

		case 3:
			download.setText("已下载");
			download.setTextColor(context.getResources().getColor(R.color.color_EA425A));
			download.setImage(R.drawable.alivod_more_download_selected);
			break;
		}
	}
	
	/**
	 * This exposes the download tile to outside code, which can change it directly.
	 */
	public AliVodImageTextView getDownLoadBtn() {
		return download;
	}

	public void initListener() {
		// A tap on the background closes the menu. Taps on tiles are handled by their own
		// listeners.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * This redraws the loop tile from the config and sends an analytics event on every call,
	 * including each time show() runs.
	 */
	private void switchLoopView() {
		if (aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig().isLoop()) {
			loop.setText("循环播放");
			loop.getTextView().setTextColor(Color.parseColor("#E9425A"));
			loop.setImage(R.drawable.alivod_more_loop);
			GsManager.getInstance().onEvent("视频播放器-循环播放",null);
		} else {
			loop.setText("顺序播放");
			loop.getTextView().setTextColor(Color.WHITE);
			loop.setImage(R.drawable.alivod_more_order);
			GsManager.getInstance().onEvent("视频播放器-顺序播放",null);
		}
	}

	public void show() {
		AliVodPlayerConfig playerConfig = aliVodFullScreenControlView.getAliVodPlayerView().getPlayerConfig();
		for (TextView view : speeds) {
			// Speeds are matched by label text, so two speeds sharing a description would both be
			// highlighted.
			if (view.getText().equals(playerConfig.getAliVodSpeed().getDesc())) {
				view.setTextColor(Color.parseColor("#E9425A"));
			} else {
				view.setTextColor(Color.WHITE);
			}
		}
		if (playerConfig.isMusic()) {
			music.setImage(R.drawable.alivod_more_music_seleted);
		} else {
			music.setImage(R.drawable.alivod_more_music);
		}
		// Any timer other than CANCEL shows its description and a selected icon, and logs an
		// analytics event each time the menu opens.
		if (playerConfig.getAliVodTimer() != EAliVodTimer.CANCEL) {
			timer.setText(playerConfig.getAliVodTimer().getDesc());
			timer.setImage(R.drawable.alivod_more_timer_selected);
			GsManager.getInstance().onEvent("视频播放器-定时关闭",null);
		} else {
			timer.setText("定时关闭");
			timer.setImage(R.drawable.alivod_more_timer);
		}
		if (playerConfig.isScaleFit()) {
			scaleFit.setImage(R.drawable.alivod_btn_miniscreen);
			scaleFit.setText("正常比例");
		} else {
			scaleFit.setImage(R.drawable.alivod_btn_fullscreen);
			scaleFit.setText("全屏播放");
		}
		switchLoopView();
		// Gravity.LEFT with zero offsets puts the full-size overlay at the left edge of the
		// control view's window.
		showAtLocation(aliVodFullScreenControlView, Gravity.LEFT, 0, 0);
	}

	/**
	 * 定时关闭倒计时变化
	 */
	public void onAliVodPlayerTimerChange(int second) {
		// Seconds are converted to milliseconds as a long before formatting, for example 90
		// becomes 90000 ms.
		this.timer.setText(TimeFormater.formatMs(second * 1000L));
	}

	/**
	 * Each tile shares this handler type; the id chosen at creation selects the branch in onClick.
	 */
	public class OnItemClick implements View.OnClickListener {
		private String id;

		public OnItemClick(String id) {
			this.id = id;
		}

		@Override
		public void onClick(View v) {
			AliVodPlayerView aliVodPlayerView = aliVodFullScreenControlView.getAliVodPlayerView();
			if (id.startsWith("speed:")) {
				try {
					// A failed parse is swallowed by the catch below, and an unknown value gives
					// null. In both cases the speed stays unchanged, but the menu still closes.
					EAliVodSpeed speed = EAliVodSpeed.getSpeed(Float.parseFloat(id.replace("speed:", "")));
					if (speed != null) {
						aliVodFullScreenControlView.getAliVodPlayerView().onControlSpeed(speed);
					}
				} catch (Exception e) {
				}
			} else if (id.equals("download")) {
				// The clicked view is passed along, so the player receives the download tile
				// itself.
				aliVodPlayerView.onControlDownload(v);
			} else if (id.equals("music")) {
				aliVodPlayerView.onControlMusic();
			} else if (id.equals("timer")) {
				aliVodPlayerView.onControlTimer();
			} else if (id.equals("loop")) {
				// The new loop value is the negation of the current config value. The tile is then
				// redrawn and the early return keeps the menu open.
				aliVodPlayerView.onControlLoop(!aliVodPlayerView.getPlayerConfig().isLoop());
				switchLoopView();
				return;
			} else if (id.equals("scaleFit")) {
				aliVodPlayerView.onControlScaletFit();
			} else if (id.equals("wechatFriend")) {
				aliVodPlayerView.onFullScreenControlShareWechatFriend();
			} else if (id.equals("wechatSpace")) {
				aliVodPlayerView.onFullScreenControlShareWechatSpace();
			}
			// Every branch except loop reaches this line, including ids that match no branch.
			dismiss();
		}
	}
}
