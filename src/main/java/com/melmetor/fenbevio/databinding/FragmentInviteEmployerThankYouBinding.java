/*
 * Holds the close and OK buttons of the employer invite thank-you screen as final typed fields and
 * gives static ways to get them. The inflate overloads end in ViewDataBinding.inflateInternal and
 * the bind overloads end in the library bind, both keyed by this layout's id, so the object
 * returned is the subclass built for that layout. The overloads without a component only fill in
 * DataBindingUtil's default component and delegate.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_invite_employer_thank_you. Employer invite sent.
 */
public abstract class FragmentInviteEmployerThankYouBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOk;

  /**
   * _localFieldCount sizes the base class's table of watched observable fields. Both buttons are
   * passed in already located.
   */
  protected FragmentInviteEmployerThankYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnClose,
      Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
  }

  @NonNull
  public static FragmentInviteEmployerThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_thank_you, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. false only lets root supply layout params.
    return ViewDataBinding.<FragmentInviteEmployerThankYouBinding>inflateInternal(inflater, R.layout.fragment_invite_employer_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteEmployerThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_thank_you, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the layout's root element are not applied at
    // inflation.
    return ViewDataBinding.<FragmentInviteEmployerThankYouBinding>inflateInternal(inflater, R.layout.fragment_invite_employer_thank_you, null, false, component);
  }

  public static FragmentInviteEmployerThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteEmployerThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FragmentInviteEmployerThankYouBinding)bind(component, view, R.layout.fragment_invite_employer_thank_you);
  }
}
