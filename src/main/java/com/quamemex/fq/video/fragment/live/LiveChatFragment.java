/*
 * Runs the chat panel of a live room. Outgoing text, gift and delete commands are built as
 * LiveChatBean objects and handed to EvenBusUtils.sendLiveMessage, while incoming messages enter
 * through sendChatMessage and are appended to the RecyclerView adapter. The host passes room,
 * course and recipient ids through setLiveInfo, which may run before or after initView; the ids
 * are kept in fields and forwarded to the activity-scoped LiveCarViewModel once it exists, and
 * that model's goods LiveData reveals the animated car button. An EmotionKeyboard ties the input
 * box, content area, emoji panel and emoji button together, and closeBottomAndKeyboard collapses
 * them before dialogs open.
 */
package com.quamemex.fq.video.fragment.live;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.dialog.BottomGiftDialog;
import com.quamemex.fq.dialog.LiveCarDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.KeyboardUtil;
import com.quamemex.fq.video.adapter.ChatListViewAdapter;
import com.quamemex.fq.video.viewmodel.LiveCarViewModel;
import com.quamemex.fq.widget.TitleView;
import com.lqr.emoji.EmotionKeyboard;
import com.lqr.emoji.EmotionLayout;
import com.lqr.emoji.IEmotionExtClickListener;
import com.lqr.emoji.IEmotionSelectedListener;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveChatFragment extends BaseFragment implements IEmotionSelectedListener {


    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.tv_message_send)
    TextView tvMessageSend;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.iv_wen)
    ImageView mIvWen;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivMore)
    ImageView mIvMore;
    @BindView(R.id.flEmotionView)
    FrameLayout mFlEmotionView;
    @BindView(R.id.elEmotion)
    EmotionLayout mElEmotion;
    @BindView(R.id.llMore)
    LinearLayout mLlMore;
    @BindView(R.id.tv_ontent)
    TextView tvContent;
    @BindView(R.id.ll_real)
    LinearLayout mLlRead;
    @BindView(R.id.car)
    ImageView car;

    /**
     * Created in initEmotionKeyboard; closeBottomAndKeyboard null-checks it, so it can be called
     * before that point.
     */
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Backing list passed to ChatListViewAdapter in initView; later reads and removals go through
     * chatListViewAdapter.getData().
     */
    private ArrayList<LiveChatBean> liveChatBeans = new ArrayList<>();
    private LiveCarViewModel liveCarViewModel;

    /**
     * Content view of the operation popup, inflated once together with popupWindow and reused on
     * every long press.
     */
    View view;
    private PopupWindow popupWindow;
    private ChatListViewAdapter chatListViewAdapter;
    private String liveRoomId;
    /**
     * Unread count while the page is hidden; it is reset to 0 whenever the page becomes visible or
     * a message arrives while visible.
     */
    private int notRedChatMsg = 0;
    /**
     * Starts true, so messages that arrive before the first setUserVisibleHint call are not
     * counted as unread.
     */
    private boolean isVisibleToUser = true;
    private boolean isForbidden = false;
    private String toUserId;
    private CourseInfoBean courseInfoBean;
    private String courseId;

    /**
     * bean must be non-null since its ids are read. Before initView (which assigns
     * liveCarViewModel) the ids are only kept, and initView passes them on.
     */
    public void setLiveInfo(String toUserId, String liveRoomId, String courseId, CourseInfoBean bean) {
        this.toUserId = toUserId;
        this.liveRoomId = liveRoomId;
        this.courseId = courseId;
        this.courseInfoBean = bean;
        if (liveCarViewModel == null) return;
        liveCarViewModel.initCourseId(courseInfoBean.getCourseId(), courseInfoBean.getLiveCoursewareId());
        liveCarViewModel.getGoodsInfo();
    }


    public LiveChatFragment() {
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }


    public static LiveChatFragment newInstance() {
        return new LiveChatFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping focus here keeps the input box from starting out focused when the page returns
        // to the foreground.
        mEtContent.clearFocus();
    }

    @Override
    protected void initView(View view) {
        // Scoped to the activity, so the same LiveCarViewModel instance is shared with anything
        // else in that activity; requireActivity throws if the fragment is detached.
        liveCarViewModel = new ViewModelProvider(requireActivity()).get(LiveCarViewModel.class);
        // Replays a setLiveInfo call made before the view existed; at that time liveCarViewModel
        // was still null, so only the ids were stored.
        if (courseInfoBean != null) setLiveInfo(toUserId, liveRoomId, courseId, courseInfoBean);
        // Emoji picked in the emotion layout are inserted into this input box.
        mElEmotion.attachEditText(mEtContent);
        initEmotionKeyboard();
        initListener();
        chatListViewAdapter = new ChatListViewAdapter(liveChatBeans, this);
        rvChat.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChat.setAdapter(chatListViewAdapter);
        // The keyboard's send action takes the same path as the send button; returning false
        // leaves the event to the default handling as well.
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendLiveMessage(mEtContent.getText().toString());
                }
                return false;
            }
        });

        // Only users whose stored info reports isLiveManger get the operation popup; for everyone
        // else the long press does nothing and returns false.
        chatListViewAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
                LiveChatBean liveChatBean = (LiveChatBean) chatListViewAdapter.getData().get(position);
                if (userInfoBean != null) {
                    if (userInfoBean.isLiveManger()) {
                        initPopWindow(view, liveChatBean, userInfoBean);
                    }
                }
                return false;
            }
        });

        mIvWen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panels and keyboard are closed before the ask dialog is requested through the
                // event bus.
                closeBottomAndKeyboard();
                EvenBusUtils.showAskDialog(false);
            }
        });
        tvMessageSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLiveMessage(mEtContent.getText().toString());
            }
        });


        KeyboardUtil keyboardUtil = new KeyboardUtil(getActivity());
        keyboardUtil.setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                // Scrolls to the last row so it stays above the keyboard; with 5 items this is
                // position 4, and an empty list falls back to position 0.
                rvChat.scrollToPosition(chatListViewAdapter.getItemCount() > 0 ? chatListViewAdapter.getItemCount() - 1 : 0);
            }

            @Override
            public void onKeyboardHide() {

            }
        });


        // The emitted list is not read; any emission shows the car. Because the observer is bound
        // to the view lifecycle, it is removed when the view is destroyed.
        liveCarViewModel.getLiveGoodInfoBeanLiveData().observe(getViewLifecycleOwner(),
                liveGoodInfoBeans -> {
                    car.setVisibility(View.VISIBLE);
                    RequestOptions carOption =
                            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                    Glide.with(requireActivity()).load(R.drawable.live_car_gif).apply(carOption).into(car);
                });
    }

    /**
     * Public form of the observer's body, for callers that want the car shown without a goods
     * emission.
     */
    public void showCar() {
        car.setVisibility(View.VISIBLE);
        RequestOptions carOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(requireActivity()).load(R.drawable.live_car_gif).apply(carOption).into(car);
    }

    public void sendLiveMessage(String liveMessage) {
        // TextUtils.isEmpty does not trim, so a string of only spaces passes this check and is
        // sent, although the text watcher hides the send button for such text.
        if (TextUtils.isEmpty(liveMessage)) {
            ToastUtils.show("请输入聊天内容!");
            return;
        }
        LiveChatBean liveChatBean = new LiveChatBean();
        // cmd "2" is also used for gift messages (msgType 3); msgType 1 here carries the typed
        // text in content, and the delete command uses cmd "10".
        liveChatBean.setCmd("2");
        liveChatBean.setMsgType(1);
        liveChatBean.setTime(System.currentTimeMillis());
        liveChatBean.setContent(liveMessage);
        liveChatBean.setSender(AppUtils.getUserInfoBean().getName());
        // Nothing is added to the list here; rows are appended only in addMessageListView, which
        // is reached through sendChatMessage.
        EvenBusUtils.sendLiveMessage(liveChatBean);
        // Clearing the text fires the text watcher, which swaps the send button back for the more
        // button.
        mEtContent.setText("");
        closeBottomAndKeyboard();
        GsManager.getInstance().onEvent("直播详情-发送弹幕", null);
    }

    public void initListener() {
        mElEmotion.setEmotionSelectedListener(this);
        mElEmotion.setEmotionAddVisiable(true);
        mElEmotion.setEmotionSettingVisiable(true);
        mElEmotion.setEmotionExtClickListener(new IEmotionExtClickListener() {
            @Override
            public void onEmotionAddClick(View view) {
                Toast.makeText(getActivity(), "add", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEmotionSettingClick(View view) {
                Toast.makeText(getActivity(), "setting", Toast.LENGTH_SHORT).show();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the trimmed text: typing "  " keeps the more button, while "  a" shows the
                // send button.
                if (mEtContent.getText().toString().trim().length() > 0) {
                    tvMessageSend.setVisibility(View.VISIBLE);
                    mIvMore.setVisibility(View.GONE);
                } else {
                    tvMessageSend.setVisibility(View.GONE);
                    mIvMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The dialog is shown through the child fragment manager, so it is tied to this fragment.
        car.setOnClickListener(view -> {
            LiveCarDialog liveCarDialog = new LiveCarDialog();
            liveCarDialog.show(getChildFragmentManager(), "");
        });

    }

    /**
     * Binds the input box, content area, emoji panel and emoji button to one EmotionKeyboard, then
     * adds click handling for the emoji and more buttons.
     */
    private void initEmotionKeyboard() {
        if (getActivity() != null) {
            mEmotionKeyboard = EmotionKeyboard.with(getActivity());
        }
        mEmotionKeyboard.bindToEditText(mEtContent);
        mEmotionKeyboard.bindToContent(mLlContent);
        mEmotionKeyboard.setEmotionLayout(mFlEmotionView);
        mEmotionKeyboard.bindToEmotionButton(mIvEmo);
        mEmotionKeyboard.setOnEmotionButtonOnClickListener(new EmotionKeyboard.OnEmotionButtonOnClickListener() {
            @Override
            public boolean onEmotionButtonOnClickListener(View view) {
                // Both branches return false. When the emotion layout is already on screen nothing
                // extra happens; otherwise it is made visible and the tap is logged.
                switch (view.getId()) {
                    case R.id.ivEmo:
                        if (mElEmotion.isShown()) {

                            return false;
                        } else {
                            showEmotionLayout();

                        }
                        break;
                }
                return false;
            }
        });

        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBottomAndKeyboard();
                // A cached gift list is reused after every item's selection is cleared, so the
                // dialog opens with nothing selected. Only an empty cache triggers a network
                // fetch.
                if (presentBeanList != null && presentBeanList.size() > 0) {
                    for (int i = 0; i < presentBeanList.size(); i++) {
                        presentBeanList.get(i).setSelect(false);
                    }
                    showPrsentDialog();
                } else {
                    SingleHttp.getInstance().getAllGiftList(new SingleHttp.OnLoadingListener<List<PresentBean>>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onFinish(List<PresentBean> presentBeans) {
                            // The cache is cleared before refilling so it mirrors the latest
                            // response; the dialog still opens when the response is null or empty.
                            presentBeanList.clear();
                            if (presentBeans != null && presentBeans.size() > 0) {
                                presentBeanList.addAll(presentBeans);
                            }
                            showPrsentDialog();
                        }
                    });

                }
            }
        });
    }

    /**
     * The same list object is passed to every BottomGiftDialog, so the selection reset and refill
     * in the more-button handler act on what the dialog receives.
     */
    private List<PresentBean> presentBeanList = new ArrayList<>();

    private void showPrsentDialog() {
        GsManager.getInstance().onEvent("直播详情-礼物", null);
        if (bottomGiftDialog != null) {
            bottomGiftDialog = null;
        }
        // A new dialog is built on every open with the current ids and course info, so values set
        // later through setLiveInfo are picked up.
        bottomGiftDialog = new BottomGiftDialog(getActivity(), false, presentBeanList, toUserId, liveRoomId, courseId, courseInfoBean, null);
        bottomGiftDialog.show();
        bottomGiftDialog.setOnClickPresentListener(new BottomGiftDialog.OnClickPresentListener() {
            @Override
            public void onClickPresent(PresentBean presentBean) {
                // Gift messages carry the PresentBean instead of content and set no sender, unlike
                // text messages.
                LiveChatBean liveChatBean = new LiveChatBean();
                liveChatBean.setCmd("2");
                liveChatBean.setMsgType(3);
                liveChatBean.setPresent(presentBean);
                liveChatBean.setTime(System.currentTimeMillis());
                EvenBusUtils.sendLiveMessage(liveChatBean);
            }
        });
    }


    private BottomGiftDialog bottomGiftDialog;
    public static final int CODE_SEND_GIFT = 3;

    private void showEmotionLayout() {
        mElEmotion.setVisibility(View.VISIBLE);
        GsManager.getInstance().onEvent("直播详情-表情", null);
    }


    /**
     * Hides both bottom panels, then lets the emotion keyboard handle the back press and hide the
     * soft keyboard.
     */
    public void closeBottomAndKeyboard() {
        mElEmotion.setVisibility(View.GONE);
        mLlMore.setVisibility(View.GONE);
        if (mEmotionKeyboard != null) {
            mEmotionKeyboard.interceptBackPress();
        }
        if (mEmotionKeyboard != null) {
            //隐藏软键盘
            mEmotionKeyboard.hideSoftInput();
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        // Emoji insertion is handled by the attached EditText; this callback only logs the key.
        Log.e("CSDN_LQR", "onEmojiSelected : " + key);
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath) {
        Toast.makeText(getContext(), stickerBitmapPath, Toast.LENGTH_SHORT).show();
        Log.e("CSDN_LQR", "stickerBitmapPath : " + stickerBitmapPath);
    }


    public void sendChatMessage(LiveChatBean liveChatBean) {
        // Public entry point for incoming messages; all filtering happens in addMessageListView.
        addMessageListView(liveChatBean);
    }

    /**
     * 主播开启关闭弹幕
     */
    public void setChatKeyBoard(boolean flag) {
        // true swaps the input box for tvContent and disables the emoji button; false restores
        // both.
        if (flag) {
            tvContent.setVisibility(View.VISIBLE);
            mEtContent.setVisibility(View.GONE);
            mIvEmo.setEnabled(false);
            mIvEmo.setClickable(false);
        } else {
            mEtContent.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            mIvEmo.setEnabled(true);
            mIvEmo.setClickable(true);
        }
    }

    private void addMessageListView(LiveChatBean liveChatBean) {
        // 禁言通知不进入聊天列表
        if ((liveChatBean.getForbidden() == 1 || liveChatBean.getForbidden() == 0) && !TextUtils.isEmpty(liveChatBean.getContent())
                && liveChatBean.getContent().contains("禁言")) {
            return;
        }
        if (chatListViewAdapter != null) {
            if (!isVisibleToUser) {
                // The pre-increment means the first hidden message reports 1, the second 2, and so
                // on, to tab index 0.
                EvenBusUtils.setLiveTabNumber(0, ++notRedChatMsg, true);
            } else {
                notRedChatMsg = 0;
            }
            // cmd "1" messages are dropped once the adapter reports the welcome as already shown,
            // so at most one is added after that point.
            if (liveChatBean.getCmd().equals("1")) {
                if (chatListViewAdapter.getShowedWelcome()) {
                    return;
                }
            }
            chatListViewAdapter.addData(liveChatBean);
            // The scroll is delayed by 200 ms after the row is added; rvChat is checked because
            // unbinding sets it to null if the view is gone by then.
            mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rvChat != null) {
                        rvChat.scrollToPosition(chatListViewAdapter.getData().size() - 1);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible resets the unread count and clears the tab badge by sending 0 with
        // false.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            notRedChatMsg = 0;
            EvenBusUtils.setLiveTabNumber(0, 0, false);
        }
    }

    /**
     * 删除指定的弹幕
     */
    public void delChatMessage(String targetId) {
        if (chatListViewAdapter != null && !TextUtils.isEmpty(targetId)) {
            List<LiveChatBean> data = chatListViewAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                LiveChatBean liveChatBean = data.get(i);
                if (TextUtils.equals(liveChatBean.getMsgId(), targetId)) {
                    chatListViewAdapter.remove(i);
                    break;
                }
            }
        }
    }

    private void initPopWindow(View anchor, LiveChatBean liveChatBean, UserInfoBean userInfoBean) {
        // A long press while the popup is showing just closes it and does not reopen it for the
        // new row.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // The popup and its view are built once with a fixed 108 x 100 dp size and reused; the
        // click listeners below are set on every call so they use the current row and user.
        if (popupWindow == null) {
            view = getActivity().getLayoutInflater().inflate(R.layout.pop_chat_operation, null);
            popupWindow = new PopupWindow(view, DisplayUtil.dip2px(108), DisplayUtil.dip2px(100));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

        view.findViewById(R.id.tv_del_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is broadcast as cmd "10" with the target msgId in content;
                // this code does not remove the row itself, which happens only in delChatMessage.
                LiveChatBean bean = new LiveChatBean();
                bean.setCmd("10");
                bean.setMsgType(1);
                bean.setTime(System.currentTimeMillis());
                bean.setContent(liveChatBean.getMsgId());
                EvenBusUtils.sendLiveMessage(bean);
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.tv_del_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to remove the current user from the room.
                if (liveChatBean.getUserId() == userInfoBean.getId()) {
                    ToastUtils.show("自己不能踢出自己!");
                    return;
                }

                // Reads channel, user and host from the long-pressed message; a result of 1 is
                // reported as success and any other value as failure.
                SingleHttp.getInstance().liveRemoveUser(liveChatBean.getChannelId(), liveChatBean.getUserId(), userInfoBean.getId(), 0, liveChatBean.getHost(), new SingleHttp.OnLoadingListener<Integer>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {
                        ToastUtils.show("踢出失败!");
                    }

                    @Override
                    public void onFinish(Integer integer) {
                        if (integer == 1) {
                            ToastUtils.show("踢出成功!");
                        } else {
                            ToastUtils.show("踢出失败!");
                        }

                    }
                });
                // The popup closes right away, without waiting for the removal response.
                popupWindow.dismiss();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {

            // Both views are measured unconstrained to get their sizes. Example: an anchor 300 px
            // wide and 60 px high with a 200 px popup view gives offsets x = 70 and y = -260, so
            // the popup's bottom edge sits at the anchor's top edge.
            anchor.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int xPox = anchor.getMeasuredWidth();
            int yPox = view.getMeasuredHeight() + anchor.getMeasuredHeight();
            popupWindow.showAsDropDown(anchor, xPox / 2 - 80, -yPox);
        }
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

}
