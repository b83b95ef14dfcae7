/*
 * Concrete receipt binding with no variables and no observed fields. Its work is mapping the
 * layout's views into an array, passing them to the parent constructor and tagging the root.
 * Binding passes only clear the dirty flag, because no view value depends on data.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentReceiptBindingImpl extends FragmentReceiptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 16; slot 0 is the root ConstraintLayout, so
        // mapBindings needs 17 slots.
        sViewsWithIds.put(R.id.iv_receipt_provider_logo, 1);
        sViewsWithIds.put(R.id.tv_receipt_parking_zone, 2);
        sViewsWithIds.put(R.id.tv_receipt_parking_duration, 3);
        sViewsWithIds.put(R.id.tv_receipt_final_price, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_receipt_service_fee, 6);
        sViewsWithIds.put(R.id.tv_receipt_discount, 7);
        sViewsWithIds.put(R.id.iv_comment_layout_start, 8);
        sViewsWithIds.put(R.id.add_parking_note_layout, 9);
        sViewsWithIds.put(R.id.iv_comment_layout_end, 10);
        sViewsWithIds.put(R.id.btn_edit_comment, 11);
        sViewsWithIds.put(R.id.btn_delete_comment, 12);
        sViewsWithIds.put(R.id.btn_share, 13);
        sViewsWithIds.put(R.id.btn_close_receipt, 14);
        sViewsWithIds.put(R.id.pb_loading, 15);
        sViewsWithIds.put(R.id.rating_compose_view, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReceiptBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing. The casts follow the
        // parent's parameter order, for example slot 9 is addParkingNoteLayout and slot 14 is
        // btnCloseReceipt.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag on the root view used during mapping is cleared so no leftover tag stays on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups for the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, and it merely marks that a pass is pending.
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
        // With no observed fields, no change can trigger a rebind, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only clears the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
