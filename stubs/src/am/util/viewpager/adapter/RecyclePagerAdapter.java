// Stand-in for am.util.viewpager RecyclePagerAdapter (not served): a PagerAdapter with RecyclerView-style holders.
// A page leaving the ViewPager gives its holder back to a pool of its view type (onViewRecycled first); a new page
// takes a pooled holder of its type before a new one is created, and is filled by onBindViewHolder.
// notifyItemChanged rebinds that page if it is attached.
package am.util.viewpager.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.PagerViewHolder> extends PagerAdapter {

    private final SparseArray<ArrayDeque<VH>> mPool = new SparseArray<>();
    private final List<VH> mAttached = new ArrayList<>();

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    /** A holder's page left the pager; its holder is about to be pooled. */
    public void onViewRecycled(VH holder) {
    }

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        ArrayDeque<VH> pool = mPool.get(viewType);
        VH holder = pool != null && !pool.isEmpty() ? pool.pop() : onCreateViewHolder(container, viewType);
        holder.mViewType = viewType;
        holder.mPosition = position;
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        mAttached.add(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        mAttached.remove(holder);
        onViewRecycled(holder);
        ArrayDeque<VH> pool = mPool.get(holder.mViewType);
        if (pool == null) {
            pool = new ArrayDeque<>();
            mPool.put(holder.mViewType, pool);
        }
        pool.push(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof PagerViewHolder && ((PagerViewHolder) object).itemView == view;
    }

    @Override
    public int getItemPosition(Object object) {
        PagerViewHolder holder = (PagerViewHolder) object;
        if (holder.mPosition >= getItemCount() || holder.mViewType != getItemViewType(holder.mPosition)) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    /** Rebinds the attached pages that stay, then lets the pager drop those that do not. */
    @Override
    public void notifyDataSetChanged() {
        int count = getItemCount();
        for (VH holder : new ArrayList<>(mAttached)) {
            if (holder.mPosition < count && holder.mViewType == getItemViewType(holder.mPosition)) {
                onBindViewHolder(holder, holder.mPosition);
            }
        }
        super.notifyDataSetChanged();
    }

    /** Rebinds the page at position when it is attached. */
    public void notifyItemChanged(int position) {
        for (VH holder : new ArrayList<>(mAttached)) {
            if (holder.mPosition == position) {
                onBindViewHolder(holder, position);
            }
        }
    }

    public static class PagerViewHolder {
        public final View itemView;
        int mViewType;
        int mPosition;

        public PagerViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
