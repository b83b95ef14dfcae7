/*
 * Typed handle for the change-company confirmation dialog layout. It exposes six final view
 * fields: the background ConstraintLayout, the yes and no buttons, a divider, and the title and
 * message text views. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.dialog_fragment_change_company, and the bind overloads route to the inherited bind with
 * the same layout. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentChangeCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Typed only as View, so it offers no widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvChangeCompanyMessage;

  @NonNull
  public final TextView tvChangeCompanyTitle;

  /**
   * Subclasses must pass the views in this parameter order; btnNo and btnYes share a type, so
   * swapping them compiles but gives each field the other button.
   */
  protected DialogFragmentChangeCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, Button btnNo, Button btnYes, View divider,
      TextView tvChangeCompanyMessage, TextView tvChangeCompanyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.divider = divider;
    this.tvChangeCompanyMessage = tvChangeCompanyMessage;
    this.tvChangeCompanyTitle = tvChangeCompanyTitle;
  }

  @NonNull
  public static DialogFragmentChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers do not handle the deprecated component
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentChangeCompanyBinding>inflateInternal(inflater, R.layout.dialog_fragment_change_company, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentChangeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false; the caller attaches the root view.
    return ViewDataBinding.<DialogFragmentChangeCompanyBinding>inflateInternal(inflater, R.layout.dialog_fragment_change_company, null, false, component);
  }

  public static DialogFragmentChangeCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentChangeCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view under this layout id; a binding of another type throws
    // ClassCastException.
    return (DialogFragmentChangeCompanyBinding)bind(component, view, R.layout.dialog_fragment_change_company);
  }
}
