/*
 * Turns a view tree inflated from the license plate registration layout into a binding and holds
 * its one variable, a RegistrationViewModel. mapBindings fills an 11-slot array from the ten ids
 * below. The private constructor casts slots 1–10 into the parent's fields and records the binding
 * on the root. Two dirty bits drive rebinding: setViewmodel raises 0x1 and invalidateAll sets 0x2,
 * and both then request a pass. executeBindings takes and clears the flags under the object's
 * lock. setVariable routes only one id to setViewmodel and refuses the rest.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentLicensePlateRegistrationBindingImpl extends FragmentLicensePlateRegistrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btn_skip, 3);
        sViewsWithIds.put(R.id.edt_license_plate, 4);
        sViewsWithIds.put(R.id.edt_license_plate_layout, 5);
        sViewsWithIds.put(R.id.gp_allow_camera_parking, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.sw_auto_camera_parking, 8);
        sViewsWithIds.put(R.id.tv_allow_camera_parking, 9);
        // Slot numbers must match the constructor's indices. For example,
        // R.id.sw_auto_camera_parking is 8, read as bindings[8] and cast to Switch.
        sViewsWithIds.put(R.id.tv_license_plate_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLicensePlateRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = root slot 0 plus the ten ids mapped to slots 1–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLicensePlateRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields. Slot 4 must be a TextInputEditText and slot 5 its TextInputLayout, or
        // the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so flags 0x1 become 0x2, not 0x3. The constructor's
                // call likewise turns the all-ones initial value into 0x2.
                mDirtyFlags = 0x2L;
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
        // 4 is the same id setViewmodel announces through notifyPropertyChanged. A non-null value
        // of another type fails the cast with ClassCastException, while null is stored as the
        // model.
        if (4 == variableId) {
            setViewmodel((com.melmetor.fenbevio.ui.registration.RegistrationViewModel) variable);
        }
        else {
            // Any other id is refused, so the caller learns the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.registration.RegistrationViewModel Viewmodel) {
        // The model is stored before the bit is raised, so the scheduled pass sees the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // ORs so a pending 0x2 survives: flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that id 4 changed, before
        // the rebind is requested.
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            // Both bits are cleared together. A setViewmodel call after this point raises 0x1
            // again for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
