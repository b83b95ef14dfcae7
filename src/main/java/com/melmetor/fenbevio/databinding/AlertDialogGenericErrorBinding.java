/*
 * Typed binding for R.layout.alert_dialog_generic_error exposing an ImageView ivCheck and a
 * TextView tvError; unlike the auto-dismiss bindings it has no container field. Overloads without
 * a component use DataBindingUtil's default and forward to deprecated ones, which inflate or look
 * up the layout by id through ViewDataBinding. A subclass constructor supplies the two views.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class AlertDialogGenericErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvError;

  /**
   * ivCheck and tvError are stored in final fields and stay fixed afterward.
   */
  protected AlertDialogGenericErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvError = tvError;
  }

  @NonNull
  public static AlertDialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root can be null, in which case attachToRoot is ignored and nothing is attached.
    return ViewDataBinding.<AlertDialogGenericErrorBinding>inflateInternal(inflater, R.layout.alert_dialog_generic_error, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the tree returns detached.
    return ViewDataBinding.<AlertDialogGenericErrorBinding>inflateInternal(inflater, R.layout.alert_dialog_generic_error, null, false, component);
  }

  /**
   * Pass this layout's root view; the lookup is keyed on its id.
   */
  public static AlertDialogGenericErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogGenericErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlertDialogGenericErrorBinding)bind(component, view, R.layout.alert_dialog_generic_error);
  }
}
