/*
 * Typed binding for R.layout.alert_dialog_auto_dismiss_info with the same three public views as
 * the auto-dismiss error binding, clAlertDialog, ivCheck and tvText, but a different layout id.
 * Component-free overloads fill in DataBindingUtil's default component and forward to deprecated
 * overloads that pass this layout id to ViewDataBinding. A subclass constructor supplies the
 * resolved views, which are then fixed in final fields.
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

public abstract class AlertDialogAutoDismissInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlertDialog;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvText;

  /**
   * The three views are stored once and never reassigned.
   */
  protected AlertDialogAutoDismissInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAlertDialog, ImageView ivCheck, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlertDialog = clAlertDialog;
    this.ivCheck = ivCheck;
    this.tvText = tvText;
  }

  @NonNull
  public static AlertDialogAutoDismissInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogAutoDismissInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no attachment, regardless of attachToRoot.
    return ViewDataBinding.<AlertDialogAutoDismissInfoBinding>inflateInternal(inflater, R.layout.alert_dialog_auto_dismiss_info, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogAutoDismissInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogAutoDismissInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the tree comes back detached.
    return ViewDataBinding.<AlertDialogAutoDismissInfoBinding>inflateInternal(inflater, R.layout.alert_dialog_auto_dismiss_info, null, false, component);
  }

  /**
   * Only the root view of this layout matches the id used for lookup.
   */
  public static AlertDialogAutoDismissInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogAutoDismissInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base lookup is cast to this type.
    return (AlertDialogAutoDismissInfoBinding)bind(component, view, R.layout.alert_dialog_auto_dismiss_info);
  }
}
