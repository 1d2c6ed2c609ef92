/*
 * A plain RecyclerView adapter for a contact list, where each row shows a name, a number, an
 * avatar and a check mark. The caller supplies the list through setData and the click listener
 * through its setter. Neither call refreshes the view, so the caller must notify changes itself.
 * Each row's click reports its position along with the whole list, so selection lives in the beans
 * and is toggled by the listener, not here. Contacts already invited show a marker instead of the
 * check mark and ignore taps.
 */
package com.quamemex.fq.ui.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.helper.contactslist.ShareContactsBean;

import java.util.ArrayList;

/*
 * 联系人列表
 */
public class ContactsListAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller by reference: setData stores the given list, and the click callback
     * hands this same list back. getItemCount treats null as empty.
     */
    private ArrayList<ShareContactsBean> mList;
    private LayoutInflater mLayoutInflater;
    private boolean isRefersh = true;

    private OnContactsBeanClickListener mOnClickListener;

    public interface OnContactsBeanClickListener {

        /**
         * 点击事件的监听
         * @param position   被点击的当前position
         * @param oriList    数据源
         */
        void onContactsBeanClicked(int position, ArrayList<ShareContactsBean> oriList);
    }

    public void setData(ArrayList<ShareContactsBean> list) {
        mList = list;
    }


    public void setOnContactsBeanClickListener(OnContactsBeanClickListener listener) {
        mOnClickListener = listener;
    }

    private Context context;

    public ContactsListAdapter(LayoutInflater layoutInflater, Context context) {
        this.mLayoutInflater = layoutInflater;
        this.context = context;
    }

    private ShareContactsBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View v = mLayoutInflater.inflate(R.layout.item_share_contact_content, parent, false);
        return new ContactsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareContactsBean item = (ShareContactsBean) getItem(position);
        // Only one view type is ever created, so the exception branch is reached only if a holder
        // of another class is passed in.
        if (holder instanceof ContactsViewHolder) {
            ((ContactsViewHolder) holder).bindBean(item);
        } else {
            throw new IllegalStateException("Illegal state Exception onBindviewHolder");
        }
    }

    @Override
    public int getItemCount() {
        if (null != mList)
            return mList.size();
        return 0;
    }

    private class ContactsViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTx, phoneTv, tvIsInvite, tvHintImg;
        private ImageView imgCheck, imgHead;
        private RelativeLayout rlHintImg;

        ContactsViewHolder(View v) {
            super(v);
            nameTx = v.findViewById(R.id.list_item_contact_name);
            phoneTv = v.findViewById(R.id.list_item_contact_number);
            imgCheck = v.findViewById(R.id.img_check);
            imgHead = v.findViewById(R.id.img_head);
            tvIsInvite = v.findViewById(R.id.tv_is_invite);
            rlHintImg = v.findViewById(R.id.rl_hint_img);
            tvHintImg = v.findViewById(R.id.tv_hint_img);
        }

        void bindBean(ShareContactsBean bean) {
            final String name = bean.getName();
            final String phone = bean.getPhone();
            final boolean invite = bean.isInvite();
            // Invited rows make the check icon INVISIBLE rather than GONE, so its space stays
            // reserved and rows line up whether invited or not.
            if (invite) {
                imgCheck.setVisibility(View.INVISIBLE);
                tvIsInvite.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.VISIBLE);
                tvIsInvite.setVisibility(View.GONE);
            }
            nameTx.setText(name);
            phoneTv.setText(phone);
            // Without a photo, a text placeholder is shown instead: the first character of the
            // name or, if the name is empty, the last digit of the phone. For example,
            // "13800001234" gives "4".
            Bitmap head = bean.getHead();
            if (head != null) {
                Glide.with(context).load(head).into(imgHead);
                rlHintImg.setVisibility(View.GONE);
                imgHead.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(name)) {
                    tvHintImg.setText(name.substring(0,1));
                } else if (!TextUtils.isEmpty(phone)) {
                    tvHintImg.setText(phone.substring(phone.length() - 1, phone.length()));
                }
                // The placeholder background is a drawable resource id that AppUtils picks from
                // the phone number.
                int headDefaultDrawableHash = AppUtils.getmInstance().getHeadDefaultDrawableHash(phone);
                rlHintImg.setBackgroundDrawable(context.getResources().getDrawable(headDefaultDrawableHash));
                rlHintImg.setVisibility(View.VISIBLE);
                imgHead.setVisibility(View.INVISIBLE);
            }
            // The check icon mirrors the bean's select flag, so a rebind after the listener
            // changes that flag shows the new state.
            if (bean.isSelect()) {
                imgCheck.setImageResource(R.drawable.pay_select_icon);
            } else {
                imgCheck.setImageResource(R.drawable.pay_un_select);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on invited rows are dropped. Other taps report getAdapterPosition,
                    // which is read when the tap happens, not when the row was bound.
                    if (invite)
                        return;
                    mOnClickListener.onContactsBeanClicked(getAdapterPosition(), mList);
                }
            });
        }
    }


}
