/*
 * Exposes the background view, go-back button and button container of the second third-party-app
 * variant of the booking-accepted layout, with static factories to inflate or bind it. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the ones
 * that take it, which hand the fragment_booking_request_accepted_to_third_party_app_v2 resource to
 * ViewDataBinding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentBookingRequestAcceptedToThirdPartyAppV2Binding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnSpotGoBack;

  @NonNull
  public final ConstraintLayout flButton;

  /**
   * Each view is assigned to its final field once; the order of parameters matters because a
   * subclass passes its mapped views positionally.
   */
  protected FragmentBookingRequestAcceptedToThirdPartyAppV2Binding(Object _bindingComponent,
      View _root, int _localFieldCount, View background2, Button btnSpotGoBack,
      ConstraintLayout flButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnSpotGoBack = btnSpotGoBack;
    this.flButton = flButton;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast to this type holds only because the layout id passed here is the v2 third-party-app
    // layout.
    return ViewDataBinding.<FragmentBookingRequestAcceptedToThirdPartyAppV2Binding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted_to_third_party_app_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view has no container layout
    // parameters until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingRequestAcceptedToThirdPartyAppV2Binding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted_to_third_party_app_v2, null, false, component);
  }

  /**
   * The view must come from the v2 third-party-app layout; the two-argument overload casts
   * whatever binding is found for it to this type.
   */
  public static FragmentBookingRequestAcceptedToThirdPartyAppV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingRequestAcceptedToThirdPartyAppV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBookingRequestAcceptedToThirdPartyAppV2Binding)bind(component, view, R.layout.fragment_booking_request_accepted_to_third_party_app_v2);
  }
}
