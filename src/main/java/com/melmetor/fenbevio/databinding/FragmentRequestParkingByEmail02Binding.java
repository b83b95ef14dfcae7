/*
 * Gives typed access to five views of the fragment_request_parking_by_email_02 layout: a close
 * image button, a send button, an image and two text views. Callers get an instance either by
 * inflating the layout through an inflate overload or by wrapping an already inflated view with
 * bind. Each path ends in a ViewDataBinding call that is given this layout's id, and the result is
 * cast to this type. The view fields are filled once, by the constructor, which a concrete
 * subclass calls with the views it has located.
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

public abstract class FragmentRequestParkingByEmail02Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSendEmailToProvider;

  @NonNull
  public final ImageView ivRequestParking;

  @NonNull
  public final TextView tvCrowdSourceTitle;

  @NonNull
  public final TextView tvRequestParkingContent;

  /**
   * Stores views that were already located in the final fields. The local field count tells
   * ViewDataBinding how many observable fields this binding tracks.
   */
  protected FragmentRequestParkingByEmail02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnSendEmailToProvider,
      ImageView ivRequestParking, TextView tvCrowdSourceTitle, TextView tvRequestParkingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSendEmailToProvider = btnSendEmailToProvider;
    this.ivRequestParking = ivRequestParking;
    this.tvCrowdSourceTitle = tvCrowdSourceTitle;
    this.tvRequestParkingContent = tvRequestParkingContent;
  }

  @NonNull
  public static FragmentRequestParkingByEmail02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, so the result is the same as calling the
    // four-argument overload with that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingByEmail02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentRequestParkingByEmail02Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_parking_by_email_02, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRequestParkingByEmail02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, because the two-argument overload passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingByEmail02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRequestParkingByEmail02Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_parking_by_email_02, null, false, component);
  }

  @NonNull
  public static FragmentRequestParkingByEmail02Binding bind(@NonNull View view) {
    // The view must come from this layout, because the binding found for it is cast straight to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingByEmail02Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRequestParkingByEmail02Binding)bind(component, view, R.layout.fragment_request_parking_by_email_02);
  }
}
