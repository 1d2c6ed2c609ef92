/*
 * Static list of ways to earn gold coins. Three parallel arrays hold the label, the action text
 * and the icon for each entry, and initView combines them into MyListBean items that
 * GetGoldAdapter shows in a vertical RecyclerView. Nothing is read from the network or the
 * arguments.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.MyListBean;
import com.quamemex.fq.ui.user.adapter.GetGoldAdapter;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class GetGoldFragment extends BaseFragment {
    @BindView(R.id.title)
    TitleView title;
    /**
     * name, status and icon are read by the same index, so each has 8 entries in matching order
     * and all three must change together.
     */
    private String[] name = {"邀请好友得50金币", "分享课程得2金币", "实名认证得5金币", "绑定微信得5金币", "完善宝贝信息得2金币", "购买返换金币", "每周登录得2金币", "注册送5金币"};
    private String[] status = {"去邀请", "去分享", "去实名", "去绑定", "去添加", "去选购", "已完成", "已完成"};
    private int[] icon = {R.drawable.gold_friend_icon, R.drawable.gold_share_icon, R.drawable.gold_ver_icon, R.drawable.gold_wx_icon, R.drawable.gold_info_icon, R.drawable.gold_buy_icon, R.drawable.gold_login_icon, R.drawable.gold_register_icon};
    @BindView(R.id.rv_get_gold)
    RecyclerView rvGetGold;
    private List<MyListBean> myListBeans = new ArrayList<>();

    public static GetGoldFragment newInstance() {
        return new GetGoldFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_gold;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }


    @Override
    protected void initView(View view) {
        rvGetGold.setLayoutManager(new LinearLayoutManager(getContext()));
        GetGoldAdapter adapter = new GetGoldAdapter();
        rvGetGold.setAdapter(adapter);
        // The bound of 8 matches the array lengths; adding an entry means updating this count too.
        for (int i = 0; i < 8; i++) {
            MyListBean myListBean = new MyListBean(icon[i], name[i], status[i]);
            myListBeans.add(myListBean);
        }

        // The adapter is attached before the items are built; setNewData then hands it the full
        // list.
        adapter.setNewData(myListBeans);
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }
}
