/*
 * Binds one course entry: its name and type texts, whether its nested node list is shown, and a
 * click on the title row that reports the entry and its position to a listener. The dirty bits are
 * 0x1 position, 0x2 callback, 0x4 data and 0x8 full refresh. Views are redrawn only for 0x4 or
 * 0x8, because position and callback are read at click time rather than copied into views. The
 * title listener is created once in the constructor and attached only on a full refresh.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.Node;

import java.util.List;

public class ItemClassshopdetailcourseadapterBindingImpl extends ItemClassshopdetailcourseadapterBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_arrow and line2 carry ids but no binding expressions, so they are found by id and
        // placed in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.line2, 6);
    }
    /**
     * Root view from slot 0, kept here because the base class exposes no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click listener of the title row
    private final android.view.View.OnClickListener mCallback3;

    public ItemClassshopdetailcourseadapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, title row, type, name, list, ivArrow and line2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemClassshopdetailcourseadapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.list.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick. With a single listener, that method
        // never needs to check it.
        mCallback3 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xc text check and the listener check in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        if (16 == variableId) {
            // The cast unboxes an Integer, so a null variable here throws NullPointerException.
            setPosition((int) variable);
        }
        else if (2 == variableId) {
            setCallback((com.quamemex.fq.ui.home.adapter.ClassShopDetailCourseAdapter.OnItemClickListener) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.bean.EntityShopDetailBean.CoursesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.quamemex.fq.ui.home.adapter.ClassShopDetailCourseAdapter.OnItemClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.bean.EntityShopDetailBean.CoursesBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so a setter during binding keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.quamemex.fq.ui.home.adapter.ClassShopDetailCourseAdapter.OnItemClickListener callback = mCallback;
        List<Node> dataNodes = null;
        boolean dataShowList = false;
        java.lang.String dataCourseTypeName = null;
        java.lang.String dataCourseName = null;
        int dataNodesSize0 = 0;
        boolean dataShowListDataNodesNotNullDataNodesSizeGt0 = false;
        com.quamemex.fq.bean.EntityShopDetailBean.CoursesBean data = mData;

        // Mask 0xc recomputes on new data or a full refresh. A change to position or callback
        // alone skips every view update.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.courseTypeName
                    dataCourseTypeName = data.getCourseTypeName();
                    // read data.showList
                    dataShowList = data.isShowList();
                    // read data.nodes
                    dataNodes = data.getNodes();
                    // read data.courseName
                    dataCourseName = data.getCourseName();
                }


                // The list shows only when showList is true and nodes is non-null with at least
                // one node. Example: showList true with an empty nodes list gives size 0 and hides
                // the list. A null nodes list leaves size at 0, so the non-short-circuit & never
                // calls size on null.
                if(dataNodes!= null) {
                    // read data.nodes.size()
                    dataNodesSize0 = dataNodes.size();
                }
                // read data.nodes != null
                dataShowListDataNodesNotNullDataNodesSizeGt0 = (dataNodes) != (null);


                // read (data.showList) & (data.nodes != null) & (data.nodes.size() > 0)
                dataShowListDataNodesNotNullDataNodesSizeGt0 = (dataShowList) & (dataShowListDataNodesNotNullDataNodesSizeGt0) & ((dataNodesSize0) > (0));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The combined boolean goes to BindingAdapters.showHide.
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.list, dataShowListDataNodesNotNullDataNodesSizeGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataCourseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, dataCourseTypeName);
        }
        // Attached only on a full refresh, because mCallback3 never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.title.setOnClickListener(mCallback3);
        }
    }
    /**
     * Reads position, callback and data at click time, so the listener gets the values set most
     * recently, not those from the last bind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.quamemex.fq.ui.home.adapter.ClassShopDetailCourseAdapter.OnItemClickListener callback = mCallback;
        // data
        com.quamemex.fq.bean.EntityShopDetailBean.CoursesBean data = mData;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            // data may be null and is passed through unchanged.
            callback.onItemClick(data, position);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
