/*
 * Gives typed access to five views of the second cancel-booking-request layout: a background view,
 * no and yes buttons, a progress bar and a title text view. Inflation and binding both go through
 * the library with R.layout.fragment_cancel_booking_request_v2, and the protected constructor
 * fixes every field once, so a field never changes after construction.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentCancelBookingRequestV2Binding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final TextView tvTitle;

  protected FragmentCancelBookingRequestV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnNo, Button btnYes,
      ProgressBar pbCancelBooking, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.pbCancelBooking = pbCancelBooking;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCancelBookingRequestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelBookingRequestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree joins root or root only
    // supplies its layout parameters.
    return ViewDataBinding.<FragmentCancelBookingRequestV2Binding>inflateInternal(inflater, R.layout.fragment_cancel_booking_request_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelBookingRequestV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelBookingRequestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and false: the returned view has no parent yet.
    return ViewDataBinding.<FragmentCancelBookingRequestV2Binding>inflateInternal(inflater, R.layout.fragment_cancel_booking_request_v2, null, false, component);
  }

  public static FragmentCancelBookingRequestV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelBookingRequestV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout for the library to return a
    // binding of this type.
    return (FragmentCancelBookingRequestV2Binding)bind(component, view, R.layout.fragment_cancel_booking_request_v2);
  }
}
