/*
 * Implements the permit-term binding by finding each view that has an id and handing it to the
 * parent constructor. sViewsWithIds assigns each of 40 view ids a slot from 1 to 40, and
 * mapBindings fills a 41-slot array by walking the view tree, with slot 0 holding the root
 * ConstraintLayout. The class has no variables or observable fields. Because of that, the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * mDirtyFlags and never touches a view.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentNewPermitTermBindingImpl extends FragmentNewPermitTermBinding {

  /**
   * There are no included layouts, so mapBindings receives null here and resolves only plain
   * views.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must be unique and below the 41 passed to mapBindings; each number is the array
    // index the private constructor reads for that view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guideline_toolbal, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.tv_permit_toolbar_title, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
    sViewsWithIds.put(R.id.nested_scroll_view, 5);
    sViewsWithIds.put(R.id.iv_new_permit_term_provider_image, 6);
    sViewsWithIds.put(R.id.tv_new_permit_term_title, 7);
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
    sViewsWithIds.put(R.id.sw_accept_new_permit_terms, 38);
    sViewsWithIds.put(R.id.tv_new_permit_terms, 39);
    sViewsWithIds.put(R.id.btn_next, 40);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentNewPermitTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 41 is the array size: slot 0 for the root plus the 40 id slots registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private FragmentNewPermitTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are tracked. Each cast index matches the slot
    // registered for that id; for example, btnBack reads bindings[2] because R.id.btn_back was put
    // at 2, and guidelineToolbal reads bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[40]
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
        , (android.widget.Switch) bindings[38]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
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
    // Slot 0 is the root; no parent field receives it, so it is kept here.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout's tag on the root view before setRootTag records this binding against
    // root.
    this.mboundView0.setTag(null);
    // Stores this binding on root, so later lookups of the binding for that view find this
    // instance.
    setRootTag(root);
    // Sets the dirty flag to 1 and asks for a first rebind.
    invalidateAll();
  }

  /**
   * Sets the single dirty bit (value 1) and schedules executeBindings. The lock keeps this write
   * consistent with flag reads made on other threads.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until executeBindings runs. The field is declared with every
   * bit set, and the constructor's invalidateAll then leaves it at 1.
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

  /**
   * No observable fields are registered, so no change is ever reported as needing a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  /**
   * Returns true for any variableId without storing anything, because the class has no variable
   * fields to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Only clears the flags; with no binding expressions, no view is updated.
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
