/*
 * Shows the settings screen. The header is built from the stored user profile, and the screen also
 * lists cache size, video and audio definitions and the 4G playback toggle. Clicks route to other
 * screens through ARouterUtils; most routes first pass the AppUtils.checkLogin gate. When
 * Config.isLoadDataAgainMy is set, onResume schedules a delayed rerun of initView with isChange
 * set. That rerun marks the stored profile with update index 1 and saves it. Picker selections
 * come back through onSelectItem, which stores the matching definition in VideoUtils and refreshes
 * both labels.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.PickSelectBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.common.Config;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.DataClearManager;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.PickViewUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;
import com.quamemex.fq.widget.NiceImageView;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class SettingFragment extends BaseFragment implements PickViewUtils.OnSingleItemSelectListener<PickSelectBean>{

	@BindView(R.id.title)
	TitleView title;

	@BindView(R.id.tv_my_tag)
	TextView tvMyTag;
	@BindView(R.id.play_setting)
	LinearLayout playSetting;
	@BindView(R.id.setting_audio)
	LinearLayout settingAudio;
	@BindView(R.id.setting_cache)
	LinearLayout settingCache;
	@BindView(R.id.setting_about)
	LinearLayout settingAboutIcon;
	@BindView(R.id.setting_safe_account)
	LinearLayout settingSafeAccount;
	@BindView(R.id.setting_suggest)
	LinearLayout settingSuggest;
	@BindView(R.id.tv_cache)
	TextView tvCache;
	@BindView(R.id.iv_video_play_status)
	ImageView ivVideoNet; //4G视频播放状态
	@BindView(R.id.ll_header_top)
	LinearLayout llHeaderTop;

	@BindView(R.id.iv_header)
	NiceImageView ivHeader;
	@BindView(R.id.tv_iv_name)
	TextView ivName;
	@BindView(R.id.setting_address)
	LinearLayout settingAddress;           //地址管理

	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_video_type)
	TextView tvVideoType;
	@BindView(R.id.tv_music_type)
	TextView tvMusicType;

	/**
	 * Used only for the delayed refresh scheduled in onResume; its pending work is removed in
	 * onDestroy.
	 */
	private Handler mHandler = new Handler();
	public static SettingFragment newInstance() {
		return new SettingFragment();
	}

	/**
	 * Set only by the delayed refresh and consumed once by the next logged-in initView run.
	 */
	private boolean isChange=false;
	@Override
	public void initView(View view) {

		if (AppUtils.isLogin()){
			UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
			ivHeader.setVisibility(View.VISIBLE);
			ivName.setVisibility(View.GONE);
			// Precedence for the picture: avatar URL, then headImgUrl, then a single-letter badge.
			if (!TextUtils.isEmpty(userInfoBean.getAvatar())){
				GlideUtils.loadAvatarImage(userInfoBean.getAvatar(),ivHeader);
			}else if (!TextUtils.isEmpty(userInfoBean.getHeadImgUrl())){
				GlideUtils.loadAvatarImage(userInfoBean.getHeadImgUrl(),ivHeader);
			}else {
				ivHeader.setVisibility(View.INVISIBLE);
				ivName.setVisibility(View.VISIBLE);
				String mobile;

				// Without a name the badge shows the last digit of the mobile: "5550123" gives
				// "3". With a name it shows the first character: "Li" gives "L".
				if (TextUtils.isEmpty(userInfoBean.getName())){
					mobile = userInfoBean.getMobile();
					ivName.setText(mobile.substring(mobile.length()-1,mobile.length()));
				}else {
					mobile = userInfoBean.getName();
					ivName.setText(mobile.substring(0,1));
				}

				// The badge background is looked up from the mobile number, even when the letter
				// came from the name.
				int defaultDrawableHash = AppUtils.getmInstance().getHeadDefaultDrawableHash(userInfoBean.getMobile());
				ivName.setBackgroundDrawable(getResources().getDrawable(defaultDrawableHash));
			}

			// Runs only on the refresh pass; it writes update index 1 into the profile and saves
			// it back through AppUtils.
			if (isChange){
				userInfoBean.setUpDateIndex(1);
				isChange=false;
				AppUtils.setUserInfoBean(userInfoBean);
			}

			if (!TextUtils.isEmpty(userInfoBean.getNickName())){
				tvName.setText(userInfoBean.getNickName());
			}else {
				tvName.setText("用户 ");
			}

			tvName.setTextColor(getResources().getColor(R.color.color_333333));
			// The cache size is recomputed on each initView run and again after a successful
			// clear.
			tvCache.setText(DataClearManager.getTotalCacheSize(getActivity()));
			UserInfoBean.ExtInfoBean extInfoBean = userInfoBean.getExt();
			// A profile without extension info has no description to show.
			String description = extInfoBean==null ? null : extInfoBean.getDescription();
			if (!TextUtils.isEmpty(description)){
				tvMyTag.setText(description);
				tvMyTag.setVisibility(View.VISIBLE);
			}else {
				tvMyTag.setVisibility(View.GONE);
			}
		}else {
			tvName.setText("请登录账号");
			tvName.setTextColor(getResources().getColor(R.color.color_999999));
			tvMyTag.setVisibility(View.GONE);
		}
		// The definition labels and the 4G toggle are filled whether or not a user is logged in.
		setVideoMode();
		ivVideoNet.setSelected(VideoUtils.getInstance().getCan4GPlay());
	}

	private void setVideoMode() {
		// getDefinition can return null for a stored value; the label then keeps its current text.
		EAliVodVideoDefinition definition = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getEAliVodVideoDefinition());
		if (definition!=null) {
			tvVideoType.setText(definition.getDesc());
		}
		EAliVodMusicDefinition musicDefinition = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getEAliVodMusicDefinition());
		if (musicDefinition!=null) {
			tvMusicType.setText(musicDefinition.getDesc());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Config.isLoadDataAgainMy){
			// refresh the user info after a 1 second delay
			mHandler.postDelayed(new Runnable() {
				@Override public void run() {
					isChange=true;
					initView(null);
				}
			},1000);
			// The flag is reset at once, so each time it is set yields one delayed refresh.
			Config.isLoadDataAgainMy=false;
		}
	}

	@Override
	protected TitleView getTitle()
	{
		return title;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_setting;
	}

	@Override
	protected void getBundle(Bundle bundle) {

	}

	@OnClick({
			R.id.iv_video_play_status,R.id.setting_about,R.id.setting_address,R.id.ll_header_top,
			R.id.setting_safe_account,R.id.setting_suggest,R.id.play_setting,R.id.setting_audio,R.id.setting_cache,R.id.setting_my_bank
	})
	public void onViewClicked(View view) {
		// Rapid repeat clicks are ignored for every row.
		if (isFastClick()) {
			return;
		}

		switch (view.getId()) {

			case R.id.iv_video_play_status:
				ivVideoNet.setSelected(!ivVideoNet.isSelected());
				VideoUtils.getInstance().setCan4GPlay(ivVideoNet.isSelected());
				break;
			case R.id.ll_header_top:
				// When checkLogin returns true the handler returns without navigating. Each
				// login-gated row uses the same check.
				if (AppUtils.checkLogin()){
					return;
				}
				ARouterUtils.gotoCommonActivity(getActivity(), 1002, 2011);
				break;
			case R.id.setting_about:
				ARouterUtils.gotoCommonActivity(getActivity(), 1004, 0);
				break;
			case R.id.setting_safe_account:  //账号与安全
				if (AppUtils.checkLogin()){
					return;
				}
				ARouterUtils.gotoCommonActivity(getActivity(), 1003, 0);
				break;
			case R.id.setting_suggest:      //建议
				if (AppUtils.checkLogin()){
					return;
				}
				ARouterUtils.gotoCommonActivity(getActivity(), 1019, 0);
				break;
			case R.id.setting_address:      //地址管理
				if (AppUtils.checkLogin()){
					return;
				}
				ARouterUtils.gotoAddressActivity(getActivity(),0,0);
				break;
			case R.id.play_setting:      // 分辨率设置
				// Picker type 1 is video and 2 is audio. onSelectItem reads this type back from
				// the chosen bean to pick its branch.
				PickViewUtils.getInstance().showVideoPicker(getContext(),1,this,null);
				break;
			case R.id.setting_audio:      // 音频设置
				PickViewUtils.getInstance().showVideoPicker(getContext(),2,this,null);
				break;
			case R.id.setting_cache:      //清除缓存
				// The toast and the new size appear only when clearAllCache reports success.
				if (DataClearManager.clearAllCache(getActivity())){
					ToastUtils.show("清除缓存成功");
					tvCache.setText(DataClearManager.getTotalCacheSize(getActivity()));
				}
				break;
			case R.id.setting_my_bank://银行卡
				if (AppUtils.checkLogin()){
					return;
				}
				// An unverified user gets a dialog offering verification instead of the bank card
				// screen.
				if (AppUtils.isApprove()){
					ARouterUtils.gotoMyBankCardActivity(getActivity(),0,2016);
				}else {
					showDialog();
				}
				break;
		}
	}

	private void showDialog() {
		new ConfirmDialog(getActivity())
				.setTitle("实名认证").setBtLeft("暂不认证")
				.setBtRight("去认证").setContent("您还没有实名认证,是否现在进行认证?")
				.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
					@Override
					public void onConfirmClick() {
						ARouterUtils.gotoCommonActivity(getActivity(),1008,2,2011);
					}

					@Override
					public void onCancelClick() {

					}
				}).show();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// A refresh still pending would run on the unbound views of a detached fragment.
		mHandler.removeCallbacksAndMessages(null);
		// After this the handler is gone, so nothing may post to it once the fragment is
		// destroyed.
		mHandler=null;
	}

	@Override
	public void onSelectItem(PickSelectBean bean) {
		int type = bean.getType();
		if (type==1){
			// The choice is matched by its description text. A definition whose getDesc equals
			// bean.getDesc is stored, and a description with no match leaves the setting
			// unchanged.
			for (EAliVodVideoDefinition definition : EAliVodVideoDefinition.values()) {
				if (TextUtils.equals(definition.getDesc(),bean.getDesc())){
					VideoUtils.getInstance().setEAliVodVideoDefinition(definition.getDefinition());
				}
			}
		}else {
			for (EAliVodMusicDefinition definition : EAliVodMusicDefinition.values()) {
				if (TextUtils.equals(definition.getDesc(),bean.getDesc())){
					VideoUtils.getInstance().setEAliVodMusicDefinition(definition.getDefinition());
				}
			}
		}

		// Rereads the stored definitions, so the labels show what was actually saved.
		setVideoMode();
	}
}
