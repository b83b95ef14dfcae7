/*
 * Fills the license plate row from a LicensePlateItem. setItem stores the item, sets dirty bit
 * 0x1, notifies property 1 and requests a rebind. executeBindings later copies the item's license
 * plate into the TextView and its active flag into the switch. invalidateAll sets bit 0x2, and
 * executeBindings tests both bits with one mask, so either bit refreshes both views. Flags are
 * copied and cleared under synchronized(this), and mItem is then read outside the lock.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class LayoutLicensePlateAutoItemBindingImpl extends LayoutLicensePlateAutoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the car image has an id-only slot (3); the switch in slot 2 and the text in slot 1
        // are found through the binding tags that bound views carry.
        sViewsWithIds.put(R.id.iv_car, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutLicensePlateAutoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: root 0, text 1, switch 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLicensePlateAutoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags that mapBindings used to find these two bound views.
        this.swAutoCameraParking.setTag(null);
        this.tvLicensePlate.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the 0x2 bit set, so even without an item both views
        // are set once to the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, the invalidate-all bit; because
                // executeBindings tests the mask 0x3, this still rebinds both views.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the only id routed to setItem; any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (1 == variableId) {
            // The cast throws if a non-null value of another type is passed under id 1.
            setItem((com.melmetor.fenbevio.ui.menu.auto_camera_parking.LicensePlateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melmetor.fenbevio.ui.menu.auto_camera_parking.LicensePlateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs the bit in, so an invalidate-all bit that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1, the same id setVariable accepts, and then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means that a setItem arriving
            // during this pass sets a fresh bit, which leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemActive = false;
        java.lang.String itemLicensePlate = null;
        com.melmetor.fenbevio.ui.menu.auto_camera_parking.LicensePlateItem item = mItem;

        // The mask 0x3 covers both bits; for example, after only setItem dirtyFlags is 0x1, 0x1 &
        // 0x3 is nonzero, and both views update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place: the switch gets false and the text
                // view gets a null string.
                if (item != null) {
                    // read item.licensePlate
                    itemLicensePlate = item.getLicensePlate();
                    // read item.active
                    itemActive = item.getActive();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters run together under the same mask, so the switch and the text always
            // show the same item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swAutoCameraParking, itemActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicensePlate, itemLicensePlate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
