/*
 * Holds the views of a payment selection row and tracks whether a binding pass is due. The public
 * constructor walks the inflated tree once through mapBindings into a ten-slot array, and the
 * private constructor hands nine views to the superclass and keeps the root. No variables or
 * observable fields exist, so setVariable returns true for any id, onFieldChange returns false and
 * executeBindings only clears the flags. mDirtyFlags is accessed under the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it and executeBindings
 * zeroes it.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class PaymentSelectionItemLayoutBindingImpl extends PaymentSelectionItemLayoutBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root; for example tv_add_payment takes slot 3, so bindings[3]
        // later becomes tvAddPayment.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_icon, 1);
        sViewsWithIds.put(R.id.tv_payment, 2);
        sViewsWithIds.put(R.id.tv_add_payment, 3);
        sViewsWithIds.put(R.id.tv_payment_masked, 4);
        sViewsWithIds.put(R.id.iv_selected_payment, 5);
        sViewsWithIds.put(R.id.iv_new_tag, 6);
        sViewsWithIds.put(R.id.btn_more, 7);
        sViewsWithIds.put(R.id.btn_edit_payment, 8);
        sViewsWithIds.put(R.id.btn_delete_payment, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // all flags set until the first binding pass
    private long mDirtyFlags = -1L;

    public PaymentSelectionItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, the root plus nine mapped ids, so index 9 is still in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaymentSelectionItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow superclass parameter order, not slot order: slots 9, 8 and 7 fill the three
        // buttons first; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flags is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
