/*
 * Gives typed access to six views of the fragment_company_invite_switch layout: an ImageButton,
 * two Buttons, a ProgressBar and two TextViews. It can inflate that layout or bind an existing
 * view of it. Every overload without a component uses DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one, which passes this layout's id to ViewDataBinding. The
 * fields are final and set once, in the protected constructor, which
 * FragmentCompanyInviteSwitchBindingImpl calls with the views it found.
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

public abstract class FragmentCompanyInviteSwitchBinding extends ViewDataBinding {
  /**
   * An ImageButton here, not a Button like btnNo and btnYes, so code handling it must use the
   * ImageButton type.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ProgressBar pbConfirm;

  @NonNull
  public final TextView tvChangeCompanyMessage;

  @NonNull
  public final TextView tvChangeCompanyTitle;

  /**
   * The parameter order sets how a subclass must pass its views.
   * FragmentCompanyInviteSwitchBindingImpl passes them in this order from its slot array.
   */
  protected FragmentCompanyInviteSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnNo, Button btnYes, ProgressBar pbConfirm,
      TextView tvChangeCompanyMessage, TextView tvChangeCompanyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.pbConfirm = pbConfirm;
    this.tvChangeCompanyMessage = tvChangeCompanyMessage;
    this.tvChangeCompanyTitle = tvChangeCompanyTitle;
  }

  @NonNull
  public static FragmentCompanyInviteSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_switch, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. With false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentCompanyInviteSwitchBinding>inflateInternal(inflater, R.layout.fragment_company_invite_switch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyInviteSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_invite_switch, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyInviteSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller adds the root view later.
    return ViewDataBinding.<FragmentCompanyInviteSwitchBinding>inflateInternal(inflater, R.layout.fragment_company_invite_switch, null, false, component);
  }

  public static FragmentCompanyInviteSwitchBinding bind(@NonNull View view) {
    // Defaults the component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCompanyInviteSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout. A binding of another class makes the cast
    // throw ClassCastException.
    return (FragmentCompanyInviteSwitchBinding)bind(component, view, R.layout.fragment_company_invite_switch);
  }
}
