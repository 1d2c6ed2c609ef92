/*
 * A pager adapter that shows one editable invitation template per page. Type 1 inflates a plain
 * template page; type 2 inflates a page that also shows the template's URL. Edits are written back
 * into the beans of the list passed to setData, so the host reads edited text from that list. Each
 * page is a View: instantiateItem adds it to the container, isViewFromObject matches it by
 * identity and destroyItem removes it.
 */
package com.quamemex.fq.ui.user.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.InviteMessageTemplateBean;

import java.util.List;

public class InviteViewPageAdapter extends PagerAdapter {

    private Context context;
    // 类型（1：邀请模板列表、2：邀请模板链接）
    private int type;
    /**
     * Null until setData is called. getCount then returns 0, so no page is created.
     */
    private List<InviteMessageTemplateBean> data;

    public InviteViewPageAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Only stores the list. The host must call notifyDataSetChanged afterwards for the pager to
     * pick up the new count.
     */
    public void setData(List<InviteMessageTemplateBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final InviteMessageTemplateBean inviteBean = data.get(position);
        View view = null;
        // type must be 1 or 2, and both layouts must contain et_message_template, because that
        // view is looked up on the inflated page below.
        if (type == 1) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_invite_message_template, container, false);
        } else if (type == 2) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_invite_link, container, false);
            TextView etMessageTemplateLink = view.findViewById(R.id.et_message_template_link);
            // The URL is shown inside "点击（…）查看" (click … to view).
            etMessageTemplateLink.setText("点击（" + inviteBean.getUrl() + "）查看");
        }

        final EditText etMessageTemplate = view.findViewById(R.id.et_message_template);
        etMessageTemplate.setText(inviteBean.getTemplate_str());

        etMessageTemplate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before it is saved. For example, " hi " is stored as "hi"
                // while the field still shows the spaces.
                String str = etMessageTemplate.getText().toString().trim();
                inviteBean.setTemplate_str(str);
                // Writes the same bean back at its own position. The list object shared with the
                // host is not replaced.
                data.set(position, inviteBean);
            }
        });
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches only the exact View that instantiateItem returned for it.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default is POSITION_UNCHANGED, so notifyDataSetChanged keeps existing
        // pages instead of recreating them.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the View that instantiateItem added for this position.
        container.removeView((View) object);
    }

}
