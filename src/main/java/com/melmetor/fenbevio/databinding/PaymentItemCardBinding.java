/*
 * Binds a row inflated from payment_item_card. It exposes eight child views as public final fields
 * and offers static factories that inflate the layout or attach to a view already inflated from
 * it. inflate overloads end in inflateInternal and bind overloads in ViewDataBinding.bind, so the
 * library constructs the concrete subclass and returns it as this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Abstract, so callers never construct it; they obtain it from inflate or bind and read the
 * fields.
 */
public abstract class PaymentItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDeletePayment;

  @NonNull
  public final ImageButton btnEditPayment;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageView ivCardIcon;

  /**
   * Declared as a TextView despite its prefix, so code must treat it as text, not as an image.
   */
  @NonNull
  public final TextView ivNewTag;

  @NonNull
  public final ImageView ivSelectedPayment;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentMasked;

  /**
   * Parameters must follow field order. Three ImageButtons and three TextViews share types, so a
   * swap would compile and still bind the wrong view.
   */
  protected PaymentItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeletePayment, ImageButton btnEditPayment, ImageButton btnMore, ImageView ivCardIcon, TextView ivNewTag, ImageView ivSelectedPayment, TextView tvPayment, TextView tvPaymentMasked) {
    // Only component, root and field count go up; the views are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeletePayment = btnDeletePayment;
    this.btnEditPayment = btnEditPayment;
    this.btnMore = btnMore;
    this.ivCardIcon = ivCardIcon;
    this.ivNewTag = ivNewTag;
    this.ivSelectedPayment = ivSelectedPayment;
    this.tvPayment = tvPayment;
    this.tvPaymentMasked = tvPaymentMasked;
  }

  @NonNull
  public static PaymentItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters to the inflated row even when attachToRoot is false; it
    // becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<PaymentItemCardBinding>inflateInternal(inflater, R.layout.payment_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container.
    return ViewDataBinding.<PaymentItemCardBinding>inflateInternal(inflater, R.layout.payment_item_card, null, false, component);
  }

  public static PaymentItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's data-binding root.
    return (PaymentItemCardBinding)bind(component, view, R.layout.payment_item_card);
  }
}
