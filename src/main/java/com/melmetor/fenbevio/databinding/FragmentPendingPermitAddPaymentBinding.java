/*
 * Declares the view handles of the pending permit add-payment layout (a back button, a
 * PaymentCardLayout and two text views) and its static inflate and bind entry points. Both inflate
 * families call inflateInternal with fragment_pending_permit_add_payment. The shorter overloads
 * fill in DataBindingUtil's default component, and the parentless one passes null and false. A
 * subclass must find the four views and hand them to the protected constructor in the declared
 * order.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout;

/**
 * Binding for R.layout.fragment_pending_permit_add_payment. New card for a pending permit.
 */
public abstract class FragmentPendingPermitAddPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * This is a custom view type, so the view at this id in the layout must be a PaymentCardLayout
   * for a subclass cast to work.
   */
  @NonNull
  public final PaymentCardLayout paymentCardLayout;

  @NonNull
  public final TextView tvAddPaymentTitle;

  @NonNull
  public final TextView tvAddPermitPaymentDetails;

  /**
   * The argument order is back button, card layout, title, details. Positional views of the same
   * type, such as the two TextViews, can be swapped without any error.
   */
  protected FragmentPendingPermitAddPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      PaymentCardLayout paymentCardLayout,
      TextView tvAddPaymentTitle,
      TextView tvAddPermitPaymentDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.paymentCardLayout = paymentCardLayout;
    this.tvAddPaymentTitle = tvAddPaymentTitle;
    this.tvAddPermitPaymentDetails = tvAddPermitPaymentDetails;
  }

  @NonNull
  public static FragmentPendingPermitAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit_add_payment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is passed through rather than replaced with the default.
    return ViewDataBinding.<FragmentPendingPermitAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_permit_add_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingPermitAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit_add_payment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingPermitAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_permit_add_payment, null, false, component);
  }

  public static FragmentPendingPermitAddPaymentBinding bind(@NonNull View view) {
    // This resolves the binding with the default component through the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPendingPermitAddPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns this binding type.
    return (FragmentPendingPermitAddPaymentBinding)bind(component, view, R.layout.fragment_pending_permit_add_payment);
  }
}
