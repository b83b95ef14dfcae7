/*
 * Typed binding for R.layout.alert_dialog_auto_dismiss_error exposing three views: the
 * ConstraintLayout clAlertDialog, the ImageView ivCheck and the TextView tvText. Every overload
 * that omits a component looks up DataBindingUtil's default and forwards to a deprecated overload,
 * which inflates or binds the layout by id through ViewDataBinding. The protected constructor
 * takes the views a subclass resolved and stores them in final fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class AlertDialogAutoDismissErrorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlertDialog;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvText;

  /**
   * Views are passed in the same order as the fields are declared; all three are final.
   */
  protected AlertDialogAutoDismissErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAlertDialog, ImageView ivCheck, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlertDialog = clAlertDialog;
    this.ivCheck = ivCheck;
    this.tvText = tvText;
  }

  @NonNull
  public static AlertDialogAutoDismissErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogAutoDismissErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then the tree is returned without being attached.
    return ViewDataBinding.<AlertDialogAutoDismissErrorBinding>inflateInternal(inflater, R.layout.alert_dialog_auto_dismiss_error, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogAutoDismissErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogAutoDismissErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result, since there is no parent and attachToRoot is false.
    return ViewDataBinding.<AlertDialogAutoDismissErrorBinding>inflateInternal(inflater, R.layout.alert_dialog_auto_dismiss_error, null, false, component);
  }

  /**
   * Expects the root of this layout, since the lookup uses its id.
   */
  public static AlertDialogAutoDismissErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogAutoDismissErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base lookup's result to this binding type.
    return (AlertDialogAutoDismissErrorBinding)bind(component, view, R.layout.alert_dialog_auto_dismiss_error);
  }
}
