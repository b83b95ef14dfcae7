/*
 * Gives typed access to the nine views of fragment_booking_time_out_v2 and holds a bindable
 * MapViewModel variable. The static inflate and bind methods pass the layout id to the data
 * binding runtime, which creates the concrete implementation and supplies the views to the
 * protected constructor. The viewmodel is set through the abstract setViewmodel. Its
 * implementation stores the value in mViewmodel and schedules a rebind. getViewmodel simply
 * returns that field.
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
 * Abstract; the concrete subclass provides setViewmodel and the logic that moves viewmodel values
 * into these views.
 */
public abstract class FragmentBookingTimeOutV2Binding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton btnCancelTimeOut;

  @NonNull
  public final ImageButton btnFollow;

  @NonNull
  public final Button btnRetryBookingTimeOut;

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
   * Assigned by the concrete setViewmodel and null until then; other code reads it through
   * getViewmodel.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentBookingTimeOutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageButton btnCancelTimeOut, ImageButton btnFollow,
      Button btnRetryBookingTimeOut, ImageView chatNotification, CircleImageView ivZoneProviderLogo,
      ProgressBar pbCancelBooking, TextView tvZoneService, TextView tvZoneTitle) {
    // _localFieldCount tells the base class how many observable slots to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as passed. btnCancelTimeOut and btnFollow share the type ImageButton, so
    // swapped arguments would compile but bind the wrong buttons.
    this.background = background;
    this.btnCancelTimeOut = btnCancelTimeOut;
    this.btnFollow = btnFollow;
    this.btnRetryBookingTimeOut = btnRetryBookingTimeOut;
    this.chatNotification = chatNotification;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbCancelBooking = pbCancelBooking;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * Implementations must assign mViewmodel and request a rebind; null is accepted and detaches the
   * viewmodel.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns null until a viewmodel has been set, or after it was set to null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentBookingTimeOutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingTimeOutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentBookingTimeOutV2Binding>inflateInternal(inflater, R.layout.fragment_booking_time_out_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingTimeOutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingTimeOutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<FragmentBookingTimeOutV2Binding>inflateInternal(inflater, R.layout.fragment_booking_time_out_v2, null, false, component);
  }

  public static FragmentBookingTimeOutV2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingTimeOutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by layout id, so view must be the root of fragment_booking_time_out_v2
    // for this cast to hold.
    return (FragmentBookingTimeOutV2Binding)bind(component, view, R.layout.fragment_booking_time_out_v2);
  }
}
