/*
 * Gives typed access to the five views of the fragment_location_permission_disabled layout:
 * cancel, confirm and close buttons plus a title and a description text view. The layout declares
 * no variables, so the binding exposes views only. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.fragment_location_permission_disabled.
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

public abstract class FragmentLocationPermissionDisabledBinding extends ViewDataBinding {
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
   * Only subclasses call this, with views they have already located; each field is marked
   * non-null.
   */
  protected FragmentLocationPermissionDisabledBinding(Object _bindingComponent, View _root,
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
  public static FragmentLocationPermissionDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Any default component set through DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPermissionDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root (if given) is used only to build layout parameters for the
    // inflated root.
    return ViewDataBinding.<FragmentLocationPermissionDisabledBinding>inflateInternal(inflater, R.layout.fragment_location_permission_disabled, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationPermissionDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPermissionDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result has no parent and no container layout parameters.
    return ViewDataBinding.<FragmentLocationPermissionDisabledBinding>inflateInternal(inflater, R.layout.fragment_location_permission_disabled, null, false, component);
  }

  /**
   * Same as the two-argument form with DataBindingUtil's default component.
   */
  public static FragmentLocationPermissionDisabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationPermissionDisabledBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an inflated fragment_location_permission_disabled layout.
    return (FragmentLocationPermissionDisabledBinding)bind(component, view, R.layout.fragment_location_permission_disabled);
  }
}
