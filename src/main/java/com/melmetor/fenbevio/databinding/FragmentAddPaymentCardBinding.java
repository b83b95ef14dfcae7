package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout;

/**
 * Binding for fragment_add_payment_card, whose only view with an id is the PaymentCardLayout.
 */
public abstract class FragmentAddPaymentCardBinding extends ViewDataBinding {
  @NonNull
  public final PaymentCardLayout paymentCardLayout;

  /**
   * The card layout view is handed in by the generated subclass.
   */
  protected FragmentAddPaymentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaymentCardLayout paymentCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentCardLayout = paymentCardLayout;
  }

  /**
   * Forwards with the default component; root may be null only when attachToRoot is false.
   */
  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_payment_card, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built.
    return ViewDataBinding.<FragmentAddPaymentCardBinding>inflateInternal(inflater, R.layout.fragment_add_payment_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_payment_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentCardBinding>inflateInternal(inflater, R.layout.fragment_add_payment_card, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_add_payment_card.
   */
  public static FragmentAddPaymentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddPaymentCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this binding type.
    return (FragmentAddPaymentCardBinding)bind(component, view, R.layout.fragment_add_payment_card);
  }
}
