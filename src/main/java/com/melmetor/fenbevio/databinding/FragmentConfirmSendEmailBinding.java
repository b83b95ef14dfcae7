/*
 * Gives typed access to a Button and a TextView in the fragment_confirm_send_email layout. It can
 * inflate that layout or bind a view already made from it. The inflate and bind overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the overloads that take
 * one. Those call the ViewDataBinding helpers with this layout's id. Both fields are final and are
 * set only by the protected constructor.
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
 * Abstract, so instances are subclasses that provide the two views.
 */
public abstract class FragmentConfirmSendEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmSendEmailDialogAdd;

  @NonNull
  public final TextView tvConfirmSendEmailDialogTitle;

  /**
   * The first three arguments go to ViewDataBinding. The two views are then stored as given,
   * without null checks.
   */
  protected FragmentConfirmSendEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmSendEmailDialogAdd,
      TextView tvConfirmSendEmailDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmSendEmailDialogAdd = btnConfirmSendEmailDialogAdd;
    this.tvConfirmSendEmailDialogTitle = tvConfirmSendEmailDialogTitle;
  }

  @NonNull
  public static FragmentConfirmSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_send_email, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentConfirmSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. False uses root only for layout parameters.
    return ViewDataBinding.<FragmentConfirmSendEmailBinding>inflateInternal(inflater, R.layout.fragment_confirm_send_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component for the form without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_send_email, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentConfirmSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent; the caller must place the root view.
    return ViewDataBinding.<FragmentConfirmSendEmailBinding>inflateInternal(inflater, R.layout.fragment_confirm_send_email, null, false, component);
  }

  public static FragmentConfirmSendEmailBinding bind(@NonNull View view) {
    // Fills in the default component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentConfirmSendEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout. A binding of another class fails the cast with
    // ClassCastException.
    return (FragmentConfirmSendEmailBinding)bind(component, view, R.layout.fragment_confirm_send_email);
  }
}
