/*
 * Gives typed access to the eight views of the fragment_payment_card_input layout, including a
 * PaymentCardLayout and Material text input views, and carries one layout variable of type
 * B2bAddCardViewModel. The views are fixed at construction, while the view model can be set and
 * replaced at any time through setViewmodel, which a subclass implements so that it both stores
 * mViewmodel and schedules a rebind. Instances come from the inflate and bind overloads, all of
 * which end in ViewDataBinding with R.layout.fragment_payment_card_input.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout;
import com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardViewModel;

public abstract class FragmentPaymentCardInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final TextInputEditText edtPromoCodeRegistration;

  @NonNull
  public final PaymentCardLayout paymentCardLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextInputLayout promoCodeLayout;

  @NonNull
  public final TextView tvAddPaymentCardTitle;

  @NonNull
  public final TextView tvAdditionalDetail;

  @Bindable
  protected B2bAddCardViewModel mViewmodel;

  /**
   * Sets only the view fields; mViewmodel starts null and needs a separate setViewmodel call.
   */
  protected FragmentPaymentCardInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, ImageButton btnNext,
      TextInputEditText edtPromoCodeRegistration, PaymentCardLayout paymentCardLayout,
      ProgressBar pbLoading, TextInputLayout promoCodeLayout, TextView tvAddPaymentCardTitle,
      TextView tvAdditionalDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.edtPromoCodeRegistration = edtPromoCodeRegistration;
    this.paymentCardLayout = paymentCardLayout;
    this.pbLoading = pbLoading;
    this.promoCodeLayout = promoCodeLayout;
    this.tvAddPaymentCardTitle = tvAddPaymentCardTitle;
    this.tvAdditionalDetail = tvAdditionalDetail;
  }

  /**
   * Implementations must store the value in mViewmodel and request a rebind;
   * FragmentPaymentCardInputBindingImpl also raises a property change for it.
   */
  public abstract void setViewmodel(@Nullable B2bAddCardViewModel viewmodel);

  @Nullable
  public B2bAddCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose view model is still null, so the caller sets one before bound
    // behaviour such as the close click does anything.
    return ViewDataBinding.<FragmentPaymentCardInputBinding>inflateInternal(inflater, R.layout.fragment_payment_card_input, null, false, component);
  }

  @NonNull
  public static FragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used as the parent for resolving layout_ attributes even when attachToRoot is false.
    return ViewDataBinding.<FragmentPaymentCardInputBinding>inflateInternal(inflater, R.layout.fragment_payment_card_input, root, attachToRoot, component);
  }

  public static FragmentPaymentCardInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentCardInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id routes the view to FragmentPaymentCardInputBindingImpl rather than another
    // binding class.
    return (FragmentPaymentCardInputBinding)bind(component, view, R.layout.fragment_payment_card_input);
  }
}
