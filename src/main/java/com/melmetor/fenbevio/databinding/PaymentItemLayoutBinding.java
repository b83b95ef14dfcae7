/*
 * Gives typed access to five views of the payment_item_layout layout, including a plain View used
 * as divider, plus static factories. Inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and delegate, while the component-taking ones call
 * inflateInternal with the layout id. bind looks up the binding for an already inflated view and
 * casts it. All fields are final and set once in the constructor, which a subclass calls with
 * views it has already found in the tree.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class PaymentItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnDeletePayment;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivSelectedPayment;

  @NonNull
  public final TextView tvPayment;

  /**
   * Views must arrive in this parameter order; _localFieldCount is how many observable fields the
   * subclass watches.
   */
  protected PaymentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeletePayment, View divider, ImageView ivCardIcon, ImageView ivSelectedPayment,
      TextView tvPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeletePayment = btnDeletePayment;
    this.divider = divider;
    this.ivCardIcon = ivCardIcon;
    this.ivSelectedPayment = ivSelectedPayment;
    this.tvPayment = tvPayment;
  }

  @NonNull
  public static PaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentItemLayoutBinding>inflateInternal(inflater, R.layout.payment_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view with no parent layout params.
    return ViewDataBinding.<PaymentItemLayoutBinding>inflateInternal(inflater, R.layout.payment_item_layout, null, false, component);
  }

  public static PaymentItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from payment_item_layout.
    return (PaymentItemLayoutBinding)bind(component, view, R.layout.payment_item_layout);
  }
}
