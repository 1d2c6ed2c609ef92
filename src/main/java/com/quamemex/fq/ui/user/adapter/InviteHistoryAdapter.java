/*
 * Binds each invitation record to a row showing the name, phone number and a colored status text,
 * with a failure reason only for failed invitations. The avatar is always a placeholder: one
 * letter on a background chosen from the phone number, while the real head image stays hidden.
 * setContext must be called before any row is bound, because convert uses that context for colors
 * and drawables on every row.
 */
package com.quamemex.fq.ui.user.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.InviteHistoryBean;

public class InviteHistoryAdapter extends BaseQuickAdapter<InviteHistoryBean, BaseViewHolder> {

    /**
     * Set only through setContext. Every bind reads the background drawable from it, and statuses
     * 2 and 3 also read colors from it.
     */
    private Context context;

    public InviteHistoryAdapter() {
        super(R.layout.item_invite_history);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteHistoryBean item) {

        ImageView imgHead = helper.getView(R.id.img_head);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPhoneNumber = helper.getView(R.id.tv_phone_number);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvCause = helper.getView(R.id.tv_cause);
        TextView tvHintImg = helper.getView(R.id.tv_hint_img);
        RelativeLayout rlHintImg = helper.getView(R.id.rl_hint_img);

        // The cause is hidden on every bind so that a recycled row from a failed invitation does
        // not keep showing it. Only status 3 shows it again.
        tvCause.setVisibility(View.GONE);
        String name = item.getNickName();
        String phoneNumber = item.getPhone();

        tvName.setText(name);
        tvPhoneNumber.setText(phoneNumber);

        int status = item.getStatus();
        // The first time a view is bound, its layout-defined text colors are cached in a tag keyed
        // by the tv_status id. Statuses 0 and 1 restore those colors after a recycled view was
        // recolored for status 2 or 3.
        if (tvStatus.getTag(R.id.tv_status) == null) {
            tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
        }
        // Statuses 0 and 1 show "邀请已发送" (invitation sent), 2 shows "成功" (success) in green, and 3
        // shows "失败" (failed) in orange with the reason. Any other value leaves the status text
        // and color as they were.
        switch (status) {
            case 0:
            case 1:
                tvStatus.setText("邀请已发送");
                tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));
                break;
            case 2:
                tvStatus.setText("成功");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_34aa44));
                break;
            case 3:
                tvStatus.setText("失败");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_FF7800));
                tvCause.setTextColor(context.getResources().getColor(R.color.color_FF7800));
                tvCause.setText(item.getStatusDesc());
                tvCause.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The placeholder letter is the name's first character, or else the phone number's last
        // digit. If both are empty, the text is cleared.
        if (!TextUtils.isEmpty(name)) {
            tvHintImg.setText(name.substring(0, 1));
        } else if (!TextUtils.isEmpty(phoneNumber)) {
            tvHintImg.setText(phoneNumber.substring(phoneNumber.length() - 1, phoneNumber.length()));
        } else {
            tvHintImg.setText("");
        }

        // The background drawable resource id is computed from the phone number, so the
        // placeholder's color depends on the number and not the name.
        int headDefaultDrawableHash = AppUtils.getmInstance().getHeadDefaultDrawableHash(phoneNumber);
        rlHintImg.setBackgroundDrawable(context.getResources().getDrawable(headDefaultDrawableHash));
        rlHintImg.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the head image's space in the layout while showing only the letter
        // placeholder.
        imgHead.setVisibility(View.INVISIBLE);

    }
}
