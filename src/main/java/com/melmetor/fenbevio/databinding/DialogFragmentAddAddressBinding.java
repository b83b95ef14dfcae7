/*
 * Binds the dialog_fragment_add_address layout, exposing five TextInputEditText inputs and five
 * TextInputLayout wrappers as final non-null fields. Inflate overloads create the view tree from
 * R.layout.dialog_fragment_add_address, and bind overloads wrap an existing one. Each short
 * overload adds DataBindingUtil's default component and forwards to its deprecated counterpart,
 * where ViewDataBinding does the construction. The fields are stored independently, and this class
 * does not connect any edt field to a ti field.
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
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;

public abstract class DialogFragmentAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtPostalCode;

  @NonNull
  public final TextInputLayout tiAddress;

  @NonNull
  public final TextInputLayout tiCity;

  @NonNull
  public final TextInputLayout tiFName;

  @NonNull
  public final TextInputLayout tiLName;

  @NonNull
  public final TextInputLayout tiPostalCode;

  /**
   * Ten views arrive by position after the base arguments. Because all five edit fields share one
   * type, a misordered argument would compile and silently swap fields.
   */
  protected DialogFragmentAddAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtAddress, TextInputEditText edtCity,
      TextInputEditText edtFirstName, TextInputEditText edtLastName, TextInputEditText edtPostalCode,
      TextInputLayout tiAddress, TextInputLayout tiCity, TextInputLayout tiFName,
      TextInputLayout tiLName, TextInputLayout tiPostalCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPostalCode = edtPostalCode;
    this.tiAddress = tiAddress;
    this.tiCity = tiCity;
    this.tiFName = tiFName;
    this.tiLName = tiLName;
    this.tiPostalCode = tiPostalCode;
  }

  @NonNull
  public static DialogFragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a dialog's container with attachToRoot false lets the root take that container's
    // layout params without being added to it.
    return ViewDataBinding.<DialogFragmentAddAddressBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentAddAddressBinding>inflateInternal(inflater, R.layout.dialog_fragment_add_address, null, false, component);
  }

  public static DialogFragmentAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentAddAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast assumes the library returns this binding type
    // for the given id.
    return (DialogFragmentAddAddressBinding)bind(component, view, R.layout.dialog_fragment_add_address);
  }
}
