/*
 * Gives typed access to the views of the fragment_payment_control_v2 layout: a LinearLayout
 * background, a divider view, a RecyclerView for payment methods and a title TextView. Every
 * static factory ends in a ViewDataBinding helper called with that one layout id, and the shorter
 * overloads only add the default binding component from DataBindingUtil. Callers either inflate a
 * fresh view tree or bind a view that was already inflated from the same layout.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentPaymentControlV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvPaymentControl;

  /**
   * Only stores the view references it is given; _localFieldCount goes to ViewDataBinding, which
   * uses it to size its per-field observer tracking.
   */
  protected FragmentPaymentControlV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout background, View divider, RecyclerView rvPaymentMethod,
      TextView tvPaymentControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.divider = divider;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvPaymentControl = tvPaymentControl;
  }

  @NonNull
  public static FragmentPaymentControlV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentControlV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentControlV2Binding>inflateInternal(inflater, R.layout.fragment_payment_control_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentControlV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no container layout
    // parameters until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentControlV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentControlV2Binding>inflateInternal(inflater, R.layout.fragment_payment_control_v2, null, false, component);
  }

  public static FragmentPaymentControlV2Binding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_payment_control_v2, because the
    // other overload looks up the binding by that layout id and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentControlV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaymentControlV2Binding)bind(component, view, R.layout.fragment_payment_control_v2);
  }
}
