/*
 * Gives typed access to eleven views of the fragment_waiting_for_booking_confirmation_v2 layout
 * and holds one bindable MapViewModel variable. The view references are final fields fixed in the
 * constructor. The model is set only through the abstract setViewmodel, which a concrete subclass
 * implements, and is read back with getViewmodel. Static factories inflate the layout or wrap a
 * view already inflated from it. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding with the same layout id.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentWaitingForBookingConfirmationV2Binding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton btnCancelBookingRequest;

  @NonNull
  public final ImageButton btnFollow;

  @NonNull
  public final ImageView chatNotification;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final ProgressBar pbTimeOut;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvWaitingMessage;

  @NonNull
  public final TextView tvZoneService;

  @NonNull
  public final TextView tvZoneTitle;

  /**
   * Protected so the subclass's setViewmodel can store the model. It stays null until a model is
   * set.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * Several parameters share a type: two ImageButtons, two ProgressBars and three TextViews.
   * Subclasses must pass views in exactly this order, because a swap within a type would compile
   * but bind the wrong view. ivZoneProviderLogo is typed as the app's CircleImageView, not a plain
   * ImageView.
   */
  protected FragmentWaitingForBookingConfirmationV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageButton btnCancelBookingRequest,
      ImageButton btnFollow, ImageView chatNotification, CircleImageView ivZoneProviderLogo,
      ProgressBar pbCancelBooking, ProgressBar pbTimeOut, TextView tvTimeOut,
      TextView tvWaitingMessage, TextView tvZoneService, TextView tvZoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnCancelBookingRequest = btnCancelBookingRequest;
    this.btnFollow = btnFollow;
    this.chatNotification = chatNotification;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbCancelBooking = pbCancelBooking;
    this.pbTimeOut = pbTimeOut;
    this.tvTimeOut = tvTimeOut;
    this.tvWaitingMessage = tvWaitingMessage;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the new model is stored and which views are
   * refreshed from it.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, or null if no model has been set.
   */
  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true, the hierarchy is added to root. When it is false, a non-null root
   * only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentWaitingForBookingConfirmationV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForBookingConfirmationV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForBookingConfirmationV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_booking_confirmation_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingForBookingConfirmationV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the returned root detached and without container layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingForBookingConfirmationV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForBookingConfirmationV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_booking_confirmation_v2, null, false, component);
  }

  public static FragmentWaitingForBookingConfirmationV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_waiting_for_booking_confirmation_v2 instead of
   * inflating a new one, and casts the result to this type.
   */
  @Deprecated
  public static FragmentWaitingForBookingConfirmationV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWaitingForBookingConfirmationV2Binding)bind(component, view, R.layout.fragment_waiting_for_booking_confirmation_v2);
  }
}
