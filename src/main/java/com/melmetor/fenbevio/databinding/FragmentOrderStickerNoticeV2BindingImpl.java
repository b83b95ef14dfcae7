/*
 * Links the inflated fragment_order_sticker_notice_v2 tree to the fields of
 * FragmentOrderStickerNoticeV2Binding. Its id table, slot numbers and casts match
 * FragmentOrderStickerNoticeBindingImpl exactly. mapBindings fills the slot array, the private
 * constructor casts the slots into fields, and the dirty-flag methods only set and clear one flag
 * because nothing is bound.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentOrderStickerNoticeV2BindingImpl extends FragmentOrderStickerNoticeV2Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 1 to 10 are assigned once each; 0 is reserved for the root ConstraintLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notice_background, 1);
    sViewsWithIds.put(R.id.tv_notice_title, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.tv_notice, 4);
    sViewsWithIds.put(R.id.line2, 5);
    sViewsWithIds.put(R.id.iv_notice, 6);
    sViewsWithIds.put(R.id.iv_notice_more_detail, 7);
    sViewsWithIds.put(R.id.btn_to_order_sticker, 8);
    sViewsWithIds.put(R.id.line3, 9);
    sViewsWithIds.put(R.id.btn_confirm_notice, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentOrderStickerNoticeV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root plus the ten ids from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentOrderStickerNoticeV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are listed in superclass parameter order; for example, btnToOrderSticker takes slot 8
    // and tvNoticeTitle takes slot 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // The root in slot 0 has no public field, so it is held here and its tag is cleared once it
    // has been mapped.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overrides the all-bits initializer value with 0x1 and schedules a rebind, so a binding is
    // pending until executeBindings runs.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variableId returns true and nothing is stored, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, since no observable field is ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag to 0 makes hasPendingBindings false; no views change.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
