/*
 * Exposes the nine id-bearing views of the card entry form as public final fields. These are three
 * EditText inputs, two FrameLayouts, the card type and CVV images, the next ImageButton and a
 * ProgressBar. The fields are filled once by the subclass constructor and never change, so a
 * binding can be kept for the life of the inflated view. Inflation goes through inflateInternal
 * with payment_card_layout, and attaching goes through ViewDataBinding.bind. Both hand back the
 * concrete subclass the library selects. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.payment_card_layout. Card number, expiry and CVV entry.
 */
public abstract class PaymentCardLayoutBinding extends ViewDataBinding {
  /**
   * Like every field here, this is never null, because the subclass casts it directly from a
   * filled slot.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final FrameLayout cvvLayout;

  @NonNull
  public final EditText edtCardCvv;

  @NonNull
  public final EditText edtCardExpiry;

  @NonNull
  public final EditText edtCardNumber;

  @NonNull
  public final FrameLayout expLayout;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final ImageView ivCvv;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Arguments arrive in field order. The three EditTexts share a type, so swapping two of them
   * would still compile but wire the wrong inputs.
   */
  protected PaymentCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnNext,
      FrameLayout cvvLayout,
      EditText edtCardCvv,
      EditText edtCardExpiry,
      EditText edtCardNumber,
      FrameLayout expLayout,
      ImageView ivCardType,
      ImageView ivCvv,
      ProgressBar pbLoading) {
    // The superclass gets only the component, root and field count; the views are kept by this
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cvvLayout = cvvLayout;
    this.edtCardCvv = edtCardCvv;
    this.edtCardExpiry = edtCardExpiry;
    this.edtCardNumber = edtCardNumber;
    this.expLayout = expLayout;
    this.ivCardType = ivCardType;
    this.ivCvv = ivCvv;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static PaymentCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.payment_card_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PaymentCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<PaymentCardLayoutBinding>inflateInternal(inflater, R.layout.payment_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.payment_card_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PaymentCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<PaymentCardLayoutBinding>inflateInternal(inflater, R.layout.payment_card_layout, null, false, component);
  }

  public static PaymentCardLayoutBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PaymentCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root as inflated with data binding for the cast to succeed.
    return (PaymentCardLayoutBinding)bind(component, view, R.layout.payment_card_layout);
  }
}
