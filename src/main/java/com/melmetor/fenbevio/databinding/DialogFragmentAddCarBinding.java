/*
 * Typed handle for the add-car dialog layout, exposing its one TextInputEditText as
 * edtAddCarDialog. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_fragment_add_car, and every bind overload ends in the inherited bind with the
 * same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the view through the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.melmetor.fenbevio.R;

public abstract class DialogFragmentAddCarBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtAddCarDialog;

  protected DialogFragmentAddCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtAddCarDialog) {
    // The superclass receives the component, the root view and the local field count before the
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAddCarDialog = edtAddCarDialog;
  }

  @NonNull
  public static DialogFragmentAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload; attachToRoot decides whether the new view is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAddCarBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_car, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must place the returned root view in a
    // hierarchy itself.
    return ViewDataBinding.<DialogFragmentAddCarBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_car, null, false, component);
  }

  public static DialogFragmentAddCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAddCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another type.
    return (DialogFragmentAddCarBinding)bind(component, view, R.layout.dialog_fragment_add_car);
  }
}
