/*
 * Gives typed access to five views of the payment_item_invoice layout and offers static factories
 * to build the binding. Overloads without a component fill in DataBindingUtil.getDefaultComponent
 * and delegate, the component-taking inflate overloads call inflateInternal with the layout id,
 * and bind casts the binding found for an existing view. The fields are final and set only in the
 * constructor, which a subclass calls after locating the views. ivNewTag is typed as a TextView,
 * so callers set text on it rather than an image.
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

public abstract class PaymentItemInvoiceBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView ivNewTag;

  @NonNull
  public final ImageView ivSelectedPayment;

  @NonNull
  public final TextView tvPayment;

  /**
   * View arguments must come in this exact order; _localFieldCount is how many observable fields
   * the subclass watches.
   */
  protected PaymentItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnMore, ImageView ivCardIcon, TextView ivNewTag, ImageView ivSelectedPayment,
      TextView tvPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.ivCardIcon = ivCardIcon;
    this.ivNewTag = ivNewTag;
    this.ivSelectedPayment = ivSelectedPayment;
    this.tvPayment = tvPayment;
  }

  @NonNull
  public static PaymentItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null; attachToRoot chooses between adding the view to root and only
    // borrowing its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentItemInvoiceBinding>inflateInternal(inflater, R.layout.payment_item_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false returns a detached view with no parent layout params.
    return ViewDataBinding.<PaymentItemInvoiceBinding>inflateInternal(inflater, R.layout.payment_item_invoice, null, false, component);
  }

  public static PaymentItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from payment_item_invoice.
    return (PaymentItemInvoiceBinding)bind(component, view, R.layout.payment_item_invoice);
  }
}
