/*
 * Wraps the five views of the fragment_request_parking_by_email layout in typed final fields: a
 * close image button, a send button, an image and two text views. An instance comes from inflating
 * the layout with one of the inflate overloads, or from bind on a view that was already inflated.
 * Either way the work is done by ViewDataBinding using this layout's id, and the result is cast
 * back to this class. A subclass supplies the located views through the protected constructor,
 * which assigns each one once.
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

public abstract class FragmentRequestParkingByEmailBinding extends ViewDataBinding {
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
   * Only assigns the fields. The local field count goes to ViewDataBinding, which uses it to
   * decide how many observable fields to follow.
   */
  protected FragmentRequestParkingByEmailBinding(Object _bindingComponent, View _root,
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
  public static FragmentRequestParkingByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so this call behaves like the four-argument
    // overload given that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentRequestParkingByEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_parking_by_email, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRequestParkingByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays unattached.
    return (FragmentRequestParkingByEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_parking_by_email, null, false, component);
  }

  @NonNull
  public static FragmentRequestParkingByEmailBinding bind(@NonNull View view) {
    // Assumes the view was inflated from this layout, because the binding for it is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingByEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRequestParkingByEmailBinding)bind(component, view, R.layout.fragment_request_parking_by_email);
  }
}
