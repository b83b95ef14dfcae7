/*
 * Binds a larger history item layout: sixteen ids map to slots 1 through 16 and the root takes
 * slot 0, so the bindings array has 17 entries. The constructor casts each entry to the class the
 * parent expects and stores the root separately. No variables exist, so the only state is a
 * one-bit dirty mask set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings under the binding's lock.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class ParkingHistoryItemLayoutBindingImpl extends ParkingHistoryItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number decides which constructor argument below receives the view, so
        // inserting an id means renumbering every later slot and the matching cast.
        sViewsWithIds.put(R.id.add_comment_layout, 1);
        sViewsWithIds.put(R.id.btn_show_reason, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.card_price_layout, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.comment_tv, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.footer_iv, 8);
        sViewsWithIds.put(R.id.footer_tv, 9);
        sViewsWithIds.put(R.id.layout_parking_history_content, 10);
        sViewsWithIds.put(R.id.layout_parking_history_show_more, 11);
        sViewsWithIds.put(R.id.place, 12);
        sViewsWithIds.put(R.id.price, 13);
        sViewsWithIds.put(R.id.provider, 14);
        sViewsWithIds.put(R.id.regnum, 15);
        sViewsWithIds.put(R.id.time, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ParkingHistoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ParkingHistoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are per slot: card at slot 3 is a TextView, checkbox at slot 5 an ImageView,
        // and layout_parking_history_content at slot 10 a ConstraintLayout; a layout view of
        // another class at any id throws during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, before setRootTag stores the binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with its one bit, 0x1, replacing the all-ones initial value.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share one lock so a bit set concurrently is kept for the next pass.
            dirtyFlags = mDirtyFlags;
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
