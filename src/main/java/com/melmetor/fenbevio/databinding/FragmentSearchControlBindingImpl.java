/*
 * Turns the inflated search-control layout into typed view fields and runs the binding's
 * dirty-flag cycle, which has no expressions to apply. The static table gives each view id a slot
 * in the array that mapBindings fills from the view tree. The private constructor casts those
 * slots into the superclass fields, records the binding on the root and marks everything dirty.
 * executeBindings only clears the flag, so a rebind leaves every view as it was.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentSearchControlBindingImpl extends FragmentSearchControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_location_badge, 1);
        sViewsWithIds.put(R.id.search_background, 2);
        sViewsWithIds.put(R.id.layout_fragment_search, 3);
        sViewsWithIds.put(R.id.btn_search_back, 4);
        sViewsWithIds.put(R.id.edt_search_text, 5);
        sViewsWithIds.put(R.id.btn_search_close, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.rl_promotion, 8);
        sViewsWithIds.put(R.id.btn_promotion, 9);
        sViewsWithIds.put(R.id.iv_has_promotion, 10);
        sViewsWithIds.put(R.id.top_bar_layout, 11);
        sViewsWithIds.put(R.id.btn_zone_detail, 12);
        sViewsWithIds.put(R.id.iv_has_new_message, 13);
        sViewsWithIds.put(R.id.tv_top_bar_title, 14);
        sViewsWithIds.put(R.id.tv_top_bar_title_active, 15);
        sViewsWithIds.put(R.id.btn_search_open_menu, 16);
        sViewsWithIds.put(R.id.layout_has_failed_bill_always_visible, 17);
        sViewsWithIds.put(R.id.iv_has_failed_bill, 18);
        sViewsWithIds.put(R.id.unread_search, 19);
        sViewsWithIds.put(R.id.rv_search_result_list_view, 20);
        sViewsWithIds.put(R.id.darkener, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and stores each view whose id is listed in sViewsWithIds at
        // its slot; the size 22 must cover the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSearchControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order, not slot order: bindings[9] (btn_promotion) comes first. A mismatch would put a
        // view in the wrong field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[16]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[12]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[7]
            , (com.melmetor.fenbevio.ui.customviews.ClearFocusEditText) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Sets the dirty flag so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full refresh, and any nonzero value makes
                // hasPendingBindings report true.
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
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change is never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
