/*
 * Finds each view of the notification center layout that has an id and passes it to the parent
 * constructor; the root ConstraintLayout fills the shadow field. Fifteen ids map to slots 1 to 15,
 * and mapBindings fills a 16-slot array whose slot 0 is the root. There are no variables or
 * observable fields, so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentNotificationCenterBindingImpl extends FragmentNotificationCenterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each slot is the array index the private constructor casts; for example,
    // R.id.sw_parking_ends at slot 7 becomes swParkingEnds.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.tv_notification_center_title, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.tv_notification_off_content, 4);
    sViewsWithIds.put(R.id.line_notification_off, 5);
    sViewsWithIds.put(R.id.tv_parking_ends_notification, 6);
    sViewsWithIds.put(R.id.sw_parking_ends, 7);
    sViewsWithIds.put(R.id.tv_parking_ends_soon_notification, 8);
    sViewsWithIds.put(R.id.sw_parking_ends_soon, 9);
    sViewsWithIds.put(R.id.tv_reminder_at_car_notification, 10);
    sViewsWithIds.put(R.id.sw_reminder_at_car, 11);
    sViewsWithIds.put(R.id.tv_every_half_hour_notification, 12);
    sViewsWithIds.put(R.id.sw_every_half_hour, 13);
    sViewsWithIds.put(R.id.btn_set_notification, 14);
    sViewsWithIds.put(R.id.cover, 15);
  }

  public FragmentNotificationCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root at 0 plus the 15 ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentNotificationCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.Button) bindings[14]
        , (android.widget.FrameLayout) bindings[15]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Switch) bindings[13]
        , (android.widget.Switch) bindings[7]
        , (android.widget.Switch) bindings[9]
        , (android.widget.Switch) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        );
    // shadow is bindings[0], the root, so its layout tag is cleared before setRootTag stores this
    // binding on root.
    this.shadow.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind, which only clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true until executeBindings resets the flag to 0. The flag starts with every bit set
   * and is 1 after the constructor's invalidateAll.
   */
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  /**
   * Accepts any id and stores nothing, since the class has no variable fields.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags under the same lock used by invalidateAll and hasPendingBindings; no view
    // changes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
