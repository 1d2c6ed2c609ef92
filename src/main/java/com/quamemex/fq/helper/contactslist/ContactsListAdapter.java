/*
 * Shows ShareContactsBean rows in item_share_contact_content with the name, number, a photo or
 * lettered fallback avatar, and either a selection icon or an invited label. The list from setData
 * is held by reference and read on every bind and click. A click on a row that is not invited
 * passes the current position and the whole list to OnContactsBeanClickListener. Glide loads
 * contact Bitmaps into the avatar view using the constructor's Context.
 */
package com.quamemex.fq.helper.contactslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quamemex.fq.R;

import java.util.ArrayList;

public class ContactsListAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<ShareContactsBean> mList;
    private boolean isRefersh = true;
    private OnContactsBeanClickListener mOnClickListener;
    private Context context;

    public ContactsListAdapter(LayoutInflater layoutInflater, Context context) {
        mLayoutInflater = layoutInflater;
        this.context = context;
    }

    /**
     * Only stores the reference; it does not call notifyDataSetChanged, so the caller must notify
     * the adapter after setting or changing the list.
     */
    public void setData(ArrayList<ShareContactsBean> list) {
        mList = list;
    }

    public void setOnContactsBeanClickListener(OnContactsBeanClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * There is no bounds check; RecyclerView only asks for positions below getItemCount.
     */
    private ShareContactsBean getItem(int position) {
        return mList.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_share_contact_content;
        LayoutInflater inflater = mLayoutInflater;

        View view = inflater.inflate(layoutId, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareContactsBean bean = getItem(position);
        // onCreateViewHolder only ever creates ContactsViewHolder, so the exception is reached
        // only if some other holder type is bound here.
        if (holder instanceof ContactsViewHolder) {
            ((ContactsViewHolder) holder).bindBean(bean);
        } else {
            throw new IllegalStateException("Illegal state Exception onBindviewHolder");
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        // Before setData is called, mList is null and the list shows no rows.
        return 0;
    }

    private class ContactsViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTx, phoneTv;
        private ImageView imgHead, imgCheck;
        private RelativeLayout rlHintImg;
        private TextView tvIsInvite, tvHintImg;

        ContactsViewHolder(View itemView) {
            super(itemView);
            nameTx = itemView.findViewById(R.id.list_item_contact_name);
            phoneTv = itemView.findViewById(R.id.list_item_contact_number);
            imgCheck = itemView.findViewById(R.id.img_check);
            imgHead = itemView.findViewById(R.id.img_head);
            tvIsInvite = itemView.findViewById(R.id.tv_is_invite);
            rlHintImg = itemView.findViewById(R.id.rl_hint_img);
            tvHintImg = itemView.findViewById(R.id.tv_hint_img);
        }

        void bindBean(final ShareContactsBean bean) {


            final String name = bean.getName();
            final String phone = bean.getPhone();

            final boolean invite = bean.isInvite();
            // Invited rows hide the check icon with INVISIBLE, which keeps its space in the
            // layout, and show the invited label instead.
            if (invite) {
                imgCheck.setVisibility(View.INVISIBLE);
                tvIsInvite.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.VISIBLE);
                tvIsInvite.setVisibility(View.GONE);
            }
            nameTx.setText(name);
            phoneTv.setText(phone);
            Bitmap head = bean.getHead();
            // Holders are recycled, so each branch sets the visibility of both the photo and the
            // fallback view to avoid carrying state over from a previous row.
            if (head != null) {
                Glide.with(context)
                        .load(head).into(imgHead);
                rlHintImg.setVisibility(View.GONE);
                imgHead.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(name)) {
                    // Uses the first character of the name ("Alice" gives "A"), or else the last
                    // digit of the number ("13812345678" gives "8"); if both are empty, tvHintImg
                    // keeps the text it already had.
                    tvHintImg.setText(name.substring(0, 1));
                } else if (!TextUtils.isEmpty(phone)) {
                    tvHintImg.setText(phone.substring(phone.length()-1, phone.length()));
                }
                rlHintImg.setVisibility(View.VISIBLE);
                imgHead.setVisibility(View.INVISIBLE);
                // headBg values 1 to 7 come from ContactsAsyncTask; any other value, such as the 0
                // set by ContactsManager, matches no case and leaves the current background in
                // place.
                switch (bean.getHeadBg()) {
                    case 1:
                        rlHintImg.setBackgroundResource(R.drawable.shape_head_default1);
                        break;
                    case 2:
                        rlHintImg.setBackgroundResource(R.drawable.shape_head_default2);
                        break;
                    case 3:
                        rlHintImg.setBackgroundResource(R.drawable.shape_head_default3);
                        break;
                    case 4:
                        rlHintImg.setBackgroundResource(R.drawable.shape_head_default4);
                        break;
                    case 5:
                        rlHintImg.setBackgroundResource(R.drawable.shap_head_default5);
                        break;
                    case 6:
                        rlHintImg.setBackgroundResource(R.drawable.shap_head_default6);
                        break;
                    case 7:
                        rlHintImg.setBackgroundResource(R.drawable.shap_head_default7);
                        break;

                }


            }

            // The selection icon is set even for invited rows, but the check view is only visible
            // on rows that are not invited.
            if (bean.isSelect()) {
                imgCheck.setImageResource(R.drawable.pay_select_icon);
            } else {
                imgCheck.setImageResource(R.drawable.pay_un_select);
            }


            // Each bind installs a new listener that replaces the previous one and captures the
            // invite flag as it was at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (invite) {
                        return;
                    }

                    // getAdapterPosition reports the holder's current position, which can differ
                    // from the bind-time position after list changes; the listener receives the
                    // adapter's own list object.
                    mOnClickListener.onContactsBeanClicked(getAdapterPosition(), mList);
                }
            });

        }
    }

    public interface OnContactsBeanClickListener {
        void onContactsBeanClicked(int position, ArrayList<ShareContactsBean> shareList);
    }
}
