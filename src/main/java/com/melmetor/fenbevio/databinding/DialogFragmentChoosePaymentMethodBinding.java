/*
 * Typed handle for the payment-method chooser dialog layout. It exposes a RecyclerView,
 * rvPaymentMethod, and a TextView, tvPaymentControl, as final fields set once by the protected
 * constructor. The inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.dialog_fragment_choose_payment_method, and the bind overloads resolve to the inherited
 * bind with the same layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentChoosePaymentMethodBinding extends ViewDataBinding {
  /**
   * Holds the list view only; the caller still sets its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvPaymentControl;

  /**
   * The superclass records the component, root and field count before both view fields are set.
   */
  protected DialogFragmentChoosePaymentMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPaymentMethod, TextView tvPaymentControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvPaymentControl = tvPaymentControl;
  }

  @NonNull
  public static DialogFragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentChoosePaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_fragment_choose_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChoosePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<DialogFragmentChoosePaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_fragment_choose_payment_method, null, false, component);
  }

  public static DialogFragmentChoosePaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentChoosePaymentMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if view's binding is not of this type.
    return (DialogFragmentChoosePaymentMethodBinding)bind(component, view, R.layout.dialog_fragment_choose_payment_method);
  }
}
