/*
 * Exposes the views of the sign-in code screen as public final fields, with static factories that
 * either inflate the layout or attach to a view already inflated from it. All factories pass this
 * layout's resource id to the data binding library, which builds the concrete subclass and feeds
 * each found view into the protected constructor. Unlike the add-phone-number code binding, this
 * one has no close button, only a back button.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_authentication_code. Four-digit SMS code entry at sign-in.
 */
public abstract class FragmentAuthenticationCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSendCode;

  /**
   * The code is entered across four EditText fields numbered 1 to 4. Whatever reads the code has
   * to collect their text in that order itself.
   */
  @NonNull
  public final EditText edtCode1;

  @NonNull
  public final EditText edtCode2;

  @NonNull
  public final EditText edtCode3;

  @NonNull
  public final EditText edtCode4;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * These are plain TextViews; the binding sets neither their click handling nor their text.
   */
  @NonNull
  public final TextView tvEditPhoneNumber;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvVerifyCodeText;

  /**
   * The order matches the subclass slots 1 to 10, with the root excluded; _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected FragmentAuthenticationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnSendCode,
      EditText edtCode1,
      EditText edtCode2,
      EditText edtCode3,
      EditText edtCode4,
      ProgressBar pbLoading,
      TextView tvEditPhoneNumber,
      TextView tvResendCode,
      TextView tvVerifyCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSendCode = btnSendCode;
    this.edtCode1 = edtCode1;
    this.edtCode2 = edtCode2;
    this.edtCode3 = edtCode3;
    this.edtCode4 = edtCode4;
    this.pbLoading = pbLoading;
    this.tvEditPhoneNumber = tvEditPhoneNumber;
    this.tvResendCode = tvResendCode;
    this.tvVerifyCodeText = tvVerifyCodeText;
  }

  @NonNull
  public static FragmentAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_authentication_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the result is not added
    // to it.
    return ViewDataBinding.<FragmentAuthenticationCodeBinding>inflateInternal(inflater, R.layout.fragment_authentication_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent at all, so the root view starts with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_authentication_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAuthenticationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthenticationCodeBinding>inflateInternal(inflater, R.layout.fragment_authentication_code, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a fresh one.
   */
  public static FragmentAuthenticationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAuthenticationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to this binding type.
    return (FragmentAuthenticationCodeBinding)bind(component, view, R.layout.fragment_authentication_code);
  }
}
