/*
 * Marks each contact whose phone number appears in an invite history as invited, on a background
 * thread. It then reports the full list and the not-yet-invited subset to FiltrateResponse on the
 * main thread. Beans are changed in place through setInvite, so filtrateList holds the same
 * objects as contactsList. When historyList is null, nothing is marked and the original list is
 * passed as both callback arguments.
 */
package com.quamemex.fq.helper.contactslist;

import android.os.AsyncTask;

import com.quamemex.fq.bean.InviteHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ContactsFiltrateAsyncTask extends AsyncTask<String, Void, ArrayList<ShareContactsBean>> {
    private List<InviteHistoryBean> historyList;
    private ArrayList<ShareContactsBean> filtrateList;
    private ArrayList<ShareContactsBean> contactsList;
    private ArrayList<ShareContactsBean> notInviteList;
    private FiltrateResponse response;

    public ContactsFiltrateAsyncTask(ArrayList<ShareContactsBean> contactsList, List<InviteHistoryBean> historyList, FiltrateResponse response) {
        this.contactsList = contactsList;
        this.historyList = historyList;
        this.response = response;
    }

    @Override
    protected ArrayList<ShareContactsBean> doInBackground(String... strings) {
        filtrateList = new ArrayList<>();
        notInviteList = new ArrayList<>();
        for (int i = 0; i < contactsList.size(); i++) {
            ShareContactsBean bean = contactsList.get(i);
            String phone = bean.getPhone();
            if (historyList != null) {
                for (int j = 0; j < historyList.size(); j++) {
                    String invitePhone = historyList.get(j).getPhone();
                    // The match is an exact string comparison, so a history number must have the
                    // same form as the stripped contact number; scanning continues after a match,
                    // which only sets the same flag again.
                    if (phone.equals(invitePhone)) {
                        bean.setInvite(true);
                    }
                }
            } else {
                // This returns from inside the loop, on its first pass, before any bean is added
                // to filtrateList.
                return contactsList;
            }
            filtrateList.add(bean);
            // The flag is only ever set to true here, never cleared, so a bean already marked
            // invited in an earlier pass stays in the invited group.
            if (!bean.isInvite()) {
                notInviteList.add(bean);
            }
        }
        return filtrateList;
    }

    @Override
    protected void onPostExecute(ArrayList<ShareContactsBean> list) {
        if (historyList != null) {
            response.onContactsFiltrateSuccess(list, notInviteList);
        } else {
            // notInviteList is left empty on the null-history path, so the unfiltered list is sent
            // as the not-invited list.
            response.onContactsFiltrateSuccess(list, contactsList);
        }
        super.onPostExecute(list);
    }

    public interface FiltrateResponse {
        void onContactsFiltrateSuccess(ArrayList<ShareContactsBean> list, ArrayList<ShareContactsBean> onlyNotInviteList);
    }
}
