/*
 * Typed binding for R.layout.add_promocode_dialog_layout exposing four views: a ProgressBar, a
 * Button, a Material TextInputEditText and a TextInputLayout. Overloads without a component pass
 * DataBindingUtil's default to the deprecated overloads, which inflate or look up the layout by id
 * via ViewDataBinding. A subclass resolves the four views and hands them to the protected
 * constructor, which stores each in a final field.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;

public abstract class AddPromocodeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bpAddPromoCode;

  @NonNull
  public final Button btnAddPromoCode;

  @NonNull
  public final TextInputEditText edtEnterPromoCode;

  @NonNull
  public final TextInputLayout layoutEnterPromoCode;

  /**
   * Each argument goes into the field of the same name; all four are final, so they are fixed for
   * the binding's life.
   */
  protected AddPromocodeDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bpAddPromoCode, Button btnAddPromoCode,
      TextInputEditText edtEnterPromoCode, TextInputLayout layoutEnterPromoCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpAddPromoCode = bpAddPromoCode;
    this.btnAddPromoCode = btnAddPromoCode;
    this.edtEnterPromoCode = edtEnterPromoCode;
    this.layoutEnterPromoCode = layoutEnterPromoCode;
  }

  @NonNull
  public static AddPromocodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPromocodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the tree is not attached, even when attachToRoot is true.
    return ViewDataBinding.<AddPromocodeDialogLayoutBinding>inflateInternal(inflater, R.layout.add_promocode_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddPromocodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPromocodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the result is a detached tree.
    return ViewDataBinding.<AddPromocodeDialogLayoutBinding>inflateInternal(inflater, R.layout.add_promocode_dialog_layout, null, false, component);
  }

  /**
   * Give it the root of this layout; the lookup is keyed on its id.
   */
  public static AddPromocodeDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPromocodeDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on that lookup yielding this binding type.
    return (AddPromocodeDialogLayoutBinding)bind(component, view, R.layout.add_promocode_dialog_layout);
  }
}
