/*
 * Fills the download manager item from a download category record and forwards clicks on the item
 * root to the adapter's listener. setCallback sets bit 0x1, setData sets 0x2, invalidateAll sets
 * 0x4, and each requests a rebind. executeBindings rewrites the three texts when 0x2 or 0x4 is
 * set. It attaches the click listener only on a 0x4 pass, because that listener reads mCallback
 * and mData when clicked instead of capturing them. Clicks pass through
 * com.quamemex.fq.generated.callback.OnClickListener, which calls _internalCallbackOnClick with
 * source id 1.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemDownloadManagerBindingImpl extends ItemDownloadManagerBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image needs an id entry, in slot 4. The root and the three text views fill
        // slots 0 to 3.
        sViewsWithIds.put(R.id.course_img, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback16;

    public ItemDownloadManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 for the root, 1 to 3 for the text views, 4 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDownloadManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's order, so the size text comes from slot 3 and the count
        // text from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.courseNameTxt.setTag(null);
        this.fileSizeTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subCountTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        // Runs after the click listener exists, so the first pass can attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit; executeBindings masks it with 0x6 for the texts
                // and tests it alone for the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 5 match what the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (2 == variableId) {
            setCallback((com.quamemex.fq.ui.download.adapter.DownloadManagerFragmentAdapter.OnItemClickListener) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.database.table.NewAliVodDownloadCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.quamemex.fq.ui.download.adapter.DownloadManagerFragmentAdapter.OnItemClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // A callback change sets only 0x1, which neither mask in executeBindings tests, so no
            // views are rewritten; the new listener is still used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.database.table.NewAliVodDownloadCategory Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps other pending bits: 0x4 | 0x2 gives 0x6, and one pass does both jobs.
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
            dirtyFlags = mDirtyFlags;
            // Copy and reset under the lock, so setter calls during the pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.quamemex.fq.ui.download.adapter.DownloadManagerFragmentAdapter.OnItemClickListener callback = mCallback;
        com.quamemex.fq.database.table.NewAliVodDownloadCategory data = mData;
        java.lang.String dataVideoNum = null;
        java.lang.String dataTitle = null;
        java.lang.String dataTotalFileSize = null;

        // For example, after only setCallback the flags are 0x1, 0x1 & 0x6 is 0, and the texts are
        // left as they were.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record all three strings stay null and the text views receive null.
                if (data != null) {
                    // read data.videoNum
                    dataVideoNum = data.getVideoNum();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.totalFileSize
                    dataTotalFileSize = data.getTotalFileSize();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTxt, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeTxt, dataTotalFileSize);
            // subCountTxt shows the record's videoNum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subCountTxt, dataVideoNum);
        }
        // Reattaching on data changes is unneeded, because the listener reads the current fields
        // whenever a click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.quamemex.fq.ui.download.adapter.DownloadManagerFragmentAdapter.OnItemClickListener callback = mCallback;
        // data
        com.quamemex.fq.database.table.NewAliVodDownloadCategory data = mData;



        // The fields are read at click time. sourceId is not checked because the one listener was
        // created with id 1.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // A null data record is still passed to onItemClick; only a null callback suppresses
            // the call.
            callback.onItemClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
