/*
 * Two-way binds the EditText etContent to viewmodel.content, an ObservableField<String>.
 * executeBindings reads that field into the EditText and, on full invalidation, installs a text
 * watcher whose listener writes edits back into the field. updateRegistration(0, ...) subscribes
 * local field 0 to content. When content notifies, onFieldChange sets bit 0x1 and a rebind
 * follows. There are three dirty bits: 0x1 for content, 0x2 for the viewmodel and 0x4 for full
 * invalidation. The constructor sets 0x4 first, so the watcher is in place before any edit.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public class FragmentCourseAskPostBindingImpl extends FragmentCourseAskPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 1 belongs to etContent. That view carries a binding
        // expression, so it is found through its layout tag instead of this table, and the
        // constructor clears that tag afterwards.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.left_icon, 3);
        sViewsWithIds.put(R.id.left_icon_click, 4);
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.tv_tab_title1, 6);
        sViewsWithIds.put(R.id.view_content_bg, 7);
        sViewsWithIds.put(R.id.tv_tab_title2, 8);
        sViewsWithIds.put(R.id.recy_content, 9);
        sViewsWithIds.put(R.id.next_step_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every edit to etContent once the watcher is installed. It copies the text into
        // viewmodel.content, and does nothing if the viewmodel or its content field is null.
        // Setting content notifies its observer, which sets 0x1 and schedules a pass. That pass
        // writes the same text back, and setText leaves the view unchanged when the text is equal,
        // which ends the loop.
        @Override
        public void onChange() {
            // Inverse of viewmodel.content.get()
            //         is viewmodel.content.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // viewmodel
            com.quamemex.fq.video.viewmodel.CourseAskPostViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.content
            androidx.databinding.ObservableField<java.lang.String> viewmodelContent = null;
            // viewmodel.content != null
            boolean viewmodelContentJavaLangObjectNull = false;



            // Reads the model into a local once, so a concurrent setViewmodel cannot change it
            // between the null check and its use.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelContent = viewmodel.getContent();

                viewmodelContentJavaLangObjectNull = (viewmodelContent) != (null);
                if (viewmodelContentJavaLangObjectNull) {




                    viewmodelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentCourseAskPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, etContent at slot 1 and nine mapped ids at slots 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCourseAskPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 reserves local field 0 for viewmodel.content.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the binding tag that was used to locate etContent.
        this.etContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation. The 0x7 mask causes the text to be re-read, and only this bit
                // causes the watcher to be installed.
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
        // 21 is the viewmodel id, and notifyPropertyChanged uses the same id below.
        if (21 == variableId) {
            setViewmodel((com.quamemex.fq.video.viewmodel.CourseAskPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.quamemex.fq.video.viewmodel.CourseAskPostViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 makes the next pass read content from the new model and move the registration
            // onto it.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that its viewmodel property changed, then schedules a
        // pass.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the content field registered in executeBindings.
                return onChangeViewmodelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelContent(androidx.databinding.ObservableField<java.lang.String> ViewmodelContent, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and clearing them under the lock means a change that arrives
            // during the pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelContentGet = null;
        com.quamemex.fq.video.viewmodel.CourseAskPostViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelContent = null;

        // Any of the three bits requires content to be re-read. For example, after setViewmodel
        // the flags are 0x2, and 0x2 & 0x7 is nonzero, so content is read from the new model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.content
                    viewmodelContent = viewmodel.getContent();
                }
                // Moves the field 0 listener to the current content field. A null argument drops
                // the old registration, so a replaced model's field is no longer observed.
                updateRegistration(0, viewmodelContent);


                if (viewmodelContent != null) {
                    // read viewmodel.content.get()
                    viewmodelContentGet = viewmodelContent.get();
                }
        }
        // The same mask as above, so the EditText is updated whenever content was read, including
        // with null when there is no model.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewmodelContentGet);
        }
        // With flags 0x2, 0x2 & 0x4 is 0, so the watcher is skipped. It is installed only on full
        // invalidation, because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.content
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
