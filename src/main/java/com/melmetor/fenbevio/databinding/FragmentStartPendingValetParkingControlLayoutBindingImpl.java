/*
 * Binds the parking control panel layout, which holds the car, time and payment selectors, a
 * confirm button with its progress bar, and several text labels. The constructor reads the root
 * and 17 id-mapped views, then passes the mapped views to the superclass in a fixed order. That
 * order must match the slot numbers assigned in the static block. No variables or observed fields
 * exist, so the dirty flag only marks a pending rebind, and executeBindings clears it without
 * changing any view.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentStartPendingValetParkingControlLayoutBindingImpl extends FragmentStartPendingValetParkingControlLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 17 follow the ids in alphabetical order. The constructor casts by slot
        // number, so adding or removing an id shifts every later slot and its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_car_selection, 1);
        sViewsWithIds.put(R.id.btn_confirm_parking, 2);
        sViewsWithIds.put(R.id.btn_payment_selection, 3);
        sViewsWithIds.put(R.id.btn_time_selection, 4);
        sViewsWithIds.put(R.id.confirm_start_parking_button_layout, 5);
        sViewsWithIds.put(R.id.middle_1, 6);
        sViewsWithIds.put(R.id.middle_2, 7);
        sViewsWithIds.put(R.id.middle_3, 8);
        sViewsWithIds.put(R.id.parking_control_panel_layout, 9);
        sViewsWithIds.put(R.id.pb_confirm_parking, 10);
        sViewsWithIds.put(R.id.tv_parking_control_car, 11);
        sViewsWithIds.put(R.id.tv_parking_control_car_title, 12);
        sViewsWithIds.put(R.id.tv_parking_control_payment, 13);
        sViewsWithIds.put(R.id.tv_parking_control_time, 14);
        sViewsWithIds.put(R.id.tv_parking_discount, 15);
        sViewsWithIds.put(R.id.tv_payment_control_title, 16);
        sViewsWithIds.put(R.id.tv_time_control_title, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentStartPendingValetParkingControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 and the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentStartPendingValetParkingControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order. For example, slot 2 (btn_confirm_parking) is cast to Button
        // and slot 10 (pb_confirm_parking) to ProgressBar, while slots 5 to 8 stay plain Views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // The root ConstraintLayout is not passed to the superclass, so only this class holds a
        // typed reference to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any other bits, which does no harm because 0x1L is the only
                // defined flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, since the field
            // starts with all bits set and invalidateAll then sets 0x1L.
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
            // Snapshot and clear under the lock. With nothing to bind, the only effect is that
            // hasPendingBindings turns false.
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
