/*
 * Concrete binding for date_time_left_picker: it walks the inflated tree once to collect views by
 * id and passes them to the parent's fields. It then keeps a dirty-flag word that drives the
 * library's rebind cycle. No variables are stored or observed here, so a rebind has no view
 * updates to make and only clears the flag.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class DateTimeLeftPickerBindingImpl extends DateTimeLeftPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the
        // highest slot, 10, gives an array length of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 1);
        sViewsWithIds.put(R.id.middle_1, 2);
        sViewsWithIds.put(R.id.tv_days, 3);
        sViewsWithIds.put(R.id.hour_picker, 4);
        sViewsWithIds.put(R.id.middle_2, 5);
        sViewsWithIds.put(R.id.tv_hours, 6);
        sViewsWithIds.put(R.id.minute_picker, 7);
        sViewsWithIds.put(R.id.middle_3, 8);
        sViewsWithIds.put(R.id.tv_minutes, 9);
        sViewsWithIds.put(R.id.prevent_click, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DateTimeLeftPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by matching ids found in root's hierarchy against
        // sViewsWithIds; the count 11 must cover every slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DateTimeLeftPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. The casts follow the slot
        // table: for example, bindings[4] is hour_picker and becomes hourPicker, the second picker
        // argument.
        super(bindingComponent, root, 0
            , (com.melmetor.fenbevio.ui.customviews.CustomNumberPicker) bindings[1]
            , (com.melmetor.fenbevio.ui.customviews.CustomNumberPicker) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (com.melmetor.fenbevio.ui.customviews.CustomNumberPicker) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding against root so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work as pending; requestRebind then schedules
                // executeBindings, which sets it back to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
