/*
 * RecyclerView adapter that lists video downloads as data-bound rows with a start/stop callback.
 * The first setDatas call inserts its list at once; later calls diff the shown list against the
 * new one on the network executor, keyed by coursewareId and comparing download status and
 * percent, then hop to the main thread to swap the list and dispatch the result. latestBeans marks
 * the newest list so a slower diff for an older call is dropped, and a diff whose base list was
 * replaced meanwhile is recomputed.
 */
package com.quamemex.fq.ui.download.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.MyApp;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.databinding.ItemVideoDownBinding;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;

import java.util.List;

/**
 * @Package: com.quamemex.fq.ui.download.adapter
 * @ClassName: VideoDownDialogFragmentAdapter
 */

public class VideoDownDialogFragmentAdapter extends RecyclerView.Adapter<VideoDownDialogFragmentAdapter.MyViewHolder> {
    /**
     * The list the adapter currently reports; getItemCount and onBindViewHolder read it, and in
     * setDatas it is replaced only together with a notify or dispatch call.
     */
    List<VideoDownBean> videoDownBeans;
    /**
     * The list of the newest setDatas call.
     */
    private List<VideoDownBean> latestBeans;

    private AppExecutors appExecutors = MyApp.Companion.getAppExecutors();
    private DiffUtil.DiffResult result;

    private OnItemClickListener callBack;

    public interface OnItemClickListener {

        void startOrStop(VideoDownBean data);
    }

    public VideoDownDialogFragmentAdapter(OnItemClickListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Records the newest list before anything else so any diff still running for an earlier call
     * sees it was superseded. The first call notifies the adapter directly, so setDatas should be
     * called on the main thread, where latestBeans is also read.
     */
    public void setDatas(List<VideoDownBean> videoDownBeans) {
        latestBeans = videoDownBeans;
        if (this.videoDownBeans == null) {
            this.videoDownBeans = videoDownBeans;
            notifyItemRangeInserted(0, videoDownBeans.size());
        } else {
            // The base of this diff; the main-thread step compares it with the field to tell
            // whether the shown list changed while the diff ran.
            List<VideoDownBean> oldBeans = this.videoDownBeans;
            // Both lists are read on the executor thread without copies, so they should not be
            // changed in place after being passed in.
            appExecutors.networkIO().execute(() -> {
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldBeans.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return videoDownBeans.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        // Rows are the same item when coursewareId matches; equals is called on
                        // the old bean's id, so it must not be null.
                        return oldBeans.get(oldItemPosition).getCoursewareId().equals(videoDownBeans.get(newItemPosition).getCoursewareId());
                    }

                    @Override
                    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                        return super.getChangePayload(oldItemPosition, newItemPosition);
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        // Contents match only when both downStatus and percent are unchanged.
                        // Example: percent going from 40 to 55 on the same courseware reports a
                        // change and rebinds that row, while a change to any other field goes
                        // unnoticed.
                        VideoDownBean videoDownBean = videoDownBeans.get(newItemPosition);
                        VideoDownBean oldVideoDownBean = oldBeans.get(oldItemPosition);
                        //存储状态不同
                        if (videoDownBean.getDownStatus() != oldVideoDownBean.getDownStatus()) {
                            return false;
                        }
                        //下载进度不同
                        if (videoDownBean.getPercent() != oldVideoDownBean.getPercent()) {
                            return false;
                        } else {
                            return true;
                        }


                    }
                });
                // The field is replaced on the main thread right before the dispatch, so rows rebound
                // there read the new list. A list that a later call replaced is dropped (the later one
                // lands after it); a diff against a list that was replaced meanwhile is redone.
                // dispatchUpdatesTo notifies the adapter, so it has to run on the main thread.
                appExecutors.mainThread().execute(() -> {
                    if (latestBeans != videoDownBeans) {
                        return;
                    }
                    if (VideoDownDialogFragmentAdapter.this.videoDownBeans != oldBeans) {
                        // This call sets latestBeans to the same list, so the new diff passes the
                        // first check and runs against the list now shown.
                        setDatas(videoDownBeans);
                        return;
                    }
                    VideoDownDialogFragmentAdapter.this.videoDownBeans = videoDownBeans;
                    result.dispatchUpdatesTo(VideoDownDialogFragmentAdapter.this);
                });
            });


        }

    }

    private void dispatchUpdatesTo() {
        result.dispatchUpdatesTo(VideoDownDialogFragmentAdapter.this);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoDownBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_video_down, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemVideoDownBinding.setData(videoDownBeans.get(position));
        holder.itemVideoDownBinding.setCallback(callBack);
        // Applies data and callback at once so the row reflects this bean when it is laid out.
        holder.itemVideoDownBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Zero before the first setDatas call.
        if (videoDownBeans != null) {
            return videoDownBeans.size();
        } else {
            return 0;
        }

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemVideoDownBinding itemVideoDownBinding;

        public MyViewHolder(ItemVideoDownBinding itemVideoDownBinding) {
            super(itemVideoDownBinding.getRoot());
            this.itemVideoDownBinding = itemVideoDownBinding;
        }
    }
}
