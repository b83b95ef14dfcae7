/*
 * Declares the abstract binding type for activity_company_invite, which adds no view fields beyond
 * the root that ViewDataBinding keeps. The four inflate overloads and two bind overloads reduce to
 * two base calls, inflateInternal and bind, each given this layout id. The shorter forms
 * substitute DataBindingUtil.getDefaultComponent() for the component argument, so both paths
 * produce the same subclass instance.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.activity_company_invite. Hosts the company-invite graph, which the activity sets once the invite is checked.
 */
public abstract class ActivityCompanyInviteBinding extends ViewDataBinding {
  /**
   * It is protected, so only a subclass can build it, and it stores nothing of its own.
   */
  protected ActivityCompanyInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCompanyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_company_invite, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only shapes layout params. With
    // attachToRoot true, the new tree is also added to the parent.
    return ViewDataBinding.<ActivityCompanyInviteBinding>inflateInternal(inflater, R.layout.activity_company_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, by way of the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_company_invite, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCompanyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree returned here is detached from any parent.
    return ViewDataBinding.<ActivityCompanyInviteBinding>inflateInternal(inflater, R.layout.activity_company_invite, null, false, component);
  }

  public static ActivityCompanyInviteBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so the two entry paths stay
    // consistent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCompanyInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this binding type.
    return (ActivityCompanyInviteBinding)bind(component, view, R.layout.activity_company_invite);
  }
}
