/*
 * Loads the device contacts, then the invite history, then marks the contacts already invited,
 * each step starting the next from its callback: initData starts ContactsAsyncTask,
 * onGetContactsSuccess asks the presenter for the history, getInviteHistoryListSuccess starts
 * ContactsFiltrateAsyncTask, and onContactsFiltrateSuccess shows the result. A failed load still
 * ends in a list: unreadable contacts give an empty one, and a missing history shows the contacts
 * unmarked. contactsList is the one shared list; taps toggle its beans' select flags, and the
 * count label, the button state and the invite step all read from it.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.InviteHistoryContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.InviteHistoryBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.helper.contactslist.ContactsAsyncTask;
import com.quamemex.fq.helper.contactslist.ContactsFiltrateAsyncTask;
import com.quamemex.fq.helper.contactslist.ContactsListAdapter;
import com.quamemex.fq.helper.contactslist.ShareContactsBean;
import com.quamemex.fq.helper.contactslist.contactscommon.IndexBar;
import com.quamemex.fq.presenter.InviteHistoryPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite from the address book: lists the phone's contacts (READ_CONTACTS was granted on the way
 * here), marks the ones already invited, and passes the picked ones to the message template
 * screen.
 */
public class InviteAddressBookFragment extends BasePresenterFragment<InviteHistoryPresenter, InviteHistoryContract.IInviteHistoryView>
        implements InviteHistoryContract.IInviteHistoryView, ContactsAsyncTask.AsyncResponse,
        ContactsFiltrateAsyncTask.FiltrateResponse, ContactsListAdapter.OnContactsBeanClickListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rv_address_book)
    RecyclerView rvAddressBook;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar shareAddContactSidebar;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.ic_empty)
    LinearLayout ic_empty;

    private ContactsListAdapter contactsListAdapter;
    /**
     * Starts empty so counting and showFailed work before any contacts arrive; each load replaces
     * it whole.
     */
    private ArrayList<ShareContactsBean> contactsList = new ArrayList<>();
    private ShareParamBean shareParamBean;
    String templateStr;
    String templateCode;

    @Override
    protected void getBundle(Bundle bundle) {
        // bundle is read without a null check, so this relies on the fragment being created with
        // arguments.
        super.getBundle(bundle);
        templateStr = bundle.getString("templateStr");
        templateCode = bundle.getString("templateCode");
        // May be null; it is passed on unchanged to the template screen.
        shareParamBean = (ShareParamBean) bundle.getSerializable("shareParamBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_address_book;
    }

    @Override
    protected InviteHistoryPresenter createPresenter() {
        return new InviteHistoryPresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View contentView) {
        title.setTitleName("通讯录邀请");
        title.setLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        rvAddressBook.setLayoutManager(new LinearLayoutManager(getContext()));
        contactsListAdapter = new ContactsListAdapter(getLayoutInflater(), getContext());
        contactsListAdapter.setOnContactsBeanClickListener(this);
        rvAddressBook.setAdapter(contactsListAdapter);
        // Shows "0 selected" and an unselected button before any data arrives.
        updateSelectNum();
    }

    /**
     * Reads the contacts off the main thread; the invite history is asked for once they are in.
     */
    @Override
    protected void initData() {
        // The loading view stays up across both loads and the marking pass; each ending path hides
        // it.
        showLoading("加载中");
        new ContactsAsyncTask(getContext(), this).execute();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onGetContactsSuccess(ArrayList<ShareContactsBean> bean) {
        // Kept so the marking pass, or showFailed, still has the contacts once the history request
        // ends.
        contactsList = bean;
        if (mPresenter != null) {
            mPresenter.getInviteHistory(new java.util.HashMap<>());
        }
    }

    @Override
    public void onGetContactsFailed() {
        hideLoading();
        // Contacts could not be read, so an empty list is shown, which brings up the empty view.
        showContacts(new ArrayList<>());
    }

    @Override
    public void getInviteHistoryListSuccess(List<InviteHistoryBean> data) {
        // Marks the contacts whose number was invited before; those cannot be picked again.
        new ContactsFiltrateAsyncTask(contactsList, data, this).execute();
    }

    @Override
    public void showFailed(String msg) {
        super.showFailed(msg);
        // Without the history every contact can still be invited.
        hideLoading();
        showContacts(contactsList);
    }

    @Override
    public void onContactsFiltrateSuccess(ArrayList<ShareContactsBean> list, ArrayList<ShareContactsBean> onlyNotInviteList) {
        hideLoading();
        // The full list, with the invited contacts marked, is shown rather than only the uninvited
        // ones.
        showContacts(list);
    }

    private void showContacts(ArrayList<ShareContactsBean> list) {
        // Replaces the shared list, so later taps, counts and the invite step all work on the
        // beans now shown.
        contactsList = list;
        contactsListAdapter.setData(contactsList);
        contactsListAdapter.notifyDataSetChanged();
        // An empty list shows the empty view and hides the list view; otherwise the reverse.
        ic_empty.setVisibility(contactsList.isEmpty() ? View.VISIBLE : View.GONE);
        rvAddressBook.setVisibility(contactsList.isEmpty() ? View.GONE : View.VISIBLE);
        // Recounted because the new beans may carry different select flags.
        updateSelectNum();
    }

    @Override
    public void onContactsBeanClicked(int position, ArrayList<ShareContactsBean> shareList) {
        // Ignores a position that falls outside the list.
        if (position < 0 || position >= shareList.size()) {
            return;
        }
        ShareContactsBean bean = shareList.get(position);
        bean.setSelect(!bean.isSelect());
        // Only the tapped row is redrawn; updateSelectNum then recounts from contactsList, not
        // from shareList.
        contactsListAdapter.notifyItemChanged(position);
        updateSelectNum();
    }

    /**
     * Counts the selected beans in contactsList, which is 0 for an empty list.
     */
    private int getSelectCount() {
        int count = 0;
        for (ShareContactsBean bean : contactsList) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    private void updateSelectNum() {
        int count = getSelectCount();
        tvSelectNum.setText("已选择" + count + "人");
        // The selected state only changes the button's look; the click handler checks the count
        // again on its own.
        btnInvite.setSelected(count > 0);
    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        // Only btn_invite is bound to this handler, but the id is still checked.
        if (view.getId() == R.id.btn_invite) {
            if (getSelectCount() == 0) {
                ToastUtils.show(false, "请选择要邀请的联系人");
                return;
            }
            // Same joined strings as the phone-number screen: numbers ";"-joined for the SMS
            // app, names and numbers ","-joined for the log.
            StringBuilder phoneNumber = new StringBuilder();
            StringBuilder inviteName = new StringBuilder();
            StringBuilder inviteNumber = new StringBuilder();
            // Each selected contact adds a trailing separator, so picking A (111) and B (222)
            // gives "111;222;", "A,B," and "111,222,", with the last separator kept.
            for (ShareContactsBean bean : contactsList) {
                if (bean.isSelect()) {
                    phoneNumber.append(bean.getPhone()).append(";");
                    inviteName.append(bean.getName()).append(",");
                    inviteNumber.append(bean.getPhone()).append(",");
                }
            }
            // shareParamBean may still be null here and is passed on as it is.
            ARouterUtils.gotoInviteMessageTemplateActivity(1, phoneNumber.toString(), inviteName.toString(), inviteNumber.toString(), shareParamBean);
        }
    }

    /**
     * Part of the shared view contract; this screen only requests the invite history, so these
     * stay empty.
     */
    @Override
    public void getCheckPhoneNumberSuccess(Object data) {
    }

    @Override
    public void getSaveMessageLog() {
    }
}
