/*
 * Gives typed access to five views of the layout fragment_push_notification_permission: confirm
 * and cancel buttons, a close button and two texts. The layout declares no variables, so the
 * binding only holds view references. Callers get an instance from the static inflate or bind
 * factories, which route through ViewDataBinding and yield the concrete binding class for this
 * layout id.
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

public abstract class FragmentPushNotificationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelNotice;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirmNotice;

  @NonNull
  public final TextView tvLocationReminderTitle;

  @NonNull
  public final TextView tvPendingDescription;

  /**
   * The views arrive already looked up and cast by the concrete subclass; they are stored as final
   * fields and never reassigned.
   */
  protected FragmentPushNotificationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelNotice, ImageButton btnClose, Button btnConfirmNotice,
      TextView tvLocationReminderTitle, TextView tvPendingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelNotice = btnCancelNotice;
    this.btnClose = btnClose;
    this.btnConfirmNotice = btnConfirmNotice;
    this.tvLocationReminderTitle = tvLocationReminderTitle;
    this.tvPendingDescription = tvPendingDescription;
  }

  @NonNull
  public static FragmentPushNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, the usual entry point when inflating inside a
    // container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_push_notification_permission; when attachToRoot is false, root
    // only provides layout params.
    return ViewDataBinding.<FragmentPushNotificationPermissionBinding>inflateInternal(inflater, R.layout.fragment_push_notification_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent, so the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentPushNotificationPermissionBinding>inflateInternal(inflater, R.layout.fragment_push_notification_permission, null, false, component);
  }

  public static FragmentPushNotificationPermissionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushNotificationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from fragment_push_notification_permission, whose
    // layout id selects this binding type.
    return (FragmentPushNotificationPermissionBinding)bind(component, view, R.layout.fragment_push_notification_permission);
  }
}
