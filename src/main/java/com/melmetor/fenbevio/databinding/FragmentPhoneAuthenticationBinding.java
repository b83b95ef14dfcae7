/*
 * Exposes the views of the phone-authentication layout as typed, final fields, with static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_phone_authentication, and every bind overload passes that same layout id to
 * ViewDataBinding.bind. A concrete subclass such as FragmentPhoneAuthenticationBindingImpl then
 * fills the fields through the protected constructor. Callers should read the fields only after
 * one of these factories returns.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Abstract so that the subclass can own the dirty-flag and rebind logic, while callers code only
 * against these public view fields.
 */
public abstract class FragmentPhoneAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSendPhoneNumber;

  @NonNull
  public final EditText edtCountryCode;

  @NonNull
  public final EditText edtCountryFlag;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Switch swTermsConditions;

  @NonNull
  public final TextView tvAgreeTermsConditions;

  @NonNull
  public final TextView tvPhoneAuthenticationTitle;

  @NonNull
  public final View underline;

  /**
   * Each view argument is stored unchanged, so the subclass has to pass the views in exactly this
   * parameter order; two views of the same type, such as the three EditTexts, would be swapped
   * silently if the order slipped.
   */
  protected FragmentPhoneAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnSendPhoneNumber,
      EditText edtCountryCode, EditText edtCountryFlag, EditText edtPhoneNumber, ProgressBar pbLoading,
      Switch swTermsConditions, TextView tvAgreeTermsConditions,
      TextView tvPhoneAuthenticationTitle, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSendPhoneNumber = btnSendPhoneNumber;
    this.edtCountryCode = edtCountryCode;
    this.edtCountryFlag = edtCountryFlag;
    this.edtPhoneNumber = edtPhoneNumber;
    this.pbLoading = pbLoading;
    this.swTermsConditions = swTermsConditions;
    this.tvAgreeTermsConditions = tvAgreeTermsConditions;
    this.tvPhoneAuthenticationTitle = tvPhoneAuthenticationTitle;
    this.underline = underline;
  }

  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component, so it behaves like the four-argument overload
    // called with that component; attachToRoot has the usual LayoutInflater meaning for root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixed here decides which binding class inflateInternal builds and
    // returns.
    return ViewDataBinding.<FragmentPhoneAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_phone_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any ViewGroup
    // and the caller must add it.
    return ViewDataBinding.<FragmentPhoneAuthenticationBinding>inflateInternal(inflater, R.layout.fragment_phone_authentication, null, false, component);
  }

  public static FragmentPhoneAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed alongside, which links the view to this binding
    // type.
    return (FragmentPhoneAuthenticationBinding)bind(component, view, R.layout.fragment_phone_authentication);
  }
}
