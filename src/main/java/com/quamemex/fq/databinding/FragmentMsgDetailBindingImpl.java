/*
 * Keeps the message detail views in step with a MsgDetailViewModle. The input field shows the
 * model's textMsg and writes edits back to it. The title shows the current user's name. The send
 * button passes the current text to sendTextMsg. Changes arrive as bits in mDirtyFlags from
 * setViewmodle, from textMsg notifying through onFieldChange, or from invalidateAll; each one
 * requests a rebind so executeBindings later takes the bits and refreshes only the views that
 * depend on them. Typed text flows the other way through inputandroidTextAttrChanged.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.BR;
import com.quamemex.fq.R;

public class FragmentMsgDetailBindingImpl extends FragmentMsgDetailBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.connect_state, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.input_bg, 9);
        sViewsWithIds.put(R.id.guide, 10);
        sViewsWithIds.put(R.id.expression, 11);
        sViewsWithIds.put(R.id.picture, 12);
        sViewsWithIds.put(R.id.photo, 13);
        sViewsWithIds.put(R.id.goods, 14);
        sViewsWithIds.put(R.id.order, 15);
        sViewsWithIds.put(R.id.emojicons, 16);
    }
    // listeners
    private final View.OnClickListener mCallback25;
    /**
     * Writes user edits in input back into viewmodle.textMsg, giving two-way binding. When the
     * model or its textMsg is null nothing is written, and the typed text lives only in the view.
     */
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodle.textMsg.get()
            //         is viewmodle.textMsg.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // viewmodle.textMsg != null
            boolean viewmodleTextMsgJavaLangObjectNull = false;
            // viewmodle
            com.quamemex.fq.ui.msg.viewmodel.MsgDetailViewModle viewmodle = mViewmodle;
            // viewmodle.textMsg
            androidx.databinding.ObservableField<java.lang.String> viewmodleTextMsg = null;
            // viewmodle != null
            boolean viewmodleJavaLangObjectNull = false;



            viewmodleJavaLangObjectNull = (viewmodle) != (null);
            if (viewmodleJavaLangObjectNull) {


                viewmodleTextMsg = viewmodle.textMsg;

                viewmodleTextMsgJavaLangObjectNull = (viewmodleTextMsg) != (null);
                if (viewmodleTextMsgJavaLangObjectNull) {




                    // Setting textMsg notifies its observers, which sets flag 0x1 and schedules a
                    // rebind that writes the same text back into input.
                    viewmodleTextMsg.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Uses 17 slots: 0 to 3 for the bound views and 4 to 16 for the ids listed in sViewsWithIds.
     * mapBindings walks root and fills them.
     */
    public FragmentMsgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMsgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because textMsg is the only observable tracked, at
        // local id 0. Each argument's slot must match the order of the parent constructor.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.allBg.setTag(null);
        this.input.setTag(null);
        this.send.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 so the first executeBindings sets everything up, including the text
        // watcher and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone makes every branch of executeBindings run,
                // because each mask there (0x7, 0x6, 0x4) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding uses for viewmodle, the same one passed to
        // notifyPropertyChanged. Any other id leaves nothing set and returns false.
        if (22 == variableId) {
            setViewmodle((com.quamemex.fq.ui.msg.viewmodel.MsgDetailViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodle(@Nullable com.quamemex.fq.ui.msg.viewmodel.MsgDetailViewModle Viewmodle) {
        this.mViewmodle = Viewmodle;
        synchronized(this) {
            // Flag 0x2 makes executeBindings reread both textMsg and the user name. It does not
            // reinstall the listeners, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the textMsg registration made by updateRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeViewmodleTextMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodleTextMsg(androidx.databinding.ObservableField<java.lang.String> Viewmodle_textMsg, int fieldId) {
        switch (fieldId) {
            // Only whole-value notifications mark textMsg dirty. Returning true tells the base
            // class to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change made while binding then sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodleTextMsgGet = null;
        com.quamemex.fq.ui.msg.viewmodel.MsgDetailViewModle viewmodle = mViewmodle;
        androidx.databinding.ObservableField<java.lang.String> viewmodleTextMsg = null;
        com.quamemex.fq.database.table.MsgUserVo viewmodleGetCurrentMsgUserVo = null;
        java.lang.String userName = null;

        // Example: after a textMsg change dirtyFlags is 0x1. Then 0x1 & 0x7 is nonzero, so the
        // text is reread, while 0x1 & 0x6 is 0, so the title is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodle != null) {
                    // read viewmodle.textMsg
                    viewmodleTextMsg = viewmodle.textMsg;
                }
                // Listens to the current textMsg at local id 0 and replaces any earlier
                // registration. With no model this passes null, which drops the old listener.
                updateRegistration(0, viewmodleTextMsg);


                if (viewmodleTextMsg != null) {
                    // read viewmodle.textMsg.get()
                    viewmodleTextMsgGet = viewmodleTextMsg.get();
                }
            // The user name depends only on the model, so it is recomputed only for flags 0x2 or
            // 0x4.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewmodle != null) {
                        // read viewmodle.getCurrentMsgUserVo()
                        viewmodleGetCurrentMsgUserVo = viewmodle.getCurrentMsgUserVo();
                    }


                    if (viewmodleGetCurrentMsgUserVo != null) {
                        // read viewmodle.getCurrentMsgUserVo().userName
                        userName = viewmodleGetCurrentMsgUserVo.getUserName();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewmodleTextMsgGet);
        }
        // The text watcher and click listener are installed only on a full invalidation, and the
        // same listener objects are reused each time.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
            this.send.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no model or no current user, userName stays null and the title is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, userName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodle.textMsg != null
        boolean viewmodleTextMsgJavaLangObjectNull = false;
        // viewmodle.textMsg.get()
        java.lang.String viewmodleTextMsgGet = null;
        // viewmodle
        com.quamemex.fq.ui.msg.viewmodel.MsgDetailViewModle viewmodle = mViewmodle;
        // viewmodle.textMsg
        androidx.databinding.ObservableField<java.lang.String> viewmodleTextMsg = null;
        // viewmodle != null
        boolean viewmodleJavaLangObjectNull = false;



        // Runs when send is clicked, and 1 is the only source id registered. It passes the model's
        // current text, possibly null, to sendTextMsg, and does nothing without a model or
        // textMsg.
        viewmodleJavaLangObjectNull = (viewmodle) != (null);
        if (viewmodleJavaLangObjectNull) {


            viewmodleTextMsg = viewmodle.textMsg;

            viewmodleTextMsgJavaLangObjectNull = (viewmodleTextMsg) != (null);
            if (viewmodleTextMsgJavaLangObjectNull) {




                viewmodleTextMsgGet = viewmodleTextMsg.get();

                viewmodle.sendTextMsg(viewmodleTextMsgGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodle.textMsg
        flag 1 (0x2L): viewmodle
        flag 2 (0x4L): null
    flag mapping end*/
}
