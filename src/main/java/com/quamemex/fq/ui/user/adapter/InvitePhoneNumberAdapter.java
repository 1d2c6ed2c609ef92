/*
 * Shows one editable row per invitee, each with a name and a phone number. When a field gains
 * focus, a TextWatcher is attached that copies typed text into the bean at that row's current
 * adapter position. The first row has no delete button and the last row has no divider. Deleting a
 * row calls the host's listener, removes the bean and rebinds the rows after it, so their delete
 * buttons and dividers match their new positions.
 */
package com.quamemex.fq.ui.user.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.InvitePhoneNumberBean;

import java.util.List;

public class InvitePhoneNumberAdapter extends BaseQuickAdapter<InvitePhoneNumberBean, BaseViewHolder> {

    public interface OnItemDeleteListener {
        public void onItemDelete();
    }

    /**
     * Supplied by the host through the constructor and called by removeData before a row is
     * removed.
     */
    private OnItemDeleteListener onItemDeleteListener;

    public InvitePhoneNumberAdapter(OnItemDeleteListener onItemDeleteListener) {
        super(R.layout.item_invite_phone_number);
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitePhoneNumberBean item) {

        LinearLayout ll_delete = helper.getView(R.id.ll_delete);
        EditText et_name = helper.getView(R.id.et_name);
        EditText et_phone_number = helper.getView(R.id.et_phone_number);
        ImageView img_line = helper.getView(R.id.img_line);

        // The holder's adapter position is used both to pick the bean and to decide whether this
        // row is first or last.
        int adapterPosition = helper.getAdapterPosition();
        // With three rows, only position 2 hides its divider.
        if (adapterPosition == getData().size() - 1) {
            img_line.setVisibility(View.GONE);
        } else {
            img_line.setVisibility(View.VISIBLE);
        }

        // The row at position 0 offers no delete button, so the user cannot delete the first entry
        // from the list.
        if (adapterPosition == 0) {
            ll_delete.setVisibility(View.GONE);
        } else {
            ll_delete.setVisibility(View.VISIBLE);
        }

        String name = getData().get(adapterPosition).getName();
        String phoneNumber = getData().get(adapterPosition).getPhoneNumber();
        et_name.setText(name);
        et_phone_number.setText(phoneNumber);

        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                // Gaining focus attaches a watcher that writes the typed name into the bean at the
                // holder's position at the time of the edit.
                if (arg1) {
                    et_name.addTextChangedListener(new MyTextChangedListener(helper, getData()));
                } else {
                    et_name.removeTextChangedListener(new MyTextChangedListener(helper, getData()));
                }
            }
        });

        et_phone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                // Works the same way as the name field, but writes the phone number.
                if (arg1) {
                    et_phone_number.addTextChangedListener(new NumberTextChangedListener(helper, getData()));
                } else {
                    et_phone_number.removeTextChangedListener(new NumberTextChangedListener(helper, getData()));
                }
            }
        });

        // 删除监听
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, because earlier
                // deletions shift the rows.
                removeData(helper.getAdapterPosition());
            }
        });


    }

    //删除数据
    public void removeData(int position) {
        //删除bean数据
        onItemDeleteListener.onItemDelete();
        // The listener runs first, while the list still contains the row. After removal,
        // notifyItemRemoved animates the gap, and notifyItemRangeChanged rebinds from that
        // position to the end, so shifted rows update their delete button and divider. For
        // example, removing position 1 of 4 rebinds the rows now at positions 1 and 2.
        getData().remove(position);
        //刷新数据
        notifyItemRemoved(position);
        //更新数据与position到终点的距离
        notifyItemRangeChanged(position, getData().size());
    }

    /**
     * Only afterTextChanged acts. It sets the name and an id equal to the row's current position
     * on the bean at that position. It then stores the bean back into contents, which is the
     * adapter's own data list when created in convert.
     */
    public class MyTextChangedListener implements TextWatcher {
        public BaseViewHolder holder;
        public List<InvitePhoneNumberBean> contents;


        public MyTextChangedListener(BaseViewHolder holder, List<InvitePhoneNumberBean> contents) {
            super();
            this.holder = holder;
            this.contents = contents;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //将输入内容同步到数据
            if (holder != null && contents != null) {
                int position = holder.getAdapterPosition();
                InvitePhoneNumberBean bean = getData().get(position);
                bean.setName(s.toString());
                bean.setId(position);
                contents.set(position, bean);
            }
        }
    }

    /**
     * Works the same way as MyTextChangedListener, but updates the phone number instead of the
     * name.
     */
    public class NumberTextChangedListener implements TextWatcher {
        public BaseViewHolder holder;
        public List<InvitePhoneNumberBean> contents;


        public NumberTextChangedListener(BaseViewHolder holder, List<InvitePhoneNumberBean> contents) {
            super();
            this.holder = holder;
            this.contents = contents;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //将输入内容同步到数据
            if (holder != null && contents != null) {
                int position = holder.getAdapterPosition();
                InvitePhoneNumberBean bean = getData().get(position);
                bean.setPhoneNumber(s.toString());
                bean.setId(position);
                contents.set(position, bean);
            }
        }
    }

}
