/*
 * Gives typed access to six views of the fragment_company_invite_valid layout and creates or finds
 * that binding. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one. Those pass this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The six final view fields are assigned
 * only in the protected constructor, which FragmentCompanyInviteValidBindingImpl calls with the
 * views it mapped by id.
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

import com.melmetor.fenbevio.R;

public abstract class FragmentCompanyInviteValidBinding extends ViewDataBinding {
  /**
   * Typed as ImageButton, unlike the Button fields btnDeny and btnJoin.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ProgressBar pbJoin;

  @NonNull
  public final TextView tvValidCompanyInviteMessage;

  @NonNull
  public final TextView tvValidCompanyInviteTitle;

  /**
   * A subclass must pass the views in exactly this order. FragmentCompanyInviteValidBindingImpl
   * takes them from its slot array accordingly.
   */
  protected FragmentCompanyInviteValidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnDeny, Button btnJoin, ProgressBar pbJoin,
      TextView tvValidCompanyInviteMessage, TextView tvValidCompanyInviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDeny = btnDeny;
    this.btnJoin = btnJoin;
    this.pbJoin = pbJoin;
    this.tvValidCompanyInviteMessage = tvValidCompanyInviteMessage;
    this.tvValidCompanyInviteTitle = tvValidCompanyInviteTitle;
  }

  @NonNull
  public static FragmentCompanyInviteValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and lets the four-argument overload inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_valid, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the layout is added under root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCompanyInviteValidBinding>inflateInternal(inflater, R.layout.fragment_company_invite_valid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyInviteValidBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_valid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the returned root view to a container.
    return ViewDataBinding.<FragmentCompanyInviteValidBinding>inflateInternal(inflater, R.layout.fragment_company_invite_valid, null, false, component);
  }

  public static FragmentCompanyInviteValidBinding bind(@NonNull View view) {
    // Defaults the component, then binds through the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCompanyInviteValidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view inflated from this layout. A binding of another class makes the cast throw
    // ClassCastException.
    return (FragmentCompanyInviteValidBinding)bind(component, view, R.layout.fragment_company_invite_valid);
  }
}
