/*
 * Connects the four text-view tabs of the learn screen to click callbacks and forwards each click
 * to the current event handler. The constructor places the inflated views in numbered slots and
 * creates four callbacks with source ids 1 to 4. It then calls invalidateAll, which sets flag 0x4
 * and schedules executeBindings, and that pass installs the listeners. Clicks arrive in
 * _internalCallbackOnClick, which reads mEventHandler at click time, so replacing the handler
 * needs no rebind. Once the error stub is inflated, its binding is executed along with this one.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class FragmentLearnBindingImpl extends FragmentLearnBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The id map gives fixed slots 5 to 8 to views found by id,
        // and slots 0 to 4 come from the binding tags in the layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.frame_container, 7);
        sViewsWithIds.put(R.id.error_view_sub, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public FragmentLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must read the slot assigned above. For example, R.id.view_pager is put at 6 and
     * read back from bindings[6].
     */
    private FragmentLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.FrameLayout) bindings[7]
            , (com.quamemex.fq.widget.DrawableTextView) bindings[1]
            , (com.quamemex.fq.widget.DrawableTextView) bindings[3]
            , (com.quamemex.fq.widget.DrawableTextView) bindings[2]
            , (com.quamemex.fq.widget.DrawableTextView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Links the stub proxy to this binding so the view inflated from the stub is tied to it.
        this.errorViewSub.setContainingBinding(this);
        // Clears the tags that mapBindings used to locate these views.
        this.learnGroup.setTag(null);
        this.learnHistory.setTag(null);
        this.learnNote.setTag(null);
        this.learnService.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.quamemex.fq.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.quamemex.fq.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.quamemex.fq.generated.callback.OnClickListener(this, 4);
        // Replaces the initial all-ones mask with flag 0x4 alone and schedules the first binding
        // pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 routes to the event handler and 14 to the view model. Any other id returns
        // false.
        if (8 == variableId) {
            setEventHandler((com.quamemex.fq.ui.learn.fragment.LearnFragment.EventHandler) variable);
        }
        else if (14 == variableId) {
            setLearnViewModel((com.quamemex.fq.ui.learn.viewModel.LearnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.quamemex.fq.ui.learn.fragment.LearnFragment.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // executeBindings acts only on 0x4, so a pass with just this flag installs nothing.
            // The new handler is picked up when a click arrives instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setLearnViewModel(@Nullable com.quamemex.fq.ui.learn.viewModel.LearnViewModel LearnViewModel) {
        // Only stores the reference. No dirty flag is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.mLearnViewModel = LearnViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during the pass
            // sets fresh flags and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.ui.learn.fragment.LearnFragment.EventHandler eventHandler = mEventHandler;
        // Listeners are set only on a full invalidation. For example, after setEventHandler alone
        // the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.learnGroup.setOnClickListener(mCallback17);
            this.learnHistory.setOnClickListener(mCallback19);
            this.learnNote.setOnClickListener(mCallback18);
            this.learnService.setOnClickListener(mCallback20);
        }
        // getBinding stays null until the stub is inflated, so nothing runs while the error view
        // is absent.
        if (this.errorViewSub.getBinding() != null) {
            executeBindingsOn(errorViewSub.getBinding());
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // eventHandler
                com.quamemex.fq.ui.learn.fragment.LearnFragment.EventHandler eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                // A click that arrives before any handler is set is dropped here. The handler
                // receives the clicked view and must tell the four tabs apart by it.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {



                    eventHandler.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
