/*
 * RecyclerView adapter that shows download categories as data-bound rows carrying the item and the
 * click callback. setDatas installs the first list with a range insert and later lists with a
 * DiffUtil diff run on the calling thread, keying items by getId and treating contents as equal
 * while the resource list size is unchanged. The list is swapped before dispatch so rebinds read
 * it, and onBindViewHolder loads the cover through GlideUtils with the Context stored in
 * onCreateViewHolder, falling back to a default icon.
 */
package com.quamemex.fq.ui.download.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.database.table.NewAliVodDownloadCategory;
import com.quamemex.fq.databinding.ItemDownloadManagerBinding;
import com.quamemex.fq.utils.GlideUtils;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;

import java.util.List;

/**
 * @Package: com.quamemex.fq.ui.download.adapter
 * @ClassName: DownloadManagerFragmentAdapter
 */
public class DownloadManagerFragmentAdapter extends RecyclerView.Adapter<DownloadManagerFragmentAdapter.MyViewHolder> {

    private List<NewAliVodDownloadCategory> resources;
    private AppExecutors appExecutors = MyApp.Companion.getAppExecutors();
    private OnItemClickListener callback;
    private Context mContext;

    public interface OnItemClickListener {

        void onItemClick(NewAliVodDownloadCategory item);
    }

    public DownloadManagerFragmentAdapter(OnItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * datas is kept by reference and must be non-null; the first call reports all its items as
     * inserted at position 0.
     */
    public void setDatas(List<NewAliVodDownloadCategory> datas) {
        if (resources == null) {
            resources = datas;
            notifyItemRangeInserted(0, datas.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return resources.size();
                }

                @Override
                public int getNewListSize() {
                    return datas.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity is the category id; equals runs on the old item's id, so that id
                    // must not be null.
                    return resources.get(oldItemPosition).getId()
                            .equals(datas.get(newItemPosition).getId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    NewAliVodDownloadCategory oldItem = resources.get(oldItemPosition);
                    NewAliVodDownloadCategory newItem = datas.get(newItemPosition);
                    // Only the resource list sizes are compared, and both lists must be non-null.
                    // Example: 3 resources before and 4 after reports a change and rebinds the
                    // row, while a category whose other fields change but still holds 3 resources
                    // is not rebound.
                    int oldResourceSize = oldItem.getResourceList().size();
                    int newResourceSize = newItem.getResourceList().size();
                    if (oldResourceSize != newResourceSize) {
                        return false;
                    }
                    return true;
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    return super.getChangePayload(oldItemPosition, newItemPosition);
                }
            });
            // Replaced after the diff and before dispatch so rows rebound by the dispatch read the
            // new list.
            resources = datas;

            //更新数据
            result.dispatchUpdatesTo(this);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemDownloadManagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_download_manager, parent, false);
        mContext = parent.getContext();
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mBinding.setData(resources.get(position));
        holder.mBinding.setCallback(callback);
        // An empty or null cover shows the default icon; otherwise GlideUtils loads the cover into
        // courseImg.
        if (TextUtils.isEmpty(resources.get(position).getCover())) {
            holder.mBinding.courseImg.setImageResource(R.drawable.default_course_icon);
        } else {
            GlideUtils.loadImageCrop(mContext, resources.get(position).getCover(), holder.mBinding.courseImg);
        }

        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas first runs.
        return resources == null ? 0 : resources.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemDownloadManagerBinding mBinding;

        public MyViewHolder(ItemDownloadManagerBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
