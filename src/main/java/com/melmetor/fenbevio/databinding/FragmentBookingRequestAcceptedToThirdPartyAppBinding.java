/*
 * Exposes the go-back button and the button container of the third-party-app variant of the
 * booking-accepted layout, along with static factories to inflate or bind that layout. The
 * factories that take no component look up DataBindingUtil's default component and forward; the
 * component-taking ones pass the fragment_booking_request_accepted_to_third_party_app resource to
 * ViewDataBinding and cast the result to this type.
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

public abstract class FragmentBookingRequestAcceptedToThirdPartyAppBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSpotGoBack;

  @NonNull
  public final ConstraintLayout flButton;

  /**
   * Both views are stored in final fields once, so a subclass must resolve them before calling
   * this constructor.
   */
  protected FragmentBookingRequestAcceptedToThirdPartyAppBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnSpotGoBack, ConstraintLayout flButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSpotGoBack = btnSpotGoBack;
    this.flButton = flButton;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingRequestAcceptedToThirdPartyAppBinding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted_to_third_party_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller is responsible
    // for adding the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedToThirdPartyAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingRequestAcceptedToThirdPartyAppBinding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted_to_third_party_app, null, false, component);
  }

  /**
   * The view must have been inflated from the third-party-app layout, because the cast in the
   * two-argument overload expects a binding for that layout.
   */
  public static FragmentBookingRequestAcceptedToThirdPartyAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingRequestAcceptedToThirdPartyAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBookingRequestAcceptedToThirdPartyAppBinding)bind(component, view, R.layout.fragment_booking_request_accepted_to_third_party_app);
  }
}
