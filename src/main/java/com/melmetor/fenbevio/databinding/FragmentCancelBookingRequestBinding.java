/*
 * Gives typed access to four views of the cancel-booking-request layout: a background view, the no
 * and yes buttons and a progress bar. Every inflate and bind overload ends in a library call with
 * R.layout.fragment_cancel_booking_request, and the protected constructor sets each final field
 * once.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentCancelBookingRequestBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ProgressBar pbCancelBooking;

  protected FragmentCancelBookingRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnNo, Button btnYes,
      ProgressBar pbCancelBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.pbCancelBooking = pbCancelBooking;
  }

  @NonNull
  public static FragmentCancelBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters to the new root view.
    return ViewDataBinding.<FragmentCancelBookingRequestBinding>inflateInternal(inflater, R.layout.fragment_cancel_booking_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelBookingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentCancelBookingRequestBinding>inflateInternal(inflater, R.layout.fragment_cancel_booking_request, null, false, component);
  }

  public static FragmentCancelBookingRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelBookingRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the data-binding library for this layout's binding of an already inflated view and
    // narrows it to this type.
    return (FragmentCancelBookingRequestBinding)bind(component, view, R.layout.fragment_cancel_booking_request);
  }
}
