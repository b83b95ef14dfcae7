/*
 * Gives typed access to four views of the fragment_company_invite_success layout and creates or
 * finds that binding. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads follow the same
 * defaulting and end in ViewDataBinding.bind for that id. The final view fields are filled only
 * through the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Abstract, so every instance is a subclass that supplies the views.
 */
public abstract class FragmentCompanyInviteSuccessBinding extends ViewDataBinding {
  @NonNull
  public final View blank;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvSuccessCompanyInviteMessage;

  @NonNull
  public final TextView tvSuccessCompanyInviteTitle;

  /**
   * Passes the first three arguments to ViewDataBinding. Each view is then stored unchecked in its
   * same-named field.
   */
  protected FragmentCompanyInviteSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blank, Button btnOk, TextView tvSuccessCompanyInviteMessage,
      TextView tvSuccessCompanyInviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blank = blank;
    this.btnOk = btnOk;
    this.tvSuccessCompanyInviteMessage = tvSuccessCompanyInviteMessage;
    this.tvSuccessCompanyInviteTitle = tvSuccessCompanyInviteTitle;
  }

  @NonNull
  public static FragmentCompanyInviteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout becomes a child of root. When it is false, root only
    // shapes the layout parameters.
    return ViewDataBinding.<FragmentCompanyInviteSuccessBinding>inflateInternal(inflater, R.layout.fragment_company_invite_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyInviteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults the component for the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is used, so the caller places the returned root view.
    return ViewDataBinding.<FragmentCompanyInviteSuccessBinding>inflateInternal(inflater, R.layout.fragment_company_invite_success, null, false, component);
  }

  public static FragmentCompanyInviteSuccessBinding bind(@NonNull View view) {
    // Defaults the component before the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCompanyInviteSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout. A binding of a different class fails the
    // cast with ClassCastException.
    return (FragmentCompanyInviteSuccessBinding)bind(component, view, R.layout.fragment_company_invite_success);
  }
}
