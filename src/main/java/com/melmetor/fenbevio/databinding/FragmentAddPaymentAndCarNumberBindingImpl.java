/*
 * Concrete binding for fragment_add_payment_and_car_number: mapBindings walks the inflated tree
 * once and fills an eleven-slot array. The constructor then hands ten typed slots to
 * FragmentAddPaymentAndCarNumberBinding. No variables or observable fields are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only raise and clear one dirty flag.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentAddPaymentAndCarNumberBindingImpl extends FragmentAddPaymentAndCarNumberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the bindings array; the root is slot 0 and has no entry, and
    // payment_card_layout takes the last slot, 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.tv_add_payment_and_car_number_title, 2);
    sViewsWithIds.put(R.id.layout_add_new_car, 3);
    sViewsWithIds.put(R.id.edt_add_new_car, 4);
    sViewsWithIds.put(R.id.layout_add_promo, 5);
    sViewsWithIds.put(R.id.edt_add_promo, 6);
    sViewsWithIds.put(R.id.btn_submit_info, 7);
    sViewsWithIds.put(R.id.iv_btn_submit_info, 8);
    sViewsWithIds.put(R.id.pb_btn_submit_info, 9);
    sViewsWithIds.put(R.id.payment_card_layout, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAddPaymentAndCarNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 covers indices 0 to 10, the root plus the ten ids above; a new id needs a new
    // index and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentAddPaymentAndCarNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not the map's order:
    // btnSubmitInfo is slot 7 yet the second argument.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.melmetor.fenbevio.ui.customviews.PaymentCardLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag mapBindings read from the root; setRootTag then attaches this binding to root
    // for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag so the first frame after construction runs executeBindings.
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
      // Any set bit means a rebind is still queued, and executeBindings clears them all.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

    /**
     * @return true if the data was invalidated, false otherwise
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    /**
     * Binds no views, so its only effect is clearing the flags; the initial all-ones value is
     * replaced by 0x1 in the constructor's invalidateAll before any read.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
