/*
 * Locates the notification settings views and hands them to the abstract binding. The static table
 * assigns 13 ids to slots 1–13, and mapBindings builds a 14-element array whose slot 0 is a
 * LinearLayout root. The private constructor casts each slot to the type its superclass parameter
 * expects. No variables or observed fields exist, so invalidateAll, requestRebind and
 * executeBindings only set and clear the 0x1 flag that hasPendingBindings reports.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Generated binding for R.layout.fragment_menu_notification: the root is slot 0, the 13 id-mapped views follow in field order.
 */
public class FragmentMenuNotificationBindingImpl extends FragmentMenuNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must be unique and below 14. The order here fixes the cast order in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_open_settings, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.sw_every_half_hour, 5);
        sViewsWithIds.put(R.id.sw_parking_ends, 6);
        sViewsWithIds.put(R.id.sw_parking_ends_soon, 7);
        sViewsWithIds.put(R.id.sw_reminder_at_car, 8);
        sViewsWithIds.put(R.id.tv_every_half_hour_notification, 9);
        sViewsWithIds.put(R.id.tv_notification_off_content, 10);
        sViewsWithIds.put(R.id.tv_parking_ends_notification, 11);
        sViewsWithIds.put(R.id.tv_parking_ends_soon_notification, 12);
        sViewsWithIds.put(R.id.tv_reminder_at_car_notification, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMenuNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers the root in slot 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMenuNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5–8 (the sw_ ids) must be SwitchCompat and slots 9–13 TextView, otherwise the cast
        // throws ClassCastException. Slot 4 (cover) accepts any View. 0 observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Unlike the ConstraintLayout roots of the other bindings, the root here must be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It is written under the lock that executeBindings also
                // holds.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes the pending request.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent invalidateAll
            // from being dropped.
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
