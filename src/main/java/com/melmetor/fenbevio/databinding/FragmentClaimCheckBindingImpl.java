/*
 * Concrete binding for fragment_claim_check. One mapBindings pass over the view tree fills a
 * 38-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 37 hold the views with ids,
 * which are cast and handed to the abstract parent. No variables or expressions are bound, so the
 * rebind cycle only manages a dirty flag. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentClaimCheckBindingImpl extends FragmentClaimCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a distinct slot from 1 to 37 in the bindings array. Adding an id means
        // giving it a new slot and raising the array size passed to mapBindings as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_toolbal, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_claimcheck_toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.iv_claim_check_provider, 6);
        sViewsWithIds.put(R.id.tv_provider_name_claim_check, 7);
        sViewsWithIds.put(R.id.guideline_claim_check_body, 8);
        sViewsWithIds.put(R.id.view_claim_check_body_offset_top, 9);
        sViewsWithIds.put(R.id.group_claim_check_id, 10);
        sViewsWithIds.put(R.id.tv_claim_check_id_label, 11);
        sViewsWithIds.put(R.id.tv_claim_check_id_value, 12);
        sViewsWithIds.put(R.id.view_claim_check_body_separator_1, 13);
        sViewsWithIds.put(R.id.group_claim_check_entrance, 14);
        sViewsWithIds.put(R.id.tv_claim_check_entrance_label, 15);
        sViewsWithIds.put(R.id.tv_claim_check_entrance_value, 16);
        sViewsWithIds.put(R.id.view_claim_check_body_separator_2, 17);
        sViewsWithIds.put(R.id.group_claim_check_city, 18);
        sViewsWithIds.put(R.id.tv_claim_check_city_label, 19);
        sViewsWithIds.put(R.id.tv_claim_check_city_value, 20);
        sViewsWithIds.put(R.id.view_claim_check_body_separator_3, 21);
        sViewsWithIds.put(R.id.group_claim_check_dca, 22);
        sViewsWithIds.put(R.id.tv_claim_check_dca_label, 23);
        sViewsWithIds.put(R.id.tv_claim_check_dca_value, 24);
        sViewsWithIds.put(R.id.view_claim_check_body_separator_4, 25);
        sViewsWithIds.put(R.id.group_claim_check_phone, 26);
        sViewsWithIds.put(R.id.tv_claim_check_phone_label, 27);
        sViewsWithIds.put(R.id.tv_claim_check_phone_value, 28);
        sViewsWithIds.put(R.id.view_claim_check_body_separator_5, 29);
        sViewsWithIds.put(R.id.group_claim_check_time, 30);
        sViewsWithIds.put(R.id.tv_claim_check_time_label, 31);
        sViewsWithIds.put(R.id.tv_claim_check_time_value, 32);
        sViewsWithIds.put(R.id.view_claim_check_body_separator_6, 33);
        sViewsWithIds.put(R.id.btn_view_photo_of_vehicle, 34);
        sViewsWithIds.put(R.id.tv_claim_check_new_user_info, 35);
        sViewsWithIds.put(R.id.btn_claim_check_next, 36);
        sViewsWithIds.put(R.id.pb_claim_check, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClaimCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one root slot plus 37 mapped ids. The count must be larger than the highest slot,
        // 37, or that slot has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentClaimCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: for example,
        // btnBack is slot 2, btnClaimCheckNext slot 36 and btnClose slot 4. Each cast must match
        // the type of the view actually inflated, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag attaches this binding to the root view,
        // so DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. This runs after field
        // initialisers, so the all-ones start value is narrowed to bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because nothing else is tracked, and any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings take, so a
        // rebind on another thread is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted, nothing is stored, and the result is
        // true for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable is registered, so nothing can
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, since no view is written. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
