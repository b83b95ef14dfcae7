/*
 * Connects the inflated view tree of fragment_notification_center_v2 to the typed fields of its
 * abstract binding. A static table gives each view id a slot, mapBindings fills an array from the
 * hierarchy, and the private constructor casts those slots into the superclass fields. The layout
 * binds no variables or expressions, so the dirty-flag cycle of invalidateAll, hasPendingBindings
 * and executeBindings only sets and clears one flag.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentNotificationCenterV2BindingImpl extends FragmentNotificationCenterV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its index in the bindings array. The indices run from 1 to 15 with no
   * repeats, which leaves 0 free for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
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

  public FragmentNotificationCenterV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 16 covers the root at index 0 plus the 15 mapped ids; a smaller size would
    // leave no room for slot 15, the cover view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentNotificationCenterV2BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example,
    // swEveryHalfHour comes from slot 13 and shadow from slot 0. The 0 means no observable fields
    // are tracked.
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
    // The root's tag is cleared once it has been mapped; setRootTag then records this binding on
    // the root view.
    this.shadow.setTag(null);
    setRootTag(root);
    // The field initializer sets every bit of mDirtyFlags. invalidateAll narrows it to 0x1 and
    // schedules a rebind, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Each method that touches mDirtyFlags reads or writes it only under the instance lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every variableId is accepted and true is returned
    // without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable field is ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind; no view changes, because the layout has no binding
    // expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
