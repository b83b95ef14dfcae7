/*
 * Exposes the views of the fragment_long_parking_notice_v2 layout through final fields: cancel and
 * confirm buttons, title and notice text views, a background view and a line view. Factories
 * either inflate the layout or bind a view already inflated from it. Calls without a component
 * take DataBindingUtil.getDefaultComponent() and forward to the deprecated Object overloads, where
 * the layout id is handed to ViewDataBinding. No binding variables are declared.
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
 * The concrete object behind this abstract type is created by DataBindingUtil.
 */
public abstract class FragmentLongParkingNoticeV2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelNotice;

  @NonNull
  public final Button btnConfirmNotice;

  @NonNull
  public final View gpsNoticeBackground;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Fields are assigned once after the superclass constructor, which uses _localFieldCount to size
   * its observed-field listener array.
   */
  protected FragmentLongParkingNoticeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelNotice, Button btnConfirmNotice,
      View gpsNoticeBackground, View line, TextView tvNotice, TextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelNotice = btnCancelNotice;
    this.btnConfirmNotice = btnConfirmNotice;
    this.gpsNoticeBackground = gpsNoticeBackground;
    this.line = line;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @NonNull
  public static FragmentLongParkingNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the shared default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLongParkingNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through: true adds the view to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<FragmentLongParkingNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_long_parking_notice_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLongParkingNoticeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLongParkingNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent until the caller adds its root view somewhere.
    return ViewDataBinding.<FragmentLongParkingNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_long_parking_notice_v2, null, false, component);
  }

  @NonNull
  public static FragmentLongParkingNoticeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLongParkingNoticeV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the helper's ViewDataBinding result; the view is expected to be the root of
    // a fragment_long_parking_notice_v2 hierarchy.
    return (FragmentLongParkingNoticeV2Binding)bind(component, view, R.layout.fragment_long_parking_notice_v2);
  }
}
