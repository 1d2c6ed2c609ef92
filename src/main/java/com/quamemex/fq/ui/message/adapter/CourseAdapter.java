package com.quamemex.fq.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.CourseBean;
import com.quamemex.fq.widget.NiceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Every row uses the image-card layout and shows only the first image-text entry of each course
 * item.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private Context context;

    private ArrayList<CourseBean.ResultsBean> courseList;

    /**
     * These type codes match those in SystemAdapter. getItemViewType is not overridden here, so
     * every row reports the default type.
     */
    private final int TYPE_IMAGE = 0;   // 图片样式

    private final int TYPE_TEXT = 1;   // 文字样式

    private final int TYPE_TEXT_TWO = 2;   // 图文并茂

    private final int TYPE_PAY_SUCCESS = 3;   // 支付内容 --成功

    private final int TYPE_PAY_FAILED = 4;   // 支付内容 --失败

    public CourseAdapter(Context context, ArrayList<CourseBean.ResultsBean> courseList) {
        this.context = context;
        this.courseList = courseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_system_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //时间戳转日期
        String time = timeStampToStr(courseList.get(position).getCreateTime());
        holder.img_time.setText(time);

        //背景图片加载
        Glide.with(context).load(courseList.get(position).getImageTexts().get(0).getImageUrl()).into(holder.img_niv_bg);
        //标题
        holder.img_name.setText(courseList.get(position).getImageTexts().get(0).getTitle());
        //内容
        holder.img_content.setText(courseList.get(position).getImageTexts().get(0).getDescription());
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView img_time;
        NiceImageView img_niv_bg;
        TextView img_name;
        TextView img_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_time = itemView.findViewById(R.id.img_time);
            img_niv_bg = itemView.findViewById(R.id.img_niv_bg);
            img_name = itemView.findViewById(R.id.img_name);
            img_content = itemView.findViewById(R.id.img_content);
        }
    }

    /**
     * 时间戳转日期
     */
    public static String timeStampToStr(long timeStamp) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; it uses
        // the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(timeStamp * 1000);
    }
}
