/*
 * Holds references to the views of the fragment_long_parking_notice layout: cancel and confirm
 * buttons, a title and a message text view, and two plain views named gpsNoticeBackground and
 * line. A binding is obtained by inflating the layout or by binding an existing root view. Every
 * path passes the layout id to ViewDataBinding, and the shorter overloads only supply the default
 * component. No variables are bound, so callers read the fields directly.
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
 * Callers use this abstract type, and DataBindingUtil supplies the concrete object behind it.
 */
public abstract class FragmentLongParkingNoticeBinding extends ViewDataBinding {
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
   * gpsNoticeBackground and line are typed as plain View, so only View methods are reachable
   * through them; every field is final and set once here.
   */
  protected FragmentLongParkingNoticeBinding(Object _bindingComponent, View _root,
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
  public static FragmentLongParkingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLongParkingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still provides layout parameters if it is non-null.
    return ViewDataBinding.<FragmentLongParkingNoticeBinding>inflateInternal(inflater, R.layout.fragment_long_parking_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLongParkingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLongParkingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root view is detached.
    return ViewDataBinding.<FragmentLongParkingNoticeBinding>inflateInternal(inflater, R.layout.fragment_long_parking_notice, null, false, component);
  }

  @NonNull
  public static FragmentLongParkingNoticeBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentLongParkingNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper resolves the binding by layout id, and the cast returns it as this type; the view
    // should be a root inflated from fragment_long_parking_notice.
    return (FragmentLongParkingNoticeBinding)bind(component, view, R.layout.fragment_long_parking_notice);
  }
}
