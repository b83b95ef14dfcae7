/*
 * Gives typed access to the nine views of the fragment_email_login layout. They are two image
 * buttons, a pair of Material TextInputLayout wrappers with their TextInputEditText fields, a
 * progress bar and two text views. All are final fields assigned once by the protected
 * constructor. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id.
 * bind wraps views that already exist. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variant.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;

public abstract class FragmentEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnLogInEmail;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvEmailLoginTitle;

  @NonNull
  public final TextView tvRecoverAccount;

  /**
   * The nine views are taken positionally and stored unchanged, so the argument order must match
   * the parameter list exactly. Several parameters share a type, so a swap there would still
   * compile: btnBack with btnLogInEmail, edtEmail with edtPassword, emailLayout with
   * passwordLayout, and tvEmailLoginTitle with tvRecoverAccount.
   */
  protected FragmentEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnLogInEmail, TextInputEditText edtEmail,
      TextInputEditText edtPassword, TextInputLayout emailLayout, TextInputLayout passwordLayout,
      ProgressBar pbLoading, TextView tvEmailLoginTitle, TextView tvRecoverAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogInEmail = btnLogInEmail;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.pbLoading = pbLoading;
    this.tvEmailLoginTitle = tvEmailLoginTitle;
    this.tvRecoverAccount = tvRecoverAccount;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_email_login. attachToRoot true with a non-null root adds the views to
    // root; with false, root only lends layout parameters and may be null.
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree by going through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean no container is involved and no parent layout
    // parameters are applied.
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, null, false, component);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View view) {
    // Binds an already inflated login view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here. view is bound under the email-login layout id, and the cast
    // assumes the returned binding is this class.
    return (FragmentEmailLoginBinding)bind(component, view, R.layout.fragment_email_login);
  }
}
