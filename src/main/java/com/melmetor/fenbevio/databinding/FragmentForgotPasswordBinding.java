/*
 * Declares the typed view fields and factory methods for the password recovery layout. Callers get
 * an instance through inflate or bind. The shorter overloads pass DataBindingUtil's default
 * component to the overloads that name R.layout.fragment_forgot_password. inflateInternal and bind
 * pick the concrete class by that layout id and cast it to this type. The concrete class fills the
 * six final fields once, through the protected constructor, from the views found by id.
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
 * Binding for R.layout.fragment_forgot_password. Password recovery by e-mail.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnRecoverAccount;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvForgotPasswordSubtitle;

  /**
   * Arguments arrive in the order the concrete class reads them from its bindings array, slots 1
   * to 6. Swapping two parameters of the same type, such as the two ImageButtons, would compile
   * but wire each field to the other view.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnRecoverAccount,
      EditText edtEmail,
      ProgressBar pbLoading,
      TextView tvCreateAccount,
      TextView tvForgotPasswordSubtitle) {
    // The base constructor runs first, so the view fields are only set after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRecoverAccount = btnRecoverAccount;
    this.edtEmail = edtEmail;
    this.pbLoading = pbLoading;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgotPasswordSubtitle = tvForgotPasswordSubtitle;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. If it is false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for this view. The result is
    // cast to this type.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
