/*
 * Fills in FragmentPaymentRegistrationBinding by locating its ten views in an inflated tree and
 * tracking one dirty word. A static map assigns each view id a slot from 1 to 10, mapBindings
 * collects the views into an 11-slot array with the root ConstraintLayout in slot 0, and the
 * private constructor casts each slot and passes it to the parent in the parent's parameter order.
 * No expressions are bound, so the dirty word only records whether a binding pass is pending, and
 * executeBindings just resets it.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentPaymentRegistrationBindingImpl extends FragmentPaymentRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is what the constructor reads; for example btn_skip maps to 1, so
        // bindings[1] is cast to Button and passed as the fourth argument, btnSkip.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_skip, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tv_add_payment_card_title, 3);
        sViewsWithIds.put(R.id.payment_card_layout, 4);
        sViewsWithIds.put(R.id.btn_show_promo_code_field, 5);
        sViewsWithIds.put(R.id.promo_code_layout, 6);
        sViewsWithIds.put(R.id.edt_promo_code_registration, 7);
        sViewsWithIds.put(R.id.tv_additional_detail, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.pb_loading, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPaymentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus ten mapped ids; pb_loading at index 10 needs all eleven slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to follow the parent's parameters: close is slot 2 but comes
        // first, next is slot 9 but comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.melmetor.fenbevio.ui.customviews.PaymentCardLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags the root as owned by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a pending state so that the first executeBindings call runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single set bit; hasPendingBindings
                // only checks for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locks on this, the same monitor the writers use, so the read sees the latest value.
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
        // Always false, so no observed field can cause a rebind, which fits the zero local field
        // count given to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
