/*
 * Gives typed access to six views of the fragment_company_invite_declined layout and creates or
 * finds that binding. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes one. That
 * overload then calls the ViewDataBinding helpers with this layout's id. The view fields are final
 * and are set only in the protected constructor, so a subclass must hand over every view when it
 * is built.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Abstract, so any instance is a subclass, produced through the inflate and bind helpers below.
 */
public abstract class FragmentCompanyInviteDeclinedBinding extends ViewDataBinding {
  @NonNull
  public final View blank;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ProgressBar pbConfirm;

  @NonNull
  public final TextView tvDeclinedCompanyInviteMessage;

  @NonNull
  public final TextView tvDeclinedCompanyInviteTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the field
   * of the same name, with no null check.
   */
  protected FragmentCompanyInviteDeclinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blank, Button btnBack, Button btnConfirm, ProgressBar pbConfirm,
      TextView tvDeclinedCompanyInviteMessage, TextView tvDeclinedCompanyInviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blank = blank;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.pbConfirm = pbConfirm;
    this.tvDeclinedCompanyInviteMessage = tvDeclinedCompanyInviteMessage;
    this.tvDeclinedCompanyInviteTitle = tvDeclinedCompanyInviteTitle;
  }

  @NonNull
  public static FragmentCompanyInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pick one; the four-argument overload does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_declined, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<FragmentCompanyInviteDeclinedBinding>inflateInternal(inflater, R.layout.fragment_company_invite_declined, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as above, but for inflating without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_declined, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no layout parameters from
    // a container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentCompanyInviteDeclinedBinding>inflateInternal(inflater, R.layout.fragment_company_invite_declined, null, false, component);
  }

  public static FragmentCompanyInviteDeclinedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCompanyInviteDeclinedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout. The cast throws
    // ClassCastException if the binding returned is of another class.
    return (FragmentCompanyInviteDeclinedBinding)bind(component, view, R.layout.fragment_company_invite_declined);
  }
}
