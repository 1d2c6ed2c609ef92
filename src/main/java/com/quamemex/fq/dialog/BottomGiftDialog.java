/*
 * Builds a bottom-anchored gift picker on a plain Dialog, with a paged gift grid, page dots, a
 * quantity dropdown, the coin balance, and send and recharge actions. The constructor stores the
 * room, course and recipient data and calls initView, which sets up the window and pager and then
 * calls initData. initData tags the gifts, preselects the first, draws the dots and requests the
 * balance. Picking a gift in the adapter replaces the shared present field and resets the quantity
 * to 1. Send checks the balance against price times quantity before sendGift posts the purchase,
 * and only a success code reaches OnClickPresentListener.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.adapter.LiveGiftPagerAdapter;
import com.quamemex.fq.bean.CommonBean;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.PresentBean;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.helper.LiveHelper;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.user.adapter.PopLiveNumberAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.video.view.AliVodPlayerView;
import com.lqr.emoji.LQREmotionKit;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomGiftDialog {
    /**
     * Holds the selected gift. initData first sets it to the first gift, and the adapter's click
     * callback replaces it. It stays null when the list is empty, so send shows a toast instead of
     * sending.
     */
    private PresentBean present;

    private Dialog dialog;

    private List<String> date = new ArrayList<>();
    private ViewPager rvGift;
    private LinearLayout llHot;
    /**
     * Gift image ids from LiveHelper, set in initData. initHot also uses them to count pages.
     */
    private int[] giftId;
    private AliVodPlayerView aliVodPlayerView;

    private List<PresentBean> presentBeans = new ArrayList<>();
    private PopupWindow popupWindow;
    private TextView rechargeTxt, dtvMoney;
    private RelativeLayout rlLiveNumber;
    private String[] giftName;
    private Activity context;
    // 直播间ID、直播课ID、赠送特定用户ID
    private String liveRoomId, courseId, toUserId;

    /**
     * Coin balance from getUserGold. It stays null until that request finishes, so the send check
     * refuses until then.
     */
    private SingleBean singleBean;
    private LiveGiftPagerAdapter liveGiftPagerAdapter;
    private List<CommonBean> popLiveNumberList = new ArrayList<>();
    private PopLiveNumberAdapter popLiveNumberAdapter;
    private TextView tvLiveNumber;
    /**
     * Passed to the pager adapter. Recharge also uses it to call fullScreen on the player before
     * navigating away.
     */
    private boolean isFull;
    private CourseInfoBean courseInfoBean;

    private ConstraintLayout rlRoot;

    public void setOnClickPresentListener(OnClickPresentListener onClickPresentListener) {
        this.onClickPresentListener = onClickPresentListener;
    }

    private OnClickPresentListener onClickPresentListener;

    public interface OnClickPresentListener {
        void onClickPresent(PresentBean bean);
    }

    public BottomGiftDialog(Activity context, boolean isFull, List<PresentBean> presentBeans, String toUserId, String liveRoomId, String courseId, CourseInfoBean courseInfoBean, AliVodPlayerView aliVodPlayerView) {
        this.context = context;
        this.isFull = isFull;
        this.presentBeans = presentBeans;
        this.toUserId = toUserId;
        this.liveRoomId = liveRoomId;
        this.courseId = courseId;
        this.courseInfoBean = courseInfoBean;
        this.aliVodPlayerView = aliVodPlayerView;
        // Every view and the first data load are set up here, so the dialog is ready to show when
        // the constructor returns.
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.loading_dialog);
        //填充对话框的布局
        dialog.setContentView(R.layout.dialog_gift_bottom_new);
        //初始化控件
        rvGift = dialog.findViewById(R.id.vp_gift);
        llHot = dialog.findViewById(R.id.ll_hot);
        rlRoot = dialog.findViewById(R.id.rl_root);
        rlLiveNumber = dialog.findViewById(R.id.rl_live_number);
        TextView further = dialog.findViewById(R.id.tv_send_gift);
        tvLiveNumber = dialog.findViewById(R.id.tv_live_number);
        rechargeTxt = dialog.findViewById(R.id.recharge_txt);
        dtvMoney = dialog.findViewById(R.id.dtv_money);

        //将属性设置给窗体
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Without a window the method returns early, skipping the adapter, the data load and every
        // listener.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; //显示在底部
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(lp);

        liveGiftPagerAdapter = new LiveGiftPagerAdapter(isFull);
        rvGift.setAdapter(liveGiftPagerAdapter);
        // Keeps two pages on each side of the current one alive.
        rvGift.setOffscreenPageLimit(2);
        initData();

        rvGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws the dots so that the one for the new page is highlighted.
                initHot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        further.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read from the label, which holds a dropdown choice or the reset
                // value 1.
                String liveNumber = tvLiveNumber.getText().toString();
                if (onClickPresentListener != null && present != null) {

                    // 判断是否有足够的金币
                    if (singleBean == null || singleBean.getAmount() == null) {
                        ToastUtils.show("金币数量不够，请充值!");
                        return;
                    }
                    // Cost is unit price times quantity, so a price of 10 with quantity 5 needs 50
                    // coins. Double.compare returns -1 only when the balance is smaller, so a
                    // balance of exactly 50 is enough.
                    double bean = present.getPrice() * Double.valueOf(liveNumber);
                    if (Double.compare(singleBean.getAmount().doubleValue(), bean) == -1) {
                        ToastUtils.show("金币数量不够，请充值!");
                        return;
                    }
                    sendGift();

                } else {
                    ToastUtils.show("请选择礼物!");
                }
            }
        });

        rlLiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopWindow();
            }
        });

        rechargeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the dialog is shown over a full-screen player, fullScreen() is called
                // before going to the recharge screen. The dialog is then dismissed.
                if (isFull && aliVodPlayerView != null) {
                    aliVodPlayerView.fullScreen();
                }
                ARouterUtils.gotoGoldCoinRechargeActivity();
                dismiss();
            }
        });
    }

    // 发放礼物到服务器
    private void sendGift() {
        // Any empty id makes this return silently, with no toast and the dialog left open.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(liveRoomId) || TextUtils.isEmpty(toUserId)) {
            return;
        }

        // Besides recipient, gift code, quantity text and the two ids, the request carries the
        // course name, courseware id, title and cover URL from courseInfoBean.
        HashMap<String, String> map = new HashMap<>();
        map.put("toUser", toUserId);
        map.put("code", present.getCode());
        map.put("total", tvLiveNumber.getText().toString());
        map.put("liveRoomId", liveRoomId);
        map.put("courseId", courseId);
        map.put("courseName", courseInfoBean.getCourseName());
        map.put("coursewareId", courseInfoBean.getLiveCoursewareId());
        map.put("liveTitle", courseInfoBean.getLiveCoursewareName());
        map.put("courseUrl", courseInfoBean.getCoverUrl());

        SingleHttp.getInstance().coinConsumet(map, new SingleHttp.OnLoadingListener<BaseResponse<Object>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(BaseResponse<Object> bean) {
                // Code 1 counts as success: the quantity is stored on the gift as pNum and the
                // gift goes to the listener. Otherwise the server message is shown if there is
                // one, or a generic failure toast. The dialog closes in every case.
                if (bean != null && bean.getCode() == 1) {
                    present.setpNum(Integer.valueOf(tvLiveNumber.getText().toString()));
                    onClickPresentListener.onClickPresent(present);
                } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    ToastUtils.show("赠送礼物失败!");
                }
                dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initData() {
        // With no gifts nothing is set up, so present, giftId and the balance stay unset.
        if (presentBeans == null || presentBeans.size() == 0) return;
        giftId = LiveHelper.getGiftId();
        giftName = LiveHelper.getGiftName();
        // The loop is bounded by the shorter of the gift id array and presentBeans, which is
        // changed in place. Tags start at 1, and the first gift is preselected.
        for (int i = 0; i < Math.min(giftId.length, presentBeans.size()); i++) {
            // giftName is read with the same index as giftId. With 12 ids and 10 beans, beans 0 to
            // 9 get tags 1 to 10. With more beans than ids, the extra beans keep their fields.
            presentBeans.get(i).setResId(giftId[i]);
            presentBeans.get(i).setPresentTag(i + 1);
            presentBeans.get(i).setPresentName(giftName[i]);

            if (i == 0) {
                presentBeans.get(i).setSelect(true);
                present = presentBeans.get(i);
            }
        }
        liveGiftPagerAdapter.setData(presentBeans);
        liveGiftPagerAdapter.setOnClickLiveGiftListener(new LiveGiftPagerAdapter.OnClickLiveGiftListener() {
            @Override
            public void OnClickGift(PresentBean bean) {
                // Switching gifts resets the quantity label to 1 but leaves the dropdown's
                // selected item as it was.
                tvLiveNumber.setText("1");
                present = bean;
            }
        });
        // Draws the dots for the first page before any page change has happened.
        initHot(0);


        SingleHttp.getInstance().getUserGold(new SingleHttp.OnLoadingListener<SingleBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(SingleBean bean) {
                // A null response, or one with no amount, shows 0. singleBean then holds that
                // response, so the send check still refuses.
                singleBean = bean;
                if (bean == null || bean.getAmount() == null) {
                    dtvMoney.setText("0");
                    return;
                }
                singleBean = bean;
                dtvMoney.setText(NumberUtils.toString(bean.getAmount().doubleValue()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initHot(int position) {
        llHot.removeAllViews();
        int index = 0;
        // The page count is ceiling(ids / 8), so 16 ids give 2 dots and 17 give 3. It is based on
        // the id array, not on the gift list.
        if (giftId.length % 8 == 0) {
            index = giftId.length / 8;
        } else {
            index = giftId.length / 8 + 1;
        }

        for (int i = 0; i < index; i++) {
            ImageView hot = new ImageView(context);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtil.dip2px(5), 0, DisplayUtil.dip2px(5), 0);
            hot.setLayoutParams(layoutParams);
            // The dot at position gets shape_round_red_4 and every other dot gets
            // shape_round_gay_4.
            if (i == position) {
                hot.setBackground(context.getResources().getDrawable(R.drawable.shape_round_red_4));
            } else {
                hot.setBackground(context.getResources().getDrawable(R.drawable.shape_round_gay_4));
            }
            llHot.addView(hot);
        }

    }

    /**
     * 展示dialog
     */
    public void show() {
        // Checking isShowing makes repeated show calls do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initPopWindow() {
        // A second tap on the quantity row closes the open dropdown instead of rebuilding it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        if (popLiveNumberList == null) {
            popLiveNumberList = new ArrayList<>();
        }
        if (popLiveNumberList.size() == 0) {
            // The first open fills ten options: 1, then i * 5 for i from 1 to 9 (5, 10, … 45),
            // with 1 selected.
            for (int i = 0; i < 10; i++) {
                CommonBean commonBean = new CommonBean();
                if (i == 0) {
                    commonBean.setLiveNumber("1");
                    commonBean.setSelect(true);
                } else {
                    commonBean.setLiveNumber(String.valueOf(i * 5));
                }
                popLiveNumberList.add(commonBean);
            }
        } else {
            for (int i = 0; i < popLiveNumberList.size(); i++) {
                CommonBean commonBean = new CommonBean();
                if (i == 0) {
                    commonBean.setLiveNumber("1");
                    commonBean.setSelect(true);
                } else {
                    commonBean.setLiveNumber(String.valueOf(i * 5));
                }
            }
        }

        // Only the view inflated on the first call is wrapped in the PopupWindow and given the
        // adapter. Later calls reuse both.
        View pop = context.getLayoutInflater().inflate(R.layout.pop_live_number, null);
        RecyclerView rvLiveNumber = pop.findViewById(R.id.rv_live_number);
        if (popLiveNumberAdapter == null) {
            popLiveNumberAdapter = new PopLiveNumberAdapter();
            rvLiveNumber.setLayoutManager(new LinearLayoutManager(LQREmotionKit.getContext()));
            rvLiveNumber.setAdapter(popLiveNumberAdapter);
        } else {
            popLiveNumberAdapter.notifyDataSetChanged();
        }

        popLiveNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List beans = popLiveNumberAdapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    ((CommonBean) beans.get(i)).setSelect(false);
                }
                CommonBean bean = (CommonBean) beans.get(position);
                bean.setSelect(true);
                popLiveNumberAdapter.notifyDataSetChanged();

                // Calling initPopWindow while the popup is showing just dismisses it. Picking an
                // item therefore closes the dropdown, and then the label takes the chosen number.
                initPopWindow();
                tvLiveNumber.setText(bean.getLiveNumber());
            }
        });

        popLiveNumberAdapter.setNewData(popLiveNumberList);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(pop, DisplayUtil.dip2px(70), DisplayUtil.dip2px(150));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(() -> {

            });
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // showAsDropDown places the popup below the row. The offsets move it a further row
            // height down and 1 px to the right.
            popupWindow.showAsDropDown(rlLiveNumber, 1, rlLiveNumber.getHeight());

        }
    }

}
