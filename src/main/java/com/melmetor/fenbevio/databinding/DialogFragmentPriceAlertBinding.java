/*
 * Typed handle for the price-alert dialog layout, exposing a loading ProgressBar, pbLoading, and a
 * message TextView, tvMessage. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_fragment_price_alert, and each bind overload ends in the inherited bind with
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(). Both
 * views are set once by the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentPriceAlertBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvMessage;

  /**
   * The superclass records the component, root and field count before the two view fields are set.
   */
  protected DialogFragmentPriceAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbLoading, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogFragmentPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentPriceAlertBinding>inflateInternal(inflater, R.layout.dialog_fragment_price_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false; the returned root view is not attached anywhere yet.
    return ViewDataBinding.<DialogFragmentPriceAlertBinding>inflateInternal(inflater, R.layout.dialog_fragment_price_alert, null, false, component);
  }

  public static DialogFragmentPriceAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPriceAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for view is of another type.
    return (DialogFragmentPriceAlertBinding)bind(component, view, R.layout.dialog_fragment_price_alert);
  }
}
