/*
 * Binds the fragment_parking_control_btn layout, which has no variables or expressions, so its
 * only work is finding its three views and tracking a single dirty flag. The public constructor
 * runs mapBindings over the inflated tree to fill a three-slot array, the private constructor
 * casts those slots into the parent's final fields, then tags the root and schedules one binding
 * pass. That pass only clears mDirtyFlags, after which hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentParkingControlBtnBindingImpl extends FragmentParkingControlBtnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the two child views to slots 1 and 2 of the lookup array; slot 0 is
        // reserved for the layout's root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_parking_pointer, 1);
        sViewsWithIds.put(R.id.btn_parking_fragment_parking_btn, 2);
    }

    public FragmentParkingControlBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentParkingControlBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by sViewsWithIds: 2 is the button, 0 the root ConstraintLayout, 1
        // the pointer image.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag mapBindings used to find the root, leaving the view's tag free for other
        // code.
        this.fragmentParkingBtn.setTag(null);
        // Attaches this binding to root so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value; invalidateAll narrows
        // it to 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags are 0x1, so this returns true until
            // executeBindings has run once.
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
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a binding pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
