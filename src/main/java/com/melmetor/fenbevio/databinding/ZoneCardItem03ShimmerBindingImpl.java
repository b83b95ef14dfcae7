/*
 * Fills the shimmer zone card binding by walking the root view once. mapBindings collects views
 * into a 14-slot array, with the root's slot plus thirteen views looked up by id. The private
 * constructor casts each slot into the parent constructor. The dirty-flag methods keep
 * ViewDataBinding's rebind cycle running, but with no variables or observed fields a rebind only
 * clears the flag.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class ZoneCardItem03ShimmerBindingImpl extends ZoneCardItem03ShimmerBinding  {

    /**
     * Always null, since this binding maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-to-slot table matches the normal card up to slot 10; grp_text_btn takes 11, which
        // moves pb_start_parking to 12 and tv_zone_swipe_price_unselected to 13. Slot 0 is
        // reserved for the root, which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_zone_promo, 1);
        sViewsWithIds.put(R.id.iv_zone_provider_logo, 2);
        sViewsWithIds.put(R.id.tv_zone_swipe_title, 3);
        sViewsWithIds.put(R.id.tv_zone_swipe_service, 4);
        sViewsWithIds.put(R.id.tv_spot_available, 5);
        sViewsWithIds.put(R.id.btn_confirm_parking, 6);
        sViewsWithIds.put(R.id.tv_zone_swipe_price, 7);
        sViewsWithIds.put(R.id.tv_select, 8);
        sViewsWithIds.put(R.id.iv_arrow_right, 9);
        sViewsWithIds.put(R.id.grp_btn_confirm_parking, 10);
        sViewsWithIds.put(R.id.grp_text_btn, 11);
        sViewsWithIds.put(R.id.pb_start_parking, 12);
        sViewsWithIds.put(R.id.tv_zone_swipe_price_unselected, 13);
    }

    public ZoneCardItem03ShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the highest mapped index, 13, plus one for the root slot; a smaller size
        // would overflow when mapBindings stores the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ZoneCardItem03ShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds: grp_btn_confirm_parking is slot 10 and
        // grp_text_btn is slot 11, so swapping them would hand the wrong Group to each field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the layout tag that mapBindings read to identify the root.
        this.background.setTag(null);
        // Stores this binding on the root view so that later lookups on it return this instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since a full invalidation is the only way this binding
                // becomes dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the same monitor that invalidateAll and executeBindings use
            // to write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is ever registered, so no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole bind step here; hasPendingBindings then stays false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
