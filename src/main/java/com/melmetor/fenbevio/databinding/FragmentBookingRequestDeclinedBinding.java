/*
 * Gives typed access to the views of the layout fragment_booking_request_declined. The static
 * inflate and bind methods pass that layout id to the data binding runtime. The runtime builds the
 * concrete binding and hands the views it finds to the protected constructor. Callers then use the
 * four public final fields instead of looking views up by id. This layout declares no binding
 * variables.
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
 * Abstract, so instances come only from inflate or bind, which return the concrete binding the
 * runtime matches to this layout id.
 */
public abstract class FragmentBookingRequestDeclinedBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnOkDeclined;

  @NonNull
  public final ImageView ivCircleCross;

  @NonNull
  public final ProgressBar pbCancelBooking;

  protected FragmentBookingRequestDeclinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnOkDeclined, ImageView ivCircleCross,
      ProgressBar pbCancelBooking) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as passed, so the caller's argument order must match the parameter order
    // or fields end up holding the wrong views.
    this.background2 = background2;
    this.btnOkDeclined = btnOkDeclined;
    this.ivCircleCross = ivCircleCross;
    this.pbCancelBooking = pbCancelBooking;
  }

  @NonNull
  public static FragmentBookingRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a component set through DataBindingUtil also
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<FragmentBookingRequestDeclinedBinding>inflateInternal(inflater, R.layout.fragment_booking_request_declined, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingRequestDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view has no parent and no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<FragmentBookingRequestDeclinedBinding>inflateInternal(inflater, R.layout.fragment_booking_request_declined, null, false, component);
  }

  /**
   * For a view that was already inflated, for example the one a fragment receives in
   * onViewCreated.
   */
  public static FragmentBookingRequestDeclinedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingRequestDeclinedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the binding by layout id, so view must be the root of a hierarchy
    // inflated from fragment_booking_request_declined for the cast to hold.
    return (FragmentBookingRequestDeclinedBinding)bind(component, view, R.layout.fragment_booking_request_declined);
  }
}
