/*
 * Lists the user's bank cards and, depending on the type argument, either just shows them or
 * returns a tapped card to the calling screen. initData asks BankCardPresenter for the list.
 * getBankCardListSuccess stores it, splits it into personal cards (type 1) and the rest, and
 * passes the full list with the personal count to NewBankCardAdapter. Editing and selecting act
 * only on positions below that personal count. The title's right button opens a one-entry bottom
 * dialog that leads to the add-card screen with request code 2017.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.BankCardContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.dialog.BottomListDialog;
import com.quamemex.fq.presenter.BankCardPresenter;
import com.quamemex.fq.ui.user.adapter.NewBankCardAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardFragment extends BasePresenterFragment<BankCardPresenter, BankCardContract.IBankCardView> implements BankCardContract.IBankCardView, BottomListDialog.OnClickDialogItemListener {

    /**
     * Every card from the last non-empty load, in the order received; both click handlers index
     * into it.
     */
    private List<BankCardListBean> allBankCardLst = new ArrayList<>();
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.bankCardRecycler)
    RecyclerView bankCardRecycler;

    private NewBankCardAdapter newBankCardAdapter;
    private int type;//类型(0:普通查询 非0:选择银行卡并返回)
    private int editPosition = -1;
    /**
     * Cards whose type is 1; the click handlers and the adapter use only its size.
     */
    private List<BankCardListBean> ownerBankCardLst = new ArrayList<>();
    /**
     * Cards of any other type.
     */
    private List<BankCardListBean> companyCardLst = new ArrayList<>();
    /**
     * Built on first use and then reused.
     */
    private BottomListDialog bottomListDialog;


    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bank_card;
    }

    public static MyBankCardFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyBankCardFragment fragment = new MyBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        type = bundle.getInt("type");
    }

    protected void initListener() {
        title.setRightClickListener(v -> initDialog());
        title.setLeftClickListener(v -> getActivity().finish());
        newBankCardAdapter.setOnItemClickListener(new NewBankCardAdapter.OnItemClickListener() {
            @Override
            public void onEditItemClick(int position) {
                // For example, with three personal cards, positions 0 to 2 open the edit screen
                // and position 3 does nothing.
                editPosition = position;
                if (position < ownerBankCardLst.size()) {
                    BankCardListBean bankCardListBean = allBankCardLst.get(position);
                    ARouterUtils.gotoAddBankCardActivity(
                            getActivity(),  bankCardListBean,2017);
                }
            }

            @Override
            public void onItemClick(int position) {
                // In plain viewing mode a tap does nothing.
                if (type == 0) {
                    return;
                }
                editPosition = position;
                if (position < ownerBankCardLst.size()) {
                    BankCardListBean bankCardListBean = allBankCardLst.get(position);
                    if (getActivity()==null)
                        return;
                    // The chosen card goes back as the bankCardBean extra with RESULT_OK, and the
                    // activity closes.
                    Intent intent = new Intent();
                    intent.putExtra("bankCardBean", bankCardListBean);

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

    }

    private void initDialog() {
        // The dialog is created once with a single entry, so later taps just show it again.
        if (bottomListDialog != null) bottomListDialog.show();
        else {
            bottomListDialog = new BottomListDialog(getActivity());
            bottomListDialog.setDialogList(new String[]{"添加个人账户"})
                    .setOnClickDialogItemListener(this).show();
        }
    }

    protected void initData() {
        getBankListData();
    }

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }


    protected void findView(View view) {
        newBankCardAdapter= new NewBankCardAdapter(getContext());
        bankCardRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bankCardRecycler.setAdapter(newBankCardAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 is the only entry; it opens the add-card screen with no card to prefill.
        switch (position) {
            case 0:
                ARouterUtils.gotoAddBankCardActivity(getActivity(),null,2017);
                break;
        }

    }

    @Override
    public void getBankCardListSuccess(List<BankCardListBean> bankCardListBeans) {
        // A null or empty result shows the empty layout and leaves the previous lists untouched.
        if (bankCardListBeans != null && bankCardListBeans.size() > 0) {
            bankCardRecycler.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // The lists are cleared before refilling so that repeated loads do not pile up
            // duplicates.
            allBankCardLst.clear();
            allBankCardLst.addAll(bankCardListBeans);
            ownerBankCardLst.clear();
            companyCardLst.clear();
            for (BankCardListBean bean : allBankCardLst) {
                if (bean.getType() == 1) {//个人
                    ownerBankCardLst.add(bean);
                } else {
                    companyCardLst.add(bean);
                }
            }
            // The adapter receives the whole list plus the personal count; for example, five cards
            // of which two are personal give a count of 2.
            newBankCardAdapter.setData(allBankCardLst,ownerBankCardLst.size());
            newBankCardAdapter.notifyDataSetChanged();
        } else {
            bankCardRecycler.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public entry point for reloading; the result arrives in getBankCardListSuccess.
     */
    public void getBankListData() {
        mPresenter.getBankCardList();
    }
}
