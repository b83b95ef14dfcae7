/*
 * Gives typed access to four views of the fragment_claim_check_add_payment layout: a back button,
 * a PaymentCardLayout and two text views. The static inflate methods build a new view tree from
 * that layout, and bind wraps a tree that already exists. Both paths go through ViewDataBinding,
 * which returns the concrete subclass for this layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so the deprecated overloads matter only
 * when a specific binding component has to be supplied.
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

public abstract class FragmentClaimCheckAddPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final PaymentCardLayout paymentCardLayout;

  @NonNull
  public final TextView tvAddClaimPaymentDetails;

  @NonNull
  public final TextView tvAddPaymentTitle;

  /**
   * Receives views the subclass has already looked up and keeps them in final fields.
   * _localFieldCount is the number of observable fields the binding watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentClaimCheckAddPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, PaymentCardLayout paymentCardLayout,
      TextView tvAddClaimPaymentDetails, TextView tvAddPaymentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.paymentCardLayout = paymentCardLayout;
    this.tvAddClaimPaymentDetails = tvAddClaimPaymentDetails;
    this.tvAddPaymentTitle = tvAddPaymentTitle;
  }

  @NonNull
  public static FragmentClaimCheckAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimCheckAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentClaimCheckAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_claim_check_add_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimCheckAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimCheckAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root is detached and has no parent
    // layout parameters until a caller adds it somewhere.
    return ViewDataBinding.<FragmentClaimCheckAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_claim_check_add_payment, null, false, component);
  }

  @NonNull
  public static FragmentClaimCheckAddPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimCheckAddPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // fragment_claim_check_add_payment.
    return (FragmentClaimCheckAddPaymentBinding)bind(component, view, R.layout.fragment_claim_check_add_payment);
  }
}
