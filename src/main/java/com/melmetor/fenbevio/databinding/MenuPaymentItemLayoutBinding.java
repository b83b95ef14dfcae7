/*
 * Exposes the views of the payment item layout as typed final fields, with static factories that
 * either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument fetches the default binding component and forwards to its deprecated
 * counterpart, which passes the payment item layout resource to ViewDataBinding. A subclass
 * supplies the views through the protected constructor.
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

public abstract class MenuPaymentItemLayoutBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvPaymentMasked;

  /**
   * Stores each view argument unchanged in the field of the same name. The subclass passes slot 6
   * (divider) second and slot 2 fourth, so callers must keep this parameter order, not the
   * layout's slot numbers.
   */
  protected MenuPaymentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeletePayment, View divider, ImageView ivCardIcon,
      ImageView ivSelectedPayment, TextView tvPayment, TextView tvPaymentMasked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeletePayment = btnDeletePayment;
    this.divider = divider;
    this.ivCardIcon = ivCardIcon;
    this.ivSelectedPayment = ivSelectedPayment;
    this.tvPayment = tvPayment;
    this.tvPaymentMasked = tvPaymentMasked;
  }

  @NonNull
  public static MenuPaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuPaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return ViewDataBinding.<MenuPaymentItemLayoutBinding>inflateInternal(inflater, R.layout.menu_payment_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MenuPaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuPaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is not added to any view
    // group and the caller must place it.
    return ViewDataBinding.<MenuPaymentItemLayoutBinding>inflateInternal(inflater, R.layout.menu_payment_item_layout, null, false, component);
  }

  public static MenuPaymentItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuPaymentItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the payment item layout ID to ViewDataBinding together with the view and casts the
    // result to this binding type.
    return (MenuPaymentItemLayoutBinding)bind(component, view, R.layout.menu_payment_item_layout);
  }
}
