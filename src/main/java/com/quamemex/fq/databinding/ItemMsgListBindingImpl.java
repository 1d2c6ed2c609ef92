/*
 * Fills an item_msg_list row from a MsgUserVo and sends clicks on the root view to the adapter's
 * listener. The setters record changed inputs as bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes those bits under the lock. It then derives the texts and the badge
 * state from the row and writes only the views the bits cover. A single click wrapper is attached
 * to the root. It calls _internalCallbackOnClick, so each click reads the current mCallback and
 * mData rather than values captured at bind time.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemMsgListBindingImpl extends ItemMsgListBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are nine slots. Indices 0 to 6 are the views the layout binds, while 7 and 8 are
        // head_bg and guide_center, which are found only by their id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_bg, 7);
        sViewsWithIds.put(R.id.guide_center, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the avatar image. Its content comes from data.userHead through
     * ImageAdapter.loadImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ItemMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 9 views, placed at the indices the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find each bound view are cleared. head_bg and
        // guide_center were found by id and keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.msg.setTag(null);
        this.name.setTag(null);
        this.num.setTag(null);
        this.numBg.setTag(null);
        this.time.setTag(null);
        // This lets a later bind on the same root view find this binding instead of creating
        // another.
        setRootTag(root);
        // listeners
        mCallback21 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        // This runs after the fields are set. It replaces the all-ones initial flags with 0x4,
        // which lies in both masks that executeBindings tests, so the first pass writes every view
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes 0x1 from setCallback, even though
            // executeBindings writes nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 5 are the ids that setCallback and setData pass to notifyPropertyChanged. Any
        // other id returns false, telling the caller that this layout has no such variable.
        if (2 == variableId) {
            setCallback((com.quamemex.fq.ui.msg.adapter.MsgListAdapter.OnItemClickListener) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.database.table.MsgUserVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.quamemex.fq.ui.msg.adapter.MsgListAdapter.OnItemClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is outside every mask in executeBindings, so no view changes. The new
            // listener is picked up at the next click, when mCallback is read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.database.table.MsgUserVo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so every view driven by the row is rewritten on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter running during this pass
            // then sets its bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.quamemex.fq.ui.msg.adapter.MsgListAdapter.OnItemClickListener callback = mCallback;
        java.lang.String dataLatestMsg = null;
        int dataUnreadNum = 0;
        java.lang.String dataUserHead = null;
        boolean isHaveNumGreater99 = false;
        java.lang.String dataUserName = null;
        long dataTimestamp3 = 0;
        java.lang.Long dataTimestamp2 = null;
        com.quamemex.fq.database.table.MsgUserVo data = mData;
        boolean isHaveNumBoolean = false;
        java.lang.String numJavaLangString = null;
        java.lang.String dataTimeStringAutoShort2Data = null;

        // With null data, unreadNum stays 0 and the texts stay null. The null timestamp is turned
        // into 0 by safeUnbox, so the views are still written rather than left stale.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.unreadNum
                    dataUnreadNum = data.getUnreadNum();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.latestMsg
                    dataLatestMsg = data.getLatestMsg();
                    // read data.timestamp
                    dataTimestamp2 = data.getTimestamp();
                    // read data.userHead
                    dataUserHead = data.getUserHead();
                }


                // read data.unreadNum > 99
                isHaveNumGreater99 = (dataUnreadNum) > (99);
                // read data.unreadNum > 0
                isHaveNumBoolean = (dataUnreadNum) > (0);


                // read ViewDataBinding.safeUnbox(data.timestamp)
                dataTimestamp3 = androidx.databinding.ViewDataBinding.safeUnbox(dataTimestamp2);
            if((dirtyFlags & 0x6L) != 0) {
                // Bits 0x10 and 0x8 exist only in this local copy and choose the badge text. For
                // example, unreadNum 150 sets 0x10 and gives the num99 string. unreadNum 7 sets
                // 0x8 and gives "7", and unreadNum 0 also sets 0x8 and gives "0".
                if(isHaveNumGreater99) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read TimeUtil.get().getTimeStringAutoShort2(ViewDataBinding.safeUnbox(data.timestamp), false)
            dataTimeStringAutoShort2Data = com.quamemex.fq.utils.TimeUtil.get().getTimeStringAutoShort2(dataTimestamp3, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read @string/num99
                numJavaLangString = num.getResources().getString(R.string.num99);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read String.valueOf(data.unreadNum)
                numJavaLangString = java.lang.String.valueOf(dataUnreadNum);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.mboundView1, dataUserHead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msg, dataLatestMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, numJavaLangString);
            // The visibility of numBg is driven by unreadNum > 0, separately from the num text
            // chosen above.
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.numBg, isHaveNumBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, dataTimeStringAutoShort2Data);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on a full refresh. It never needs replacing, because it
            // reads mCallback and mData at click time.
            this.mboundView0.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.quamemex.fq.ui.msg.adapter.MsgListAdapter.OnItemClickListener callback = mCallback;
        // data
        com.quamemex.fq.database.table.MsgUserVo data = mData;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // sourceId is not checked, since the constructor builds only one wrapper, with id 1. A
        // null callback makes the click do nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // data is passed as it was read at click time, and it may be null.
            callback.onItemClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.unreadNum <= 99
        flag 4 (0x10L): data.unreadNum > 99
    flag mapping end*/
}
