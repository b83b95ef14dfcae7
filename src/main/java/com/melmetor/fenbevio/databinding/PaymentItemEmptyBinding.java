/*
 * Gives typed access to the two views of the payment_item_empty layout, an icon and a masked text,
 * together with static factories. Each inflate overload without a component fills in
 * DataBindingUtil.getDefaultComponent and delegates, and the component-taking overloads call
 * inflateInternal with the layout id. bind wraps a view that is already inflated and casts the
 * result. The two fields are set once in the constructor, which a subclass calls with views
 * already found in the tree.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class PaymentItemEmptyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvPaymentMasked;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight to ViewDataBinding.
   */
  protected PaymentItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardIcon, TextView tvPaymentMasked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardIcon = ivCardIcon;
    this.tvPaymentMasked = tvPaymentMasked;
  }

  @NonNull
  public static PaymentItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null here; attachToRoot decides whether the new view is added to it or only
    // sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentItemEmptyBinding>inflateInternal(inflater, R.layout.payment_item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view is detached and gets no parent layout
    // params.
    return ViewDataBinding.<PaymentItemEmptyBinding>inflateInternal(inflater, R.layout.payment_item_empty, null, false, component);
  }

  public static PaymentItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from payment_item_empty.
    return (PaymentItemEmptyBinding)bind(component, view, R.layout.payment_item_empty);
  }
}
