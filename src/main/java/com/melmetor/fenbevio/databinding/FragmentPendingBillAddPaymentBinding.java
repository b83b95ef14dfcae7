/*
 * Declares the typed view handles for the pending bill add-payment layout and the static entry
 * points that create or attach a binding for it. Every inflate overload ends in inflateInternal
 * with the fragment_pending_bill_add_payment layout id, and the shorter forms fill in
 * DataBindingUtil's default component. The constructor only stores the six views; a concrete
 * subclass supplies them after finding them in the inflated tree.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout;

/**
 * Binding for R.layout.fragment_pending_bill_add_payment. New card for a pending bill.
 */
public abstract class FragmentPendingBillAddPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnNext;

  /**
   * This is a custom view type, so the inflated layout must use PaymentCardLayout at this id for
   * the subclass cast to succeed.
   */
  @NonNull
  public final PaymentCardLayout paymentCardLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvAddBillPaymentDetails;

  @NonNull
  public final TextView tvAddPaymentTitle;

  /**
   * Each view argument is stored as-is in a final field, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentPendingBillAddPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnNext,
      PaymentCardLayout paymentCardLayout,
      ProgressBar pbLoading,
      TextView tvAddBillPaymentDetails,
      TextView tvAddPaymentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.paymentCardLayout = paymentCardLayout;
    this.pbLoading = pbLoading;
    this.tvAddBillPaymentDetails = tvAddBillPaymentDetails;
    this.tvAddPaymentTitle = tvAddPaymentTitle;
  }

  @NonNull
  public static FragmentPendingBillAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_bill_add_payment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingBillAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBillAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_bill_add_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingBillAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to passing a null parent and attachToRoot false, as the overload below
    // shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_bill_add_payment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingBillAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBillAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_bill_add_payment, null, false, component);
  }

  public static FragmentPendingBillAddPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPendingBillAddPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up the binding for an already inflated view by this layout id, and the cast
    // assumes that lookup produced this binding type.
    return (FragmentPendingBillAddPaymentBinding)bind(component, view, R.layout.fragment_pending_bill_add_payment);
  }
}
