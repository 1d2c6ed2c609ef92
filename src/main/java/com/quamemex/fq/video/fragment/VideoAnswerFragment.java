/*
 * Runs a multiple-choice quiz in a pager. initData asks the presenter for questions by courseware,
 * course and jump time. showVideoAnswerQuestionSuccess hands the list to the adapter and plays the
 * current page's prompt audio. Taps from the adapter either toggle options A to E or, at index 5,
 * submit: the selected letters are joined with commas and compared with the bean's answer, and a
 * result dialog then calls back into ItemClick to advance or close. currentQuestion holds the
 * furthest page reached and gates the right arrow. findView must run before initListener and
 * initData, since it creates the adapter and reads videoProgressBean.
 */
package com.quamemex.fq.video.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.VideoAnswerQuestionBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.dialog.VideoAnswerSmallDialog;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.utils.MusicUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.VideoPlayerUtils;
import com.quamemex.fq.video.adapter.VideoAnswerViewPageAdapter;
import com.quamemex.fq.video.contract.VideoAnswerContract;
import com.quamemex.fq.video.presenter.VideoAnswerPresenter;
import com.quamemex.fq.widget.CustomViewPager;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoAnswerFragment extends BasePresenterFragment<VideoAnswerPresenter, VideoAnswerContract.IVideoAnswerView> implements
		VideoAnswerContract.IVideoAnswerView,OnItemClickListener {

	@BindView(R.id.vp_answer_qus)
	CustomViewPager vpAnswerQus;
	@BindView(R.id.iv_answer_left)
	ImageView ivAnswerLeft;
	@BindView(R.id.iv_answer_right)
	ImageView ivAnswerRight;
	private VideoAnswerViewPageAdapter adapter;
	private List<VideoAnswerQuestionBean> videoAnswerQuestionBeans = new ArrayList<>();
	private VideoAnswerQuestionBean videoAnswerQuestionBean;
	/**
	 * Index of the page on screen; submit, save and the dialog callbacks always act on this page's
	 * question.
	 */
	private int currentPosition = 0;
	/**
	 * Both are reused on every submit and are emptied first, so letters from a previous attempt
	 * never carry over.
	 */
	private List<String> answerList = new ArrayList<>();
	private StringBuffer sbAnswer = new StringBuffer();
	/**
	 * Highest page index ever selected; it only grows, so pages before it count as already reached
	 * and keep the right arrow enabled.
	 */
	private int currentQuestion=0;

	@Override
	protected boolean isLazyLoading() {
		return false;
	}

	/**
	 * 获取页面填充的 id
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_video_answer;
	}

	/**
	 * The jump time travels through the fragment arguments, is read back in getBundle and is sent
	 * as a string with the question request.
	 */
	public static VideoAnswerFragment newInstance(int jumpTime) {
		Bundle args = new Bundle();
		args.putInt("jumpTime", jumpTime);
		VideoAnswerFragment videoAnswerFragment = new VideoAnswerFragment();
		videoAnswerFragment.setArguments(args);
		return videoAnswerFragment;
	}

	private int jumpTime;

	@Override
	protected void getBundle(Bundle bundle) {
		super.getBundle(bundle);
		jumpTime = bundle.getInt("jumpTime");
	}

	private VideoAnswerSmallDialog wrongDialog;
	@Override
	protected void initListener() {
		adapter.setOnItemAnswerClickListener(new VideoAnswerViewPageAdapter.OnItemAnswerClickListener() {
			@Override
			public void ItemClick(int position, View... views) {
				// Works on the page at currentPosition; the position argument here is the option
				// index, not a page.
				videoAnswerQuestionBean = videoAnswerQuestionBeans.get(currentPosition);
				String videoAnswer = videoAnswerQuestionBean.getAnswer();
				String[] str = StringUtil.getVideoAnswer(videoAnswer);
				if (position != 5) {
					// single-answer questions allow only one selected option
					if(str.length<2){
						for (View view : views) {
							view.setSelected(false);
						}
					}
					// This toggles, so a second tap on a selected option clears it.
					views[position].setSelected(!views[position].isSelected());
				} else {
					// position 5 is the submit button
					answerList.clear();
					sbAnswer.delete(0,sbAnswer.length());
					// Each selected index maps to a letter. For example, options 1 and 3 selected
					// give the list [B, D] and sbAnswer "B,D", which must match getAnswer()
					// exactly, including order and commas.
					for (int i = 0; i < views.length; i++) {
						if (views[i].isSelected()) {
							switch (i) {
								case 0:
									answerList.add("A");
									break;
								case 1:
									answerList.add("B");
									break;
								case 2:
									answerList.add("C");
									break;
								case 3:
									answerList.add("D");
									break;
								case 4:
									answerList.add("E");
									break;
							}
						}
					}
					if (answerList.size() == 0) {
						showToast("请选择答案!");
						return;
					}
					for (int i = 0; i < answerList.size(); i++) {
						if(i==0){
							sbAnswer.append(answerList.get(i));
						}else {
							sbAnswer.append(",").append(answerList.get(i));
						}
					}
					// TextUtils.equals compares the StringBuffer with the answer by content, so no
					// toString call is needed.
					if (TextUtils.equals(videoAnswerQuestionBean.getAnswer(), sbAnswer)) {//回答正确
						// Unlocks the right arrow only on the furthest page reached and only when
						// a later page exists; on the last page the dialog's callback offers
						// finishing instead.
						if(currentQuestion == currentPosition&& currentQuestion<videoAnswerQuestionBeans.size()-1){
							ivAnswerRight.setSelected(true);
							ivAnswerRight.setEnabled(true);
						}
						// Setting complete to "1" before saving means a later correct answer to
						// the same question plays the plain sound and sends no record.
						if (TextUtils.equals(videoAnswerQuestionBean.getComplete(), "0")) {//首次答对，保存答题记录
							MusicUtils.getMusicUtils().starMusic(getContext(), "answer_right_gold.wav");
							videoAnswerQuestionBean.setComplete("1");
							saveVideoAnswerQuestion();
						} else {
							MusicUtils.getMusicUtils().starMusic(getContext(), "answer_right.wav");
						}
						// Each dialog is created once and reused. Type 0 is the correct-answer
						// dialog and 2 the wrong-answer one, and the listener is set again before
						// every show.
						if (rightDialog == null) {
							rightDialog = new VideoAnswerSmallDialog(getActivity(),0);
						}
						rightDialog.setOnItemClickListener(VideoAnswerFragment.this);
						rightDialog.show();
					} else {//回答错误

						if (wrongDialog == null) {
							wrongDialog = new VideoAnswerSmallDialog(getActivity(),2);
						}
						wrongDialog.setOnItemClickListener(VideoAnswerFragment.this);
						wrongDialog.show();

						MusicUtils.getMusicUtils().starMusic(getContext(), "answer_wrong.wav");
					}
				}
			}
		});
		vpAnswerQus.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				// Keeps currentQuestion as the maximum index visited so far.
				if(currentQuestion<position){
					currentQuestion=position;
				}
				if (currentPosition == 0) {
					ivAnswerLeft.setSelected(false);
					ivAnswerLeft.setEnabled(false);
				} else {
					ivAnswerLeft.setSelected(true);
					ivAnswerLeft.setEnabled(true);
				}
				// Revisiting an earlier page leaves forward navigation open. The furthest page
				// locks the right arrow until it is answered correctly and replays its prompt
				// audio.
				if(position<currentQuestion){
					ivAnswerRight.setSelected(true);
					ivAnswerRight.setEnabled(true);
					LogUtils.e("ivAnswerRight","true");

				}else {
					readQuestion(position);
					ivAnswerRight.setSelected(false);
					ivAnswerRight.setEnabled(false);
					LogUtils.e("ivAnswerRight","false");
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private VideoAnswerSmallDialog rightDialog;//答对了，进入下一题

	@Override
	public void onDismiss() {
	}

	/**
	 * Result dialogs call back here. A 0 moves to the next page, or on the last page opens dialog
	 * type 1; a 1 finishes the activity with result -1 (RESULT_OK).
	 */
	@Override
	public void ItemClick(int position) {
		if(position==0){
			if (currentPosition == videoAnswerQuestionBeans.size() - 1) {//是最后一题
				VideoAnswerSmallDialog facePayRemindDialog = new VideoAnswerSmallDialog(getActivity(),1);
				facePayRemindDialog.setOnItemClickListener(this);
				facePayRemindDialog.show();

			} else {
				vpAnswerQus.setCurrentItem(currentPosition + 1);
			}
		}else if(position==1){
			if (getActivity() != null) {
				getActivity().setResult(-1);
				getActivity().finish();
			}
		}
	}
	/**
	 * Sends a record for the current question; "finish" is added only for the last page, e.g.
	 * index 4 of a five-question list.
	 */
	public void saveVideoAnswerQuestion() {
		HashMap<String, String> map = new HashMap<>();
		map.put("coursewareId", videoProgressBean.getCoursewareId());
		map.put("courseId", videoProgressBean.getCourseId());
		map.put("questionId", videoAnswerQuestionBean.getQuestionId());
		if (currentPosition == videoAnswerQuestionBeans.size() - 1) {//是最后一题
			map.put("finish","1");
		}
		mPresenter.saveVideoAnswerQuestion(map);
	}


	@Override
	protected void initData() {
		HashMap<String, String> map = new HashMap<>();
		map.put("coursewareId", videoProgressBean.getCoursewareId());
		map.put("courseId", videoProgressBean.getCourseId());
		map.put("jumpTime", String.valueOf(jumpTime));
		mPresenter.getVideoAnswerQuestion(map);
	}

	@Override
	protected VideoAnswerPresenter createPresenter() {
		return new VideoAnswerPresenter();
	}

	@OnClick({R.id.iv_answer_left, R.id.iv_answer_right, R.id.iv_close})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_answer_left:
				isToNext(false);
				break;
			case R.id.iv_answer_right:
				isToNext(true);
				break;
			case R.id.iv_close:
				if (getActivity() != null) {
					getActivity().setResult(-1);
					getActivity().finish();
				}
				break;
		}
	}
	/**
	 * Moves one page within bounds and does nothing at either end. The page listener then updates
	 * both arrows.
	 */
	public void isToNext(boolean isNextQuestion){
		if(isNextQuestion){
			if(currentPosition<videoAnswerQuestionBeans.size()-1){
				vpAnswerQus.setCurrentItem(currentPosition + 1);
			}
		}else {
			if(currentPosition>0){
				vpAnswerQus.setCurrentItem(currentPosition - 1);
			}
		}
	}



	/**
	 * 初始化答题卡视图
	 */
	@Override
	protected void findView(View findView) {
		ivAnswerRight.setSelected(false);
		ivAnswerRight.setEnabled(false);
		ivAnswerLeft.setSelected(false);
		ivAnswerLeft.setEnabled(false);
		adapter = new VideoAnswerViewPageAdapter(getContext(), videoAnswerQuestionBeans);
		vpAnswerQus.setAdapter(adapter);
		vpAnswerQus.setCurrentItem(0);
		readQuestion(0);

		// Keeps question pages alive so that option selections survive paging away; the limit uses
		// the list size at this moment.
		vpAnswerQus.setOffscreenPageLimit(videoAnswerQuestionBeans.size());
		videoProgressBean = VideoPlayerUtils.getInstance().getVideoProgressBean();

	}
	/**
	 * Does nothing on a null or empty list. Otherwise it plays the page's prefix notice URL when
	 * that URL is non-empty. The position must be a valid index.
	 */
	public void readQuestion(int position){
		if (videoAnswerQuestionBeans == null || videoAnswerQuestionBeans.size() == 0) {
			return;
		}
		String membersOff = videoAnswerQuestionBeans.get(position).getPrefixNoticeUrl();
		if (!TextUtils.isEmpty(membersOff)) {
			MusicUtils.getMusicUtils().setMediaPlayerUrl(membersOff);
			MusicUtils.getMusicUtils().playMediaPlayer();
		}
	}

	@Override
	public void showVideoAnswerQuestionSuccess(List<VideoAnswerQuestionBean> videoAnswerQuestionBeans) {
		// Replaces the list reference, pushes it to the adapter, then plays the prompt for
		// currentPosition.
		this.videoAnswerQuestionBeans = videoAnswerQuestionBeans;
		adapter.setVideoAnswerQuestionBeans(videoAnswerQuestionBeans);
		readQuestion(currentPosition);
	}

	private VideoProgressBean videoProgressBean;
}
