/*
 * Supplies the concrete binding for the subscription detail layout, which has no variables or
 * expressions, only views to look up. A static table maps each view id to a slot in the array that
 * mapBindings fills from the root. The private constructor casts those slots into the parent's
 * fields and tags the root with this binding. All state is one dirty-flag word, which is guarded
 * by this object's lock; invalidateAll sets it, and executeBindings clears it.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentSubscriptionDetailBindingImpl extends FragmentSubscriptionDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; slot 0 is left for the root
     * ConstraintLayout, which needs no id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The indices run 1 through 41 in the order the views appear here, so a new id added to
        // the layout needs a new index, and the array size passed to mapBindings must grow to
        // match.
        sViewsWithIds.put(R.id.guideline_toolbal, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_permit_toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
        sViewsWithIds.put(R.id.iv_permit_provider_image, 6);
        sViewsWithIds.put(R.id.tv_permit_title, 7);
        sViewsWithIds.put(R.id.guideline_body, 8);
        sViewsWithIds.put(R.id.view_subscription_body_offset_top, 9);
        sViewsWithIds.put(R.id.group_zone_name, 10);
        sViewsWithIds.put(R.id.tv_zone_name_label, 11);
        sViewsWithIds.put(R.id.tv_zone_name_value, 12);
        sViewsWithIds.put(R.id.view_separator_1, 13);
        sViewsWithIds.put(R.id.group_permit_name, 14);
        sViewsWithIds.put(R.id.tv_permit_name_label, 15);
        sViewsWithIds.put(R.id.tv_permit_name_value, 16);
        sViewsWithIds.put(R.id.view_separator_2, 17);
        sViewsWithIds.put(R.id.group_slots, 18);
        sViewsWithIds.put(R.id.tv_slots_label, 19);
        sViewsWithIds.put(R.id.tv_slots_value, 20);
        sViewsWithIds.put(R.id.view_separator_3, 21);
        sViewsWithIds.put(R.id.group_valid_from, 22);
        sViewsWithIds.put(R.id.tv_valid_from_label, 23);
        sViewsWithIds.put(R.id.tv_valid_from_value, 24);
        sViewsWithIds.put(R.id.view_separator_4, 25);
        sViewsWithIds.put(R.id.group_free, 26);
        sViewsWithIds.put(R.id.tv_free_label, 27);
        sViewsWithIds.put(R.id.tv_free_value, 28);
        sViewsWithIds.put(R.id.view_separator_5, 29);
        sViewsWithIds.put(R.id.group_part_price, 30);
        sViewsWithIds.put(R.id.tv_part_price_label, 31);
        sViewsWithIds.put(R.id.tv_part_price_value, 32);
        sViewsWithIds.put(R.id.view_separator_6, 33);
        sViewsWithIds.put(R.id.group_full_price, 34);
        sViewsWithIds.put(R.id.tv_full_price_label, 35);
        sViewsWithIds.put(R.id.tv_full_price_value, 36);
        sViewsWithIds.put(R.id.view_separator_7, 37);
        sViewsWithIds.put(R.id.tv_subscription_payment_title, 38);
        sViewsWithIds.put(R.id.tv_subscription_payment, 39);
        sViewsWithIds.put(R.id.tv_subscription_terms, 40);
        sViewsWithIds.put(R.id.btn_cancel_subscription, 41);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSubscriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 42 slots: one root plus
        // 41 ids. Example: btn_back maps to 2, so the view with that id lands in bindings[2] and
        // is later cast to ImageButton for btnBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and hands the parent its views in the parent's parameter order,
     * which differs from index order; for example, btnCancelSubscription is bindings[41] yet comes
     * second.
     */
    private FragmentSubscriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[41]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[9]
            );
        // Slot 0 is the root, so this cast assumes the layout's top element is a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout placed on the root, freeing it for setRootTag below.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that rebind only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned under the lock because requestRebind and executeBindings may run on
                // different threads; 0x1L is the single dirty bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame, not right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run with no executeBindings since; the field starts
            // with all bits set, so a new binding also reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings turns false after each rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
