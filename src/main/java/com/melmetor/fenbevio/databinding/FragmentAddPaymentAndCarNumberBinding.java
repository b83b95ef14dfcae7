/*
 * Exposes the ten views of the fragment_add_payment_and_car_number layout as final fields: a back
 * button, a title, and two TextInputLayout and TextInputEditText pairs for a new car and a promo.
 * It also holds a ConstraintLayout named as the submit control, an ImageView and ProgressBar named
 * after it, and a PaymentCardLayout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * and each bind overload in ViewDataBinding.bind, both with
 * R.layout.fragment_add_payment_and_car_number and the default component when none is given.
 * FragmentAddPaymentAndCarNumberBindingImpl finds the views and passes them to the protected
 * constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout;

public abstract class FragmentAddPaymentAndCarNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * This is a ConstraintLayout, not a Button, so submit clicks are handled by a listener on this
   * container.
   */
  @NonNull
  public final ConstraintLayout btnSubmitInfo;

  @NonNull
  public final TextInputEditText edtAddNewCar;

  @NonNull
  public final TextInputEditText edtAddPromo;

  @NonNull
  public final ImageView ivBtnSubmitInfo;

  @NonNull
  public final TextInputLayout layoutAddNewCar;

  @NonNull
  public final TextInputLayout layoutAddPromo;

  /**
   * A custom view from ui.customviews; the binding only holds the reference and sets nothing on
   * it.
   */
  @NonNull
  public final PaymentCardLayout paymentCardLayout;

  @NonNull
  public final ProgressBar pbBtnSubmitInfo;

  @NonNull
  public final TextView tvAddPaymentAndCarNumberTitle;

  /**
   * The Impl passes bindings[1], [7], [4], [6], [8], [3], [5], [10], [9] and [2] in this parameter
   * order. edtAddNewCar and edtAddPromo share a type, as do the two TextInputLayouts, so swapping
   * them compiles but crosses the car and promo fields.
   */
  protected FragmentAddPaymentAndCarNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ConstraintLayout btnSubmitInfo,
      TextInputEditText edtAddNewCar, TextInputEditText edtAddPromo, ImageView ivBtnSubmitInfo,
      TextInputLayout layoutAddNewCar, TextInputLayout layoutAddPromo,
      PaymentCardLayout paymentCardLayout, ProgressBar pbBtnSubmitInfo,
      TextView tvAddPaymentAndCarNumberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmitInfo = btnSubmitInfo;
    this.edtAddNewCar = edtAddNewCar;
    this.edtAddPromo = edtAddPromo;
    this.ivBtnSubmitInfo = ivBtnSubmitInfo;
    this.layoutAddNewCar = layoutAddNewCar;
    this.layoutAddPromo = layoutAddPromo;
    this.paymentCardLayout = paymentCardLayout;
    this.pbBtnSubmitInfo = pbBtnSubmitInfo;
    this.tvAddPaymentAndCarNumberTitle = tvAddPaymentAndCarNumberTitle;
  }

  /**
   * Uses the default component; root gives layout params and receives the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentAddPaymentAndCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_payment_and_car_number, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddPaymentAndCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentAndCarNumberBinding>inflateInternal(inflater, R.layout.fragment_add_payment_and_car_number, root, attachToRoot, component);
  }

  /**
   * Detached inflation, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentAddPaymentAndCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_payment_and_car_number, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddPaymentAndCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentAndCarNumberBinding>inflateInternal(inflater, R.layout.fragment_add_payment_and_car_number, null, false, component);
  }

  public static FragmentAddPaymentAndCarNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddPaymentAndCarNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be this layout's root; the ViewDataBinding result is cast to this type.
    return (FragmentAddPaymentAndCarNumberBinding)bind(component, view, R.layout.fragment_add_payment_and_car_number);
  }
}
