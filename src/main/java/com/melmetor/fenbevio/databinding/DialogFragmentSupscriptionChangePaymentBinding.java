/*
 * Wraps the payment-method dialog layout and exposes only its RecyclerView,
 * rvSubscriptionPaymentMethod. A binding comes either from an inflate overload, which inflates the
 * layout, or from bind, which adopts a view that was already inflated. Every overload lacking a
 * component argument supplies DataBindingUtil's default component and forwards to a deprecated
 * variant. No binding variable is declared here.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentSupscriptionChangePaymentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSubscriptionPaymentMethod;

  /**
   * The list reference is final and set once, so it names the same view for the binding's whole
   * lifetime.
   */
  protected DialogFragmentSupscriptionChangePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSubscriptionPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSubscriptionPaymentMethod = rvSubscriptionPaymentMethod;
  }

  @NonNull
  public static DialogFragmentSupscriptionChangePaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSupscriptionChangePaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root. When it is false, root contributes
    // only layout parameters.
    return ViewDataBinding.<DialogFragmentSupscriptionChangePaymentBinding>inflateInternal(inflater, R.layout.dialog_fragment_supscription_change_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSupscriptionChangePaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSupscriptionChangePaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSupscriptionChangePaymentBinding>inflateInternal(inflater, R.layout.dialog_fragment_supscription_change_payment, null, false, component);
  }

  public static DialogFragmentSupscriptionChangePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSupscriptionChangePaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view whose layout is
    // dialog_fragment_supscription_change_payment. The layout id selects the binding.
    return (DialogFragmentSupscriptionChangePaymentBinding)bind(component, view, R.layout.dialog_fragment_supscription_change_payment);
  }
}
