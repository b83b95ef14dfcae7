/*
 * Concrete binding for the name-entry layout that keeps its text field in step with the full name
 * held by the view model. Three dirty bits drive updates: 0x1L when the observed full-name
 * LiveData changes, 0x2L when a new view model is set, and 0x4L from invalidateAll. setViewmodel
 * and onFieldChange only raise bits. executeBindings later takes and clears them under the lock,
 * reads the name, registers the LiveData in local slot 0 and writes the text. Every access to
 * mDirtyFlags is synchronized on the binding.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentMenuEnterFullNameBindingImpl extends FragmentMenuEnterFullNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // edt_name has no entry here, yet it is read from slot 1 below; the six listed ids take
        // slots 2 to 7.
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.tv_enter_name_title, 4);
        sViewsWithIds.put(R.id.til_name, 5);
        sViewsWithIds.put(R.id.btn_save_name, 6);
        sViewsWithIds.put(R.id.pb_change_name, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMenuEnterFullNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0, edtName in 1, and the six listed views in 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMenuEnterFullNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the full-name LiveData, tracked in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.edtName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4L), which the 0x7L mask in executeBindings still treats as
                // dirty.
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
        // 4 is the generated binding id of "viewmodel"
        if (4 == variableId) {
            setViewmodel((com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel) variable);
        }
        else {
            // Any other id is reported as not handled and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel Viewmodel) {
        // The reference is stored before the flag is raised, so the scheduled pass reads the new
        // model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the same id setVariable accepts, so property listeners on this binding learn of the
        // change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings registers the LiveData under, so it is the only field
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFullName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFullName(androidx.lifecycle.LiveData<java.lang.String> ViewmodelFullName, int fieldId) {
        // Only fieldId 0 marks the name dirty; other ids return false and raise no bit.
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
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during the pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelFullNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelFullName = null;

        // 0x7L covers all three bits, so any of them rereads the name; after setViewmodel alone
        // dirtyFlags is 0x2L, and 0x2L & 0x7L is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.fullName
                    viewmodelFullName = viewmodel.getFullName();
                }
                // Runs even when the LiveData is null, so one observed from an earlier view model
                // is dropped; value changes reach onFieldChange only when a lifecycle owner has
                // been set on the binding.
                updateLiveDataRegistration(0, viewmodelFullName);


                // With no view model or no LiveData the value stays null, and the field is
                // cleared.
                if (viewmodelFullName != null) {
                    // read viewmodel.fullName.getValue()
                    viewmodelFullNameGetValue = viewmodelFullName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter leaves the field alone when the new text matches what is shown, so an
            // unchanged value does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, viewmodelFullNameGetValue);
            this.edtName.setTag(viewmodelFullNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fullName
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
