/*
 * Exposes typed references to nine views of the layout
 * fragment_provider_declined_parking_update_v2, plus one bindable MapViewModel variable. The
 * static inflate and bind factories all reach ViewDataBinding's inflateInternal or bind, which
 * build the concrete subclass for this layout and pass the views into the constructor. The setter
 * is abstract, so the subclass decides how assigning a view model marks views dirty and schedules
 * a rebind. Every view field is final and set once in the constructor.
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

public abstract class FragmentProviderDeclinedParkingUpdateV2Binding extends ViewDataBinding {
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
   * Holds the current view model; the subclass setter writes it and getViewmodel reads it. It
   * stays null until a setter call, and readers must handle that case.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout; the
   * view arguments arrive already cast from the mapped view array.
   */
  protected FragmentProviderDeclinedParkingUpdateV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageButton btnBack, ImageButton btnFollow,
      Button btnOkDeclined, ImageView chatNotification, CircleImageView ivZoneProviderLogo,
      ProgressBar pbCancelBooking, TextView tvZoneService, TextView tvZoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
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
   * Implementations store the model, mark the views that depend on it dirty and request a rebind;
   * passing null is allowed.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProviderDeclinedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProviderDeclinedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only to build layout params for the
    // inflated top view and leaves it detached.
    return ViewDataBinding.<FragmentProviderDeclinedParkingUpdateV2Binding>inflateInternal(inflater, R.layout.fragment_provider_declined_parking_update_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderDeclinedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProviderDeclinedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentProviderDeclinedParkingUpdateV2Binding>inflateInternal(inflater, R.layout.fragment_provider_declined_parking_update_v2, null, false, component);
  }

  public static FragmentProviderDeclinedParkingUpdateV2Binding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProviderDeclinedParkingUpdateV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout id, since the layout id is what
    // picks the concrete binding class.
    return (FragmentProviderDeclinedParkingUpdateV2Binding)bind(component, view, R.layout.fragment_provider_declined_parking_update_v2);
  }
}
