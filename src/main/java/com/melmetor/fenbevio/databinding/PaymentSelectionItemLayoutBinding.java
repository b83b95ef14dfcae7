/*
 * Gives typed access to nine views of the payment_selection_item_layout layout (three image
 * buttons, two image views and four text views) and offers static factories. Inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent and delegate to the
 * component-taking overloads, which call inflateInternal with the layout id. bind takes a view
 * that is already inflated, looks up its binding and casts it to this type. The fields are final
 * and set once in the constructor, which a subclass calls with views already located in the tree.
 * ivNewTag is declared as a TextView.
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

public abstract class PaymentSelectionItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnDeletePayment;

  @NonNull
  public final ImageButton btnEditPayment;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView ivNewTag;

  @NonNull
  public final ImageView ivSelectedPayment;

  @NonNull
  public final TextView tvAddPayment;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentMasked;

  /**
   * All nine views must be passed in this order; _localFieldCount is how many observable fields
   * the subclass watches.
   */
  protected PaymentSelectionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDeletePayment, ImageButton btnEditPayment,
      ImageButton btnMore, ImageView ivCardIcon, TextView ivNewTag, ImageView ivSelectedPayment,
      TextView tvAddPayment, TextView tvPayment, TextView tvPaymentMasked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeletePayment = btnDeletePayment;
    this.btnEditPayment = btnEditPayment;
    this.btnMore = btnMore;
    this.ivCardIcon = ivCardIcon;
    this.ivNewTag = ivNewTag;
    this.ivSelectedPayment = ivSelectedPayment;
    this.tvAddPayment = tvAddPayment;
    this.tvPayment = tvPayment;
    this.tvPaymentMasked = tvPaymentMasked;
  }

  @NonNull
  public static PaymentSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null; attachToRoot decides whether the inflated view is added to it or only
    // takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentSelectionItemLayoutBinding>inflateInternal(inflater, R.layout.payment_selection_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout params.
    return ViewDataBinding.<PaymentSelectionItemLayoutBinding>inflateInternal(inflater, R.layout.payment_selection_item_layout, null, false, component);
  }

  public static PaymentSelectionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentSelectionItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from payment_selection_item_layout.
    return (PaymentSelectionItemLayoutBinding)bind(component, view, R.layout.payment_selection_item_layout);
  }
}
