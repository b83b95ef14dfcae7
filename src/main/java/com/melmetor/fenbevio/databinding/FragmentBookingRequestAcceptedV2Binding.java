/*
 * Holds typed references to the views of the second booking-accepted layout plus a bindable
 * MapViewModel that the layout's expressions read. The view model is kept in mViewmodel: a
 * subclass must implement setViewmodel to store it and trigger a rebind, while getViewmodel just
 * returns the stored value. Static factories inflate the fragment_booking_request_accepted_v2
 * layout or bind an existing view, fetching DataBindingUtil's default component when none is given
 * and forwarding to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentBookingRequestAcceptedV2Binding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final Button btnFabNavigate;

  @NonNull
  public final ImageButton btnFollowRoute;

  @NonNull
  public final ConstraintLayout btnShowArrivalInstructions;

  @NonNull
  public final ImageView chatNotification;

  @NonNull
  public final ConstraintLayout checkInLayout;

  @NonNull
  public final ConstraintLayout clInstruction;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final TextView tvBookAccepted;

  @NonNull
  public final TextView tvZoneService;

  @NonNull
  public final TextView tvZoneTitle;

  @NonNull
  public final TextView txtInstructions;

  /**
   * Null until setViewmodel is called; expressions in the layout must therefore tolerate a missing
   * view model.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * Every view argument is stored in its final field once; a subclass passes its mapped views
   * positionally, so the parameter order has to match what the subclass supplies.
   */
  protected FragmentBookingRequestAcceptedV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageButton btnBack, Button btnCheckIn,
      Button btnFabNavigate, ImageButton btnFollowRoute, ConstraintLayout btnShowArrivalInstructions,
      ImageView chatNotification, ConstraintLayout checkInLayout, ConstraintLayout clInstruction,
      CircleImageView ivZoneProviderLogo, ProgressBar pbCancelBooking, TextView tvBookAccepted,
      TextView tvZoneService, TextView tvZoneTitle, TextView txtInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnBack = btnBack;
    this.btnCheckIn = btnCheckIn;
    this.btnFabNavigate = btnFabNavigate;
    this.btnFollowRoute = btnFollowRoute;
    this.btnShowArrivalInstructions = btnShowArrivalInstructions;
    this.chatNotification = chatNotification;
    this.checkInLayout = checkInLayout;
    this.clInstruction = clInstruction;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbCancelBooking = pbCancelBooking;
    this.tvBookAccepted = tvBookAccepted;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
    this.txtInstructions = txtInstructions;
  }

  /**
   * Implementations store the value in mViewmodel and are expected to schedule a rebind so the
   * layout reflects the new model; passing null is allowed.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentBookingRequestAcceptedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type relies on the layout id being fragment_booking_request_accepted_v2.
    return ViewDataBinding.<FragmentBookingRequestAcceptedV2Binding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingRequestAcceptedV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingRequestAcceptedV2Binding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted_v2, null, false, component);
  }

  /**
   * The view must come from the v2 layout; the two-argument overload casts the binding found for
   * it to this type.
   */
  public static FragmentBookingRequestAcceptedV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingRequestAcceptedV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBookingRequestAcceptedV2Binding)bind(component, view, R.layout.fragment_booking_request_accepted_v2);
  }
}
