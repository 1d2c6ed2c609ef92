/*
 * Shows bank cards as one list in two sections: a title row at position 0, the personal cards, a
 * second title row at position personalSize + 1, then the company cards. setData stores the cards
 * and the personal count. getItemViewType and getItemCount work out the layout from those two
 * values. onBindViewHolder maps each adapter position back to a list index, both for binding and
 * for the two click callbacks. The list must hold the personal cards first, because only their
 * count is stored.
 */
package com.quamemex.fq.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class NewBankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of personal cards at the head of bankCardBeanList; it fixes where the second title
     * row falls, so it must match the list passed to setData.
     */
    private int personalSize = 0;
    private Context context;
    private List<BankCardListBean> bankCardBeanList = new ArrayList<>();
    /**
     * List index of the item being bound; it is rewritten on every item bind and read only within
     * that same bind.
     */
    private int realPosition;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    public NewBankCardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_TITLE) {
            View view = View.inflate(context, R.layout.adapter_title, null);
            viewHolder = new ViewHolderTitle(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.bank_card_item, parent, false);
            viewHolder = new ViewHolderItem(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_TITLE) {
            ViewHolderTitle viewHolderTitle = (ViewHolderTitle) holder;
            // With no cards both title rows are hidden, though getItemCount still reports two
            // rows.
            if (bankCardBeanList.size() == 0) {
                viewHolderTitle.tvTitle.setVisibility(View.GONE);
            }else{
                // With no personal cards, the empty personal section's title at position 0 is
                // hidden and the company title at position 1 is shown.
                if (personalSize == 0) {//全是企业账户
                    //企业账户提示永远显示
                    if (position == 0) {
                        viewHolderTitle.tvTitle.setVisibility(View.GONE);
                    } else {
                        viewHolderTitle.tvTitle.setVisibility(View.VISIBLE);
                    }
                } else if (personalSize == bankCardBeanList.size()) {//全是个人账户
                    if (position != 0) {
                        viewHolderTitle.tvTitle.setVisibility(View.GONE);
                    } else {
                        viewHolderTitle.tvTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolderTitle.tvTitle.setVisibility(View.VISIBLE);
                }
            }

            // Position 0 is always the personal title, so any other title row is the company one.
            if (position == 0) {
                viewHolderTitle.tvTitle.setText("个人账户");
            } else {
                viewHolderTitle.tvTitle.setText("公司账户");
            }
        } else {
            final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
            // Personal cards sit one row below their index (past the first title) and company
            // cards two rows below (past both titles). With 2 personal cards out of 5, position 1
            // maps to index 0, position 3 is a title, position 4 maps to index 2 and position 6 to
            // index 4.
            if (position < (personalSize + 1)) {
                realPosition = position - 1;
            } else {
                realPosition = position - 2;
            }
            BankCardListBean bean = bankCardBeanList.get(realPosition);
            viewHolderItem.bank_name_txt.setText(bean.getBankName());
            GlideUtils.loadImageView(context,bean.getSmallIcon(),viewHolderItem.ivName);
            // Only the last four characters of a longer card number are shown, so 12345678 becomes
            // 5678; four or fewer characters are shown whole.
            if (bean.getCardNo().length() > 4) {
                viewHolderItem.card_no_txt.setText(bean.getCardNo().substring(bean.getCardNo().length() - 4));
            } else {
                viewHolderItem.card_no_txt.setText(bean.getCardNo());
            }
            if (bean.getIsDef() == 1) {
                viewHolderItem.default_account_txt.setVisibility(View.VISIBLE);
            } else {
                viewHolderItem.default_account_txt.setVisibility(View.GONE);
            }
            viewHolderItem.subbranch_txt.setText(bean.getRealName());
            // Math.random() is in [0, 1), so the cast gives 1 to 4, one value per background; a
            // new colour is picked on every bind, so a card can change colour when its row is
            // rebound.
            int random = (int) (Math.random() * (4) + 1);
            switch (random) {
                case 1:
                    viewHolderItem.rl_root.setBackgroundResource(R.drawable.green_solid_bg);
                    break;
                case 2:
                    viewHolderItem.rl_root.setBackgroundResource(R.drawable.purple_solid_bg);
                    break;
                case 3:
                    viewHolderItem.rl_root.setBackgroundResource(R.drawable.red_solid_bg);
                    break;
                case 4:
                    viewHolderItem.rl_root.setBackgroundResource(R.drawable.blue_solid_bg);
                    break;
                default:
            }
            // Both listeners capture the bound position and map it to a list index with the same
            // offsets as realPosition before calling back; with no listener set, the click does
            // nothing.
            viewHolderItem.tvEditInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        if (position < (personalSize + 1)) {
                            onItemClickListener.onEditItemClick(position - 1);
                        } else {
                            onItemClickListener.onEditItemClick(position - 2);
                        }
                    }
                }
            });

            viewHolderItem.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        if (position < (personalSize + 1)) {
                            onItemClickListener.onItemClick(position - 1);
                        } else {
                            onItemClickListener.onItemClick(position - 2);
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per card plus the two title rows, which are counted even when a section is
        // empty.
        return bankCardBeanList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 and personalSize + 1 are titles; with personalSize 0 the two titles sit next to
        // each other at 0 and 1.
        if (position == 0 || position == (personalSize + 1)) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onEditItemClick(int position);

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private class ViewHolderItem extends RecyclerView.ViewHolder {
        private TextView bank_name_txt;
        private TextView default_account_txt;
        private TextView card_no_txt;
        private TextView subbranch_txt;
        private final ImageView ivName;
        private RelativeLayout rl_root;
        private TextView tvEditInfo;

        private ViewHolderItem(View view) {
            super(view);
            bank_name_txt = view.findViewById(R.id.bank_name_txt);
            default_account_txt = view.findViewById(R.id.default_account_txt);
            card_no_txt = view.findViewById(R.id.card_no_txt);
            subbranch_txt = view.findViewById(R.id.subbranch_txt);
            ivName = view.findViewById(R.id.iv_name);
            rl_root = view.findViewById(R.id.rl_root);
            tvEditInfo = view.findViewById(R.id.tv_edit_info);
        }
    }

    private class ViewHolderTitle extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        private ViewHolderTitle(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Replaces the cards and the personal count, then redraws every row; a null or empty list is
     * ignored, so the previous cards stay on screen.
     */
    public void setData(List<BankCardListBean> beanList, int personalSize) {
        if (beanList != null && beanList.size() > 0) {
            this.bankCardBeanList.clear();
            bankCardBeanList.addAll(beanList);
            this.personalSize = personalSize;
            notifyDataSetChanged();
        }
    }
}
