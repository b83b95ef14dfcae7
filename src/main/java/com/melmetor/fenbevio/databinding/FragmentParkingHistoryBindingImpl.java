/*
 * Binds fragment_parking_history, a layout with no variables or expressions, by locating its eight
 * views once and then keeping only a dirty flag. mapBindings fills an eight-slot array from the
 * inflated tree, the private constructor casts the slots into the parent's fields, and
 * invalidateAll schedules a pass of executeBindings that merely clears mDirtyFlags.
 * hasPendingBindings is therefore true only between an invalidateAll and the next pass.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentParkingHistoryBindingImpl extends FragmentParkingHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the seven child ids to slots 1 to 7; slot 0 is the layout's root, so the array
        // needs eight entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_automate_receipt, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.tv_parking_history_title, 4);
        sViewsWithIds.put(R.id.rv_parking_history, 5);
        sViewsWithIds.put(R.id.pb_parking_history, 6);
        sViewsWithIds.put(R.id.btn_parking_history_send_email, 7);
    }

    public FragmentParkingHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentParkingHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on sViewsWithIds: for example slot 7 is btn_parking_history_send_email
        // and must be a Button, and slot 0, the root, must be a ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag used to locate the root; the child views are found by id, so their tags
        // are left alone.
        this.fragmentPromotions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single flag 0x1, which marks a
                // binding pass as needed.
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound, so a pass only resets the flags; after it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
