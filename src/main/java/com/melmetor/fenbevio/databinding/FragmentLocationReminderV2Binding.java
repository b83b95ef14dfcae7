/*
 * Wraps the fragment_location_reminder_v2 layout: two buttons, a close image button, an image and
 * two text views, each kept in a final field. Instances are created by inflating that layout or by
 * binding to a view already inflated from it. The three convenience factories fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads taking the
 * component as Object, which alone call into ViewDataBinding. No binding variables exist, so the
 * object serves only as a holder of view references.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Abstract, so the instance returned by the factories is a subclass object created through
 * DataBindingUtil.
 */
public abstract class FragmentLocationReminderV2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelNotice;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirmNotice;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvLocationReminderTitle;

  @NonNull
  public final TextView tvPendingDescription;

  /**
   * The superclass call must come first, and the view fields are assigned exactly once here; the
   * superclass uses _localFieldCount to allocate its listener slots for observed fields.
   */
  protected FragmentLocationReminderV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelNotice, ImageButton btnClose, Button btnConfirmNotice,
      ImageView ivLocation, TextView tvLocationReminderTitle, TextView tvPendingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelNotice = btnCancelNotice;
    this.btnClose = btnClose;
    this.btnConfirmNotice = btnConfirmNotice;
    this.ivLocation = ivLocation;
    this.tvLocationReminderTitle = tvLocationReminderTitle;
    this.tvPendingDescription = tvPendingDescription;
  }

  @NonNull
  public static FragmentLocationReminderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the shared default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationReminderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot are handed on unchanged to
    // the inflater.
    return ViewDataBinding.<FragmentLocationReminderV2Binding>inflateInternal(inflater, R.layout.fragment_location_reminder_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationReminderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationReminderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is created detached, and the caller decides where it is later
    // added.
    return ViewDataBinding.<FragmentLocationReminderV2Binding>inflateInternal(inflater, R.layout.fragment_location_reminder_v2, null, false, component);
  }

  @NonNull
  public static FragmentLocationReminderV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationReminderV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the helper looks up by layout id; the view should
    // come from fragment_location_reminder_v2.
    return (FragmentLocationReminderV2Binding)bind(component, view, R.layout.fragment_location_reminder_v2);
  }
}
