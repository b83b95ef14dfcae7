/*
 * Typed handle for the add-new-car dialog layout, R.layout.dialog_fragment_add_new_car. It exposes
 * its one TextInputEditText under the same field name, edtAddCarDialog, that the add-car binding
 * uses, although the two classes are bound to different layouts. The inflate overloads route to
 * ViewDataBinding.inflateInternal, and the bind overloads route to the inherited bind. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogFragmentAddNewCarBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtAddCarDialog;

  protected DialogFragmentAddNewCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtAddCarDialog) {
    // Superclass setup runs first; the edit text is then kept in a final field, so it cannot
    // change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAddCarDialog = edtAddCarDialog;
  }

  @NonNull
  public static DialogFragmentAddNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAddNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAddNewCarBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_new_car, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAddNewCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAddNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogFragmentAddNewCarBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_new_car, null, false, component);
  }

  public static DialogFragmentAddNewCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAddNewCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view with this layout id and casts it; a binding of another type
    // fails the cast.
    return (DialogFragmentAddNewCarBinding)bind(component, view, R.layout.dialog_fragment_add_new_car);
  }
}
