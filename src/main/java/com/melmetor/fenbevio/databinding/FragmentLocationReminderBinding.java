/*
 * Gives typed access to six views of the fragment_location_reminder layout: two buttons, a close
 * image button, an image and two text views. Each static factory ends in one of the two
 * Object-component overloads, which pass the layout id to ViewDataBinding.inflateInternal or to
 * the superclass bind helper. The overloads without a component only add
 * DataBindingUtil.getDefaultComponent(). The layout declares no binding variables, so callers use
 * an instance only to reach its view fields.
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
 * Callers hold this abstract type, while the object they receive is the instance DataBindingUtil
 * builds for this layout id.
 */
public abstract class FragmentLocationReminderBinding extends ViewDataBinding {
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
   * Each view is stored once in a final field, so a field points at the same view for the
   * binding's whole life; _localFieldCount goes to the superclass, which sizes its array of
   * observed-field listeners from it.
   */
  protected FragmentLocationReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelNotice, ImageButton btnClose, Button btnConfirmNotice, ImageView ivLocation,
      TextView tvLocationReminderTitle, TextView tvPendingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelNotice = btnCancelNotice;
    this.btnClose = btnClose;
    this.btnConfirmNotice = btnConfirmNotice;
    this.ivLocation = ivLocation;
    this.tvLocationReminderTitle = tvLocationReminderTitle;
    this.tvPendingDescription = tvPendingDescription;
  }

  @NonNull
  public static FragmentLocationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentLocationReminderBinding>inflateInternal(inflater, R.layout.fragment_location_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a view with no parent whose layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FragmentLocationReminderBinding>inflateInternal(inflater, R.layout.fragment_location_reminder, null, false, component);
  }

  @NonNull
  public static FragmentLocationReminderBinding bind(@NonNull View view) {
    // The view is expected to be the root of a hierarchy inflated from fragment_location_reminder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLocationReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLocationReminderBinding)bind(component, view, R.layout.fragment_location_reminder);
  }
}
