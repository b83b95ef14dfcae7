/*
 * Builds the phone-authentication binding from an inflated view tree. A static table gives each
 * view id a slot, and mapBindings walks the tree into an 11-slot array. The private constructor
 * hands slots 1 to 10 to the base-class fields and keeps slot 0 as the root ConstraintLayout. A
 * single long of dirty flags, guarded by the object's monitor, records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * changing any view.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentPhoneAuthenticationBindingImpl extends FragmentPhoneAuthenticationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the ids take slots 1 to 10. These numbers must match the
        // casts in the private constructor; for example, R.id.btn_send_phone_number gets slot 9,
        // which is passed on as btnSendPhoneNumber.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_phone_authentication_title, 2);
        sViewsWithIds.put(R.id.edt_phone_number, 3);
        sViewsWithIds.put(R.id.edt_country_code, 4);
        sViewsWithIds.put(R.id.edt_country_flag, 5);
        sViewsWithIds.put(R.id.underline, 6);
        sViewsWithIds.put(R.id.sw_terms_conditions, 7);
        sViewsWithIds.put(R.id.tv_agree_terms_conditions, 8);
        sViewsWithIds.put(R.id.btn_send_phone_number, 9);
        sViewsWithIds.put(R.id.pb_loading, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhoneAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: root slot 0 plus the ten ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since none are tracked. Arguments follow
        // the base constructor's order, not slot order, so bindings[4] becomes edtCountryCode and
        // bindings[3] becomes edtPhoneNumber.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the view's binding finds
        // this object.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class ever sets, so a plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset here; no view is written, so a rebind leaves the screen as
            // it was.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
