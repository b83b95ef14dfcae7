/*
 * Gives typed access to the ten views of the fragment_payment_registration layout: close and next
 * ImageButtons, a skip Button, a TextView that serves as the promo-code toggle, the promo-code
 * TextInputLayout and its TextInputEditText, a PaymentCardLayout, a ProgressBar and two TextViews
 * for a title and extra detail. The card entry view is the app's own PaymentCardLayout type, so
 * the field has that type. The inflate and bind overloads all call a ViewDataBinding helper with
 * the fragment_payment_registration id, and the shorter ones add DataBindingUtil's default
 * component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout;

public abstract class FragmentPaymentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  /**
   * Declared as a TextView even though its name says button, so code that uses it gets only
   * TextView methods.
   */
  @NonNull
  public final TextView btnShowPromoCodeField;

  @NonNull
  public final Button btnSkip;

  /**
   * The edit text and the promoCodeLayout field below are separate references; the layout is the
   * TextInputLayout wrapper and this is the field the user types in.
   */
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

  /**
   * Ten view arguments in a fixed order, from btnClose to tvAdditionalDetail; a caller that swaps
   * two views of the same type, such as the three TextViews, would compile but fill the wrong
   * fields.
   */
  protected FragmentPaymentRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, ImageButton btnNext, TextView btnShowPromoCodeField,
      Button btnSkip, TextInputEditText edtPromoCodeRegistration, PaymentCardLayout paymentCardLayout,
      ProgressBar pbLoading, TextInputLayout promoCodeLayout, TextView tvAddPaymentCardTitle,
      TextView tvAdditionalDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnShowPromoCodeField = btnShowPromoCodeField;
    this.btnSkip = btnSkip;
    this.edtPromoCodeRegistration = edtPromoCodeRegistration;
    this.paymentCardLayout = paymentCardLayout;
    this.pbLoading = pbLoading;
    this.promoCodeLayout = promoCodeLayout;
    this.tvAddPaymentCardTitle = tvAddPaymentCardTitle;
    this.tvAdditionalDetail = tvAdditionalDetail;
  }

  @NonNull
  public static FragmentPaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_payment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same call as the four-argument form, with null and false fixed.
    return ViewDataBinding.<FragmentPaymentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_payment_registration, null, false, component);
  }

  public static FragmentPaymentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for fragment_payment_registration; a view inflated from another
    // layout does not yield this type.
    return (FragmentPaymentRegistrationBinding)bind(component, view, R.layout.fragment_payment_registration);
  }
}
