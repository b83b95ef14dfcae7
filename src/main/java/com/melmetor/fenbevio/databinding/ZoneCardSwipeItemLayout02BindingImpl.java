/*
 * Binds the second zone card layout: it resolves its eight named views plus the root FrameLayout
 * in one pass, and keeps a dirty flag for rebind scheduling. The static table gives each view id
 * an array slot. The private constructor casts each slot into the superclass's parameter order.
 * invalidateAll, hasPendingBindings and executeBindings all read or write the same flag under the
 * instance lock.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class ZoneCardSwipeItemLayout02BindingImpl extends ZoneCardSwipeItemLayout02Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 8 and slot 0 is the root, which is why mapBindings is asked for
        // 9 slots.
        sViewsWithIds.put(R.id.ln_price, 1);
        sViewsWithIds.put(R.id.iv_zone_provider_logo, 2);
        sViewsWithIds.put(R.id.tv_zone_swipe_price, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_zone_swipe_title, 5);
        sViewsWithIds.put(R.id.tv_spot_available, 6);
        sViewsWithIds.put(R.id.tv_zone_swipe_service, 7);
        sViewsWithIds.put(R.id.iv_zone_promo, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ZoneCardSwipeItemLayout02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZoneCardSwipeItemLayout02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. divider comes first
        // but is read from bindings[4], the slot that R.id.divider was put at above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The superclass has no field for the root FrameLayout, so it is kept here. Its plain tag
        // is cleared once mapBindings has processed the views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag moves from its all-ones initial value to 1, and a rebind is requested.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it. Any nonzero value, including the initial all-ones, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since 0 was passed as the local field count, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, so only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
