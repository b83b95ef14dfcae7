/*
 * Concrete binding for the v2 history item: it collects the LinearLayout root at slot 0 and nine
 * id-mapped views at slots 1 to 9 into a 10-entry array, hands the nine to the parent and keeps
 * the root. With no variables, a single dirty bit records pending work; invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it under the binding's lock.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Generated binding for R.layout.parking_history_item_v2_layout: the root is slot 0, the 9 id-mapped views follow in field order.
 */
public class ParkingHistoryItemV2LayoutBindingImpl extends ParkingHistoryItemV2LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers decide which parent constructor argument each view reaches, matching
        // the field order of the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.bg_locked, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.comment_tv, 4);
        sViewsWithIds.put(R.id.date_from, 5);
        sViewsWithIds.put(R.id.date_to, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.provider, 8);
        sViewsWithIds.put(R.id.regnum, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ParkingHistoryItemV2LayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ParkingHistoryItemV2LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // background and bg_locked are cast only to View, the other seven to TextView; a mismatch
        // with the layout throws here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined bit, so this replaces the all-ones initial mask.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A new binding answers true until its first executeBindings, because the constructor
            // ran invalidateAll.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen in one locked step so a concurrent invalidation is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
