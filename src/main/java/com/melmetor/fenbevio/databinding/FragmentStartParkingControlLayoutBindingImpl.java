/*
 * Gives the start-parking control layout a binding with no variables and no observed data, so it
 * only holds references to its views. The constructor finds all fifteen non-root views through a
 * table of view ids and passes them to the superclass. It then calls invalidateAll, and
 * executeBindings only clears the dirty flag because no view takes a bound value.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentStartParkingControlLayoutBindingImpl extends FragmentStartParkingControlLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 15 all come from view ids; only the root in slot 0 is found by its tag.
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.tv_normal_notice, 2);
        sViewsWithIds.put(R.id.parking_control_panel_layout, 3);
        sViewsWithIds.put(R.id.btn_car_selection, 4);
        sViewsWithIds.put(R.id.tv_parking_control_car_title, 5);
        sViewsWithIds.put(R.id.tv_parking_control_car, 6);
        sViewsWithIds.put(R.id.btn_time_selection, 7);
        sViewsWithIds.put(R.id.tv_time_control_title, 8);
        sViewsWithIds.put(R.id.tv_parking_control_time, 9);
        sViewsWithIds.put(R.id.btn_payment_selection, 10);
        sViewsWithIds.put(R.id.tv_payment_control_title, 11);
        sViewsWithIds.put(R.id.iv_new_tag, 12);
        sViewsWithIds.put(R.id.tv_parking_control_payment, 13);
        sViewsWithIds.put(R.id.btn_confirm_parking, 14);
        sViewsWithIds.put(R.id.pb_start_parking, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStartParkingControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus views 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStartParkingControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange never receives a real slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // The root is not exposed as a public field; its tag is cleared because it is no longer
        // needed once the view is in the field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for a full invalidation; it is the only bit this class ever
            // sets.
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
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
