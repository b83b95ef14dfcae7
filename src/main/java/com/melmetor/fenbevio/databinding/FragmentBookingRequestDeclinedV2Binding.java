/*
 * Gives typed access to the nine views of fragment_booking_request_declined_v2 and holds a
 * bindable MapViewModel variable. The static inflate and bind methods pass the layout id to the
 * data binding runtime, which creates the concrete implementation and supplies the views to the
 * protected constructor. Callers set the viewmodel through the abstract setViewmodel. The
 * implementation stores it in mViewmodel and schedules a rebind that reads values from it.
 * getViewmodel only returns that stored field.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

/**
 * Abstract; the concrete subclass adds the dirty-flag tracking, LiveData observation and click
 * handling behind setViewmodel.
 */
public abstract class FragmentBookingRequestDeclinedV2Binding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFollow;

  @NonNull
  public final Button btnOkDeclined;

  @NonNull
  public final ImageView chatNotification;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final TextView tvZoneService;

  @NonNull
  public final TextView tvZoneTitle;

  /**
   * Written by the concrete setViewmodel and read when binding and when a click arrives. Null
   * means no viewmodel is attached yet.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentBookingRequestDeclinedV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageButton btnBack, ImageButton btnFollow,
      Button btnOkDeclined, ImageView chatNotification, CircleImageView ivZoneProviderLogo,
      ProgressBar pbCancelBooking, TextView tvZoneService, TextView tvZoneTitle) {
    // _localFieldCount sets how many observed LiveData slots the base class tracks for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored exactly as passed, so the argument order from the implementation must
    // follow the parameter list.
    this.background = background;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnOkDeclined = btnOkDeclined;
    this.chatNotification = chatNotification;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbCancelBooking = pbCancelBooking;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * Implementations must assign mViewmodel and request a rebind so the views reflect the new
   * viewmodel; passing null is allowed.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns null until setViewmodel has been called, or after it was called with null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentBookingRequestDeclinedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingRequestDeclinedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentBookingRequestDeclinedV2Binding>inflateInternal(inflater, R.layout.fragment_booking_request_declined_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingRequestDeclinedV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingRequestDeclinedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentBookingRequestDeclinedV2Binding>inflateInternal(inflater, R.layout.fragment_booking_request_declined_v2, null, false, component);
  }

  public static FragmentBookingRequestDeclinedV2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingRequestDeclinedV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class by layout id, so view must come from
    // fragment_booking_request_declined_v2 for this cast to succeed.
    return (FragmentBookingRequestDeclinedV2Binding)bind(component, view, R.layout.fragment_booking_request_declined_v2);
  }
}
