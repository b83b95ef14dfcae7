/*
 * Binds the postal address registration form: navigation buttons, a skip button, four input
 * layouts with their edit texts, a progress bar, a scroll view and two titles. The public
 * constructor maps the inflated tree into a 17-slot array using the static id table. The private
 * constructor casts each slot to its widget type in table order and passes the views to the
 * superclass. The only state this class holds is a dirty-flag word shared under the instance lock
 * by invalidateAll, hasPendingBindings and executeBindings. With no variables or observed fields,
 * a rebind just clears that word.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentPostalAddressRegistrationBindingImpl extends FragmentPostalAddressRegistrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen ids take slots 1 to 16; slot 0 is reserved for the root. Adding a view to this
        // table means enlarging the array size passed to mapBindings and adding a cast at the same
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_skip, 4);
        sViewsWithIds.put(R.id.city_layout, 5);
        sViewsWithIds.put(R.id.edt_city, 6);
        // The edit texts (slots 6 to 9) are listed apart from their input layouts (5, 10, 12, 14),
        // so each pair arrives at unrelated indexes.
        sViewsWithIds.put(R.id.edt_full_name, 7);
        sViewsWithIds.put(R.id.edt_postal_code, 8);
        sViewsWithIds.put(R.id.edt_street_address, 9);
        sViewsWithIds.put(R.id.full_name_layout, 10);
        sViewsWithIds.put(R.id.pb_loading, 11);
        sViewsWithIds.put(R.id.postal_code_layout, 12);
        sViewsWithIds.put(R.id.scrollable, 13);
        sViewsWithIds.put(R.id.street_address_layout, 14);
        sViewsWithIds.put(R.id.tv_postal_address_registration_title, 15);
        sViewsWithIds.put(R.id.tv_sticker_subtitle, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPostalAddressRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals the root plus sixteen mapped ids; it must stay one more than the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPostalAddressRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must match the superclass constructor's parameter order.
        // If a view's type changes in the layout, for example btn_skip stops being a Button, the
        // cast throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.ScrollView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapping has already consumed.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x1 is the only flag defined, so both give the same
                // result.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flags
            // start at all ones and invalidateAll leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is kept, yet every id reports success.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked here, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No expressions exist to apply, so the copied flags are not consulted; resetting the
            // field is what ends the pending state.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
