/*
 * Gives typed access to the views of the layout fragment_booking_time_out. The static inflate and
 * bind methods pass that layout id to the data binding runtime. The runtime creates the concrete
 * binding and passes the found views to the protected constructor. Callers reach the two buttons,
 * the image and the progress bar through public final fields. This layout has no binding
 * variables, so the class holds no state beyond those views.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Abstract; inflate or bind supply the concrete instance the runtime maps to this layout id.
 */
public abstract class FragmentBookingTimeOutBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnCancelTimeOut;

  @NonNull
  public final Button btnRetryBookingTimeOut;

  @NonNull
  public final ImageView ivCircleQuestion;

  @NonNull
  public final ProgressBar pbCancelBooking;

  protected FragmentBookingTimeOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnCancelTimeOut,
      Button btnRetryBookingTimeOut, ImageView ivCircleQuestion, ProgressBar pbCancelBooking) {
    // _localFieldCount is passed on so the base class can size its observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored in argument order, so the two Button arguments must not be swapped, or
    // cancel and retry would be bound to the wrong widgets.
    this.background2 = background2;
    this.btnCancelTimeOut = btnCancelTimeOut;
    this.btnRetryBookingTimeOut = btnRetryBookingTimeOut;
    this.ivCircleQuestion = ivCircleQuestion;
    this.pbCancelBooking = pbCancelBooking;
  }

  @NonNull
  public static FragmentBookingTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params, and root
    // may be null.
    return ViewDataBinding.<FragmentBookingTimeOutBinding>inflateInternal(inflater, R.layout.fragment_booking_time_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentBookingTimeOutBinding>inflateInternal(inflater, R.layout.fragment_booking_time_out, null, false, component);
  }

  public static FragmentBookingTimeOutBinding bind(@NonNull View view) {
    // For a view that was already inflated, such as one handed to a fragment callback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingTimeOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime selects the binding by layout id, so view must be the root of
    // fragment_booking_time_out for the cast to succeed.
    return (FragmentBookingTimeOutBinding)bind(component, view, R.layout.fragment_booking_time_out);
  }
}
