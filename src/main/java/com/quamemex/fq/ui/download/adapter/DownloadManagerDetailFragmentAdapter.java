/*
 * RecyclerView adapter that shows download resources as data-bound rows, each given its item, the
 * click callback and the shared isShown flag. setDatas installs the first list with a range insert
 * and later lists with a DiffUtil diff computed on the calling thread, swapping the list before
 * dispatching. setShown flips the flag and rebinds every row. onBindViewHolder picks the cover
 * image from the item type and loads it with the Context stored when a holder was created.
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
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.quamemex.fq.databinding.ItemDownloadManagerDetailBinding;
import com.quamemex.fq.utils.GlideUtils;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;

import java.util.List;

public class DownloadManagerDetailFragmentAdapter extends RecyclerView.Adapter<DownloadManagerDetailFragmentAdapter.MyViewHolder> {
    private List<NewAliVodDownloadResource> resources;
    private AppExecutors appExecutors = MyApp.Companion.getAppExecutors();
    /**
     * Passed to every row on bind; assigning it directly refreshes nothing until rows rebind, so
     * setShown is the way to change it.
     */
    public boolean isShown = false;
    private DownloadManagerDetailFragmentAdapter.OnItemClickListener callback;
    private Context mContext;


    public interface OnItemClickListener {

        void onItemClick(NewAliVodDownloadResource item);
    }

    public DownloadManagerDetailFragmentAdapter(DownloadManagerDetailFragmentAdapter.OnItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * The list is kept by reference, and datas must be non-null since its size is read. The first
     * call reports datas.size() insertions at position 0, e.g. notifyItemRangeInserted(0, 5) for
     * five items.
     */
    public void setDatas(List<NewAliVodDownloadResource> datas) {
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
                    // Rows count as the same item when vodId matches; equals is called on the old
                    // item's vodId, so it must not be null.
                    return resources.get(oldItemPosition).getVodId()
                            .equals(datas.get(newItemPosition).getVodId());
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    return super.getChangePayload(oldItemPosition, newItemPosition);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Returning false makes every item matched by vodId count as changed, so each
                    // surviving row is rebound on every setDatas call.
                    return false;
                }
            });
            // Swapped after the diff is computed and before dispatch, so rows rebound by the
            // dispatch read the new list.
            resources = datas;
            //更新数据
            result.dispatchUpdatesTo(this);

        }
    }

    public void setShown(boolean shown) {
        isShown = shown;
        notifyDataSetChanged();
    }

    @Override
    public DownloadManagerDetailFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemDownloadManagerDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_download_manager_detail, parent, false);
        // Kept from the parent so onBindViewHolder can hand it to GlideUtils.
        mContext = parent.getContext();
        return new DownloadManagerDetailFragmentAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DownloadManagerDetailFragmentAdapter.MyViewHolder holder, int position) {
        holder.binding.setData(resources.get(position));
        holder.binding.setCallback(callback);
        holder.binding.setIsShown(isShown);
        // Types 1 and 3 use cover, then categoryCover, then the default icon; type 2 uses the
        // music drawable; any other type leaves the image view as it was, which on a recycled
        // holder is the previous row's image.
        if (resources.get(position).getType() == 1 || resources.get(position).getType() == 3) {
            if (!TextUtils.isEmpty(resources.get(position).getCover())) {
                GlideUtils.loadImageCrop(mContext, resources.get(position).getCover(), holder.binding.coverImg);
            } else if (!TextUtils.isEmpty(resources.get(position).getCategoryCover())) {
                GlideUtils.loadImageCrop(mContext, resources.get(position).getCategoryCover(), holder.binding.coverImg);
            } else {
                holder.binding.coverImg.setImageResource(R.drawable.default_course_icon);
            }
        } else if (resources.get(position).getType() == 2) { //音频
            holder.binding.coverImg.setImageResource(R.drawable.red_music);
        }

        // Applies the bound variables now rather than on the next frame, so the row shows this
        // item's data when it is laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero until the first setDatas call.
        return resources == null ? 0 : resources.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemDownloadManagerDetailBinding binding;

        public MyViewHolder(ItemDownloadManagerDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
