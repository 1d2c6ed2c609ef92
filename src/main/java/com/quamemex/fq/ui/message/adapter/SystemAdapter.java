package com.quamemex.fq.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.SystemBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Picks between a plain text layout and a text layout with an "open details" row, based on whether
 * the text url is null.
 */
public class SystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SystemBean.ResultsBean> systemList;
    private Context context;

    private final int TYPE_IMAGE = 0;   // 图片样式
    private final int TYPE_TEXT = 1;   // 文字样式
    private final int TYPE_TEXT_TWO = 2;   // 图文并茂
    private final int TYPE_PAY_SUCCESS = 3;   // 支付内容 --成功
    private final int TYPE_PAY_FAILED = 4;   // 支付内容 --失败

    public SystemAdapter(List<SystemBean.ResultsBean> systemList, Context context) {
        this.systemList = systemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定布局
        if (viewType == 1) {
            // Type 1 (TYPE_TEXT) uses the plain text layout. Every other type, including 2, uses
            // the two-part layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_system_text, parent, false);
            return new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_system_text_two, parent, false);
            return new TextTwoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * 时间戳转日期
     */
    public static String timeStampToStr(long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(timeStamp * 1000);
    }

    @Override
    public int getItemCount() {
        return systemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null url counts as plain text; an empty string still selects the details layout.
        // Assumes getText() is non-null for every item.
        if (systemList.get(position).getText().getUrl() == null) {
            return TYPE_TEXT;
        } else {
            return TYPE_TEXT_TWO;
        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView text_time;
        TextView text_name;
        TextView text_content;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);

            text_time = itemView.findViewById(R.id.text_time);
            text_name = itemView.findViewById(R.id.text_name);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }

    class TextTwoViewHolder extends RecyclerView.ViewHolder {
        TextView text_two_time;
        TextView text_two_name;
        TextView text_two_content;

        /**
         * Holds the details row that only the two-part layout contains.
         */
        LinearLayout openDetails;

        public TextTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            text_two_time = itemView.findViewById(R.id.text_two_time);
            text_two_name = itemView.findViewById(R.id.text_two_name);
            text_two_content = itemView.findViewById(R.id.text_two_content);

            openDetails = itemView.findViewById(R.id.openDetails);
        }
    }
}
