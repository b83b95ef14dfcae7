/*
 * Turns an inflated fragment_menu_vehicles tree into a FragmentMenuVehiclesBinding. mapBindings
 * gathers the root and 14 id-tagged views into a 15-slot array, and the private constructor casts
 * the slots into the base-class arguments in order. Construction then ties the binding to the root
 * and flags it dirty. Since nothing is bound to data, each later rebind only clears that flag.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Generated binding for R.layout.fragment_menu_vehicles: the root is slot 0, the 14 id-mapped views follow in field order.
 */
public class FragmentMenuVehiclesBindingImpl extends FragmentMenuVehiclesBinding {

    /**
     * There are no include tags, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot indexes start at 1 because slot 0 holds the root. They match the base constructor's
     * argument order, from btn_back at 1 to tv_stickers at 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_order_sticker, 3);
        sViewsWithIds.put(R.id.divider_setting, 4);
        sViewsWithIds.put(R.id.divider_sticker, 5);
        sViewsWithIds.put(R.id.iv_alarm, 6);
        sViewsWithIds.put(R.id.iv_order_sticker, 7);
        sViewsWithIds.put(R.id.rv_add_new_car, 8);
        sViewsWithIds.put(R.id.setting_background, 9);
        sViewsWithIds.put(R.id.sw_ask_choose_car, 10);
        sViewsWithIds.put(R.id.tv_ask_choose_car, 11);
        sViewsWithIds.put(R.id.tv_order_sticker, 12);
        sViewsWithIds.put(R.id.tv_setting, 13);
        sViewsWithIds.put(R.id.tv_stickers, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMenuVehiclesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMenuVehiclesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at an id is not of the cast class, for example rv_add_new_car not being a
        // RecyclerView or sw_ask_choose_car not being a SwitchCompat, this constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The vehicles layout's root must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step of construction, after every field is set. It replaces the
        // all-ones start value of mDirtyFlags with bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs once after construction or after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0 passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen together under the lock that invalidateAll also takes, so each
            // invalidation either lands in this pass or stays set for the next; the copied flags
            // update no view.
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
