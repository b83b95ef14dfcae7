/*
 * Concrete binding for fragment_add_email_dialog: it locates the dialog's views once through
 * mapBindings and hands them to FragmentAddEmailDialogBinding. The layout binds no variables and
 * observes no fields. As a result, the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a single flag, without touching any view.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentAddEmailDialogBindingImpl extends FragmentAddEmailDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root and is not listed
    // here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.tv_enter_email_title, 3);
    sViewsWithIds.put(R.id.tv_enter_email_subtitle, 4);
    sViewsWithIds.put(R.id.til_email, 5);
    sViewsWithIds.put(R.id.edt_email, 6);
    sViewsWithIds.put(R.id.btn_save_email, 7);
    sViewsWithIds.put(R.id.pb_add_email_dialog, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAddEmailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 9 is the highest slot (8, for pb_add_email_dialog) plus one; adding a view
    // needs a new slot and a larger size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAddEmailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches the empty onFieldChange; the casts turn the slots into
    // typed views in the base constructor's order.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (android.widget.ProgressBar) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag the root carried for mapBindings, before setRootTag stores this
    // binding on the root so DataBindingUtil.getBinding(root) can return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit in use and stands for everything; the lock guards mDirtyFlags
        // against concurrent calls.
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
     * Nothing is bound to views, so running this just clears the flags, after which
     * hasPendingBindings returns false. mDirtyFlags starts as all ones, but the constructor's
     * invalidateAll narrows it to 0x1 before anything reads it.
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
