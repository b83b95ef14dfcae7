/*
 * Gives typed access to six views of the fragment_waiting_for_booking_confirmation layout (a plain
 * View, a Button, two ProgressBars and two TextViews) through final fields set once in the
 * constructor. Static factories inflate that layout or wrap a view already inflated from it. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent() and delegate,
 * so each path calls ViewDataBinding with the same layout id.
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

public abstract class FragmentWaitingForBookingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnCancelBookingRequest;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final ProgressBar pbTimeOut;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvWaitingMessage;

  /**
   * pbCancelBooking and pbTimeOut are both ProgressBar, and tvTimeOut and tvWaitingMessage are
   * both TextView. A caller passing either pair in swapped order would compile but bind the wrong
   * views.
   */
  protected FragmentWaitingForBookingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnCancelBookingRequest,
      ProgressBar pbCancelBooking, ProgressBar pbTimeOut, TextView tvTimeOut,
      TextView tvWaitingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnCancelBookingRequest = btnCancelBookingRequest;
    this.pbCancelBooking = pbCancelBooking;
    this.pbTimeOut = pbTimeOut;
    this.tvTimeOut = tvTimeOut;
    this.tvWaitingMessage = tvWaitingMessage;
  }

  /**
   * If attachToRoot is true, the inflated hierarchy is added to root. If it is false, a non-null
   * root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentWaitingForBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForBookingConfirmationBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_booking_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingForBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no container layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingForBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForBookingConfirmationBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_booking_confirmation, null, false, component);
  }

  public static FragmentWaitingForBookingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view rather than inflating a new one. The cast assumes the view was inflated
   * from fragment_waiting_for_booking_confirmation.
   */
  @Deprecated
  public static FragmentWaitingForBookingConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWaitingForBookingConfirmationBinding)bind(component, view, R.layout.fragment_waiting_for_booking_confirmation);
  }
}
