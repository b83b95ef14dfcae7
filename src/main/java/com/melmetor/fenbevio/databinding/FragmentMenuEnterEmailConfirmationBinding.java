/*
 * Gives typed access to the views of the email confirmation layout: a back image button, two
 * buttons and three text views. It also supplies the static factories that create the binding.
 * Overloads without a component look up DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass R.layout.fragment_menu_enter_email_confirmation to the base
 * class. Views are handed in once through the protected constructor and kept in final fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentMenuEnterEmailConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnChangeEmail;

  @NonNull
  public final Button btnConfirmEmail;

  @NonNull
  public final TextView tvConfirmEmailSubtitle;

  @NonNull
  public final TextView tvConfirmEmailTitle;

  @NonNull
  public final TextView tvPendingEmail;

  /**
   * Stores views already located in the inflated tree in the order the subclass passes them.
   * Because the two Buttons and the three TextViews share types, swapping two of those arguments
   * would compile but point fields at the wrong views.
   */
  protected FragmentMenuEnterEmailConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnChangeEmail, Button btnConfirmEmail,
      TextView tvConfirmEmailSubtitle, TextView tvConfirmEmailTitle, TextView tvPendingEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChangeEmail = btnChangeEmail;
    this.btnConfirmEmail = btnConfirmEmail;
    this.tvConfirmEmailSubtitle = tvConfirmEmailSubtitle;
    this.tvConfirmEmailTitle = tvConfirmEmailTitle;
    this.tvPendingEmail = tvPendingEmail;
  }

  /**
   * If root is null, LayoutInflater ignores attachToRoot and the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentMenuEnterEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuEnterEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuEnterEmailConfirmationBinding>inflateInternal(inflater, R.layout.fragment_menu_enter_email_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuEnterEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuEnterEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so a parent's layout parameters are not applied
    // to the root view.
    return ViewDataBinding.<FragmentMenuEnterEmailConfirmationBinding>inflateInternal(inflater, R.layout.fragment_menu_enter_email_confirmation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentMenuEnterEmailConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuEnterEmailConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMenuEnterEmailConfirmationBinding)bind(component, view, R.layout.fragment_menu_enter_email_confirmation);
  }
}
