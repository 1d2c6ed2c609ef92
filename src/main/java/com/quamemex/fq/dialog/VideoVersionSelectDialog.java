/*
 * Shows a bottom sheet listing course versions for the user to pick from. The row whose version
 * equals the version passed in is drawn in a red colour. Tapping any row hands its bean to the
 * callback and closes the sheet.
 */
package com.quamemex.fq.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.CourseVersionsBean;
import com.quamemex.fq.databinding.ItemVideoVersionSelectBinding;

import java.util.List;

public class VideoVersionSelectDialog extends BottomSheetDialog {

    private RecyclerView list;
    private List<CourseVersionsBean> datas;
    /**
     * Compared with each bean's version field. The default of -1 is always replaced by the
     * constructor argument.
     */
    private int currentVerSion = -1;
    private CallBack callBack;

    /**
     * Returns this so it can be chained after the constructor. It must be called before a row is
     * tapped, because the click handler calls it without a null check.
     */
    public VideoVersionSelectDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public VideoVersionSelectDialog(@NonNull Context context, List<CourseVersionsBean> datas,int currentVerSion) {
        super(context);
        this.datas = datas;
        this.currentVerSion = currentVerSion;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_video_version_select);
        list = findViewById(R.id.list);
        list.setAdapter(new VideoVersionSelectAdapter(datas));
    }

    class VideoVersionSelectAdapter extends RecyclerView.Adapter<VideoVersionSelectAdapter.MyViewHolder> {

        private List<CourseVersionsBean> datas;

        public VideoVersionSelectAdapter(List<CourseVersionsBean> datas) {
            this.datas = datas;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemVideoVersionSelectBinding itemVideoVersionSelectBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video_version_select, parent, false);
            return new MyViewHolder(itemVideoVersionSelectBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.binding.setData(datas.get(position));

            // Only an exact version match is highlighted; all other rows use the default colour.
            if (datas.get(position).version == currentVerSion){
                holder.binding.desp.setTextColor(Color.parseColor("#EA425A"));
            } else {
                // Restores the colour saved at inflation, so a recycled holder that once showed
                // the highlighted row does not stay red.
                holder.binding.desp.setTextColor(holder.defaultDespColors);
            }

            holder.binding.allBg.setOnClickListener(v -> {
                // Reports the bean at the position captured when this row was bound, then closes
                // the dialog.
                callBack.onItemClick(datas.get(position));
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return datas == null ? 0 : datas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private ItemVideoVersionSelectBinding binding;
            private ColorStateList defaultDespColors;

            public MyViewHolder(@NonNull ItemVideoVersionSelectBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;
                // Saved before any highlight is applied, so this is the layout's own text colour.
                this.defaultDespColors = itemView.desp.getTextColors();
            }
        }
    }

    public interface CallBack {
        void onItemClick(CourseVersionsBean bean);
    }

}
