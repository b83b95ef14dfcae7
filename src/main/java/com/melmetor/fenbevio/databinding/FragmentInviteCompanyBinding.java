/*
 * Exposes the back button and the send-email button of the invite layout as public final fields.
 * Static factories inflate R.layout.fragment_invite_company or bind a view already inflated from
 * it. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to
 * those that take one.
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
 * Binding for R.layout.fragment_invite_company. Invite your company.
 */
public abstract class FragmentInviteCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSendEmailToEmployer;

  /**
   * Arguments match slots 1 and 2 in FragmentInviteCompanyBindingImpl, in that order.
   */
  protected FragmentInviteCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      Button btnSendEmailToEmployer) {
    // The base class keeps the root and a local field count of 0, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSendEmailToEmployer = btnSendEmailToEmployer;
  }

  @NonNull
  public static FragmentInviteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_company, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; with false, it only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentInviteCompanyBinding>inflateInternal(inflater, R.layout.fragment_invite_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_company, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view detached for the caller to add.
    return ViewDataBinding.<FragmentInviteCompanyBinding>inflateInternal(inflater, R.layout.fragment_invite_company, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than inflating a new one.
   */
  public static FragmentInviteCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_invite_company.
    return (FragmentInviteCompanyBinding)bind(component, view, R.layout.fragment_invite_company);
  }
}
