/*
 * Connects the menu layout's view tree to the typed view fields of its binding superclass and
 * keeps a flag word that drives rebinding. The static table gives each view ID a slot; the public
 * constructor has mapBindings fill a 20-slot array from the tree, and the private constructor
 * casts each slot and hands it to the superclass. No variables or observed fields are bound, so a
 * rebind only clears the flag word. Construction ends with invalidateAll, which queues the first
 * rebind.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class MenuLayoutBindingImpl extends MenuLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root view, so these 19 IDs take slots 1 to 19, which is why
        // mapBindings is asked for 20 slots.
        sViewsWithIds.put(R.id.btn_close_menu, 1);
        sViewsWithIds.put(R.id.tv_my_profile, 2);
        sViewsWithIds.put(R.id.menu_promotion, 3);
        sViewsWithIds.put(R.id.new_discount, 4);
        sViewsWithIds.put(R.id.menu_profile, 5);
        sViewsWithIds.put(R.id.menu_inbox, 6);
        sViewsWithIds.put(R.id.unread_menu, 7);
        sViewsWithIds.put(R.id.menu_camera_parking, 8);
        sViewsWithIds.put(R.id.menu_business, 9);
        sViewsWithIds.put(R.id.txt_business, 10);
        sViewsWithIds.put(R.id.new_icon, 11);
        sViewsWithIds.put(R.id.menu_payment, 12);
        sViewsWithIds.put(R.id.failed_bill_icon, 13);
        sViewsWithIds.put(R.id.menu_my_parking, 14);
        sViewsWithIds.put(R.id.menu_vehicles, 15);
        sViewsWithIds.put(R.id.menu_create_account_palceholder, 16);
        sViewsWithIds.put(R.id.menu_create_account, 17);
        sViewsWithIds.put(R.id.group_create_account, 18);
        sViewsWithIds.put(R.id.menu_customer_support, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 13 (failed_bill_icon)
        // is the second view argument, as a TextView, and slot 16 is passed as a plain View. A
        // slot whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag the layout gave the root view before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used: after construction the word is 1, so hasPendingBindings reports true
        // until executeBindings sets it to 0.
        synchronized(this) {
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
