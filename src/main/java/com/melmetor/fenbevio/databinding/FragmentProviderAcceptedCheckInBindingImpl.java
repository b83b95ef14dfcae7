/*
 * Concrete binding for the accepted check-in layout. The constructor collects the root plus nine
 * id-tagged views into an array, passes them to the abstract parent in its parameter order, then
 * marks the binding dirty. With no variables and no observed fields, a rebind only clears
 * mDirtyFlags, so invalidateAll, hasPendingBindings and executeBindings just set, test and clear
 * that flag under the instance lock.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentProviderAcceptedCheckInBindingImpl extends FragmentProviderAcceptedCheckInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // nine ids fill slots 1 to 9 and mapBindings is asked for 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_2, 1);
        sViewsWithIds.put(R.id.iv_circle_check, 2);
        sViewsWithIds.put(R.id.tv_new_end_time_title, 3);
        sViewsWithIds.put(R.id.tv_new_end_time, 4);
        sViewsWithIds.put(R.id.tv_new_price_title, 5);
        sViewsWithIds.put(R.id.tv_new_price, 6);
        sViewsWithIds.put(R.id.btn_cancel_check_in, 7);
        sViewsWithIds.put(R.id.btn_check_in, 8);
        sViewsWithIds.put(R.id.pb_cancel_booking, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProviderAcceptedCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProviderAcceptedCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, tvNewEndTime
        // is the sixth view argument but reads bindings[4], because R.id.tv_new_end_time was put
        // at 4, while tvNewEndTimeTitle reads bindings[3].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds it instead of
        // creating a new binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; requestRebind schedules executeBindings, which resets
                // it to 0.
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
