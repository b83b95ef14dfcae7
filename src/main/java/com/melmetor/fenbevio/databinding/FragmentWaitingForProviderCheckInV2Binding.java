/*
 * Declares the views and the MapViewModel variable for the V2 check-in waiting layout: eight view
 * references, a bindable mViewmodel, and inflate and bind factories. All the factories resolve to
 * R.layout.fragment_waiting_for_provider_check_in_v2. setViewmodel is abstract;
 * FragmentWaitingForProviderCheckInV2BindingImpl stores the model, marks it dirty and schedules a
 * rebind. getViewmodel only reads the field back. The overloads without a component forward to the
 * ones that take one, passing DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentWaitingForProviderCheckInV2Binding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFollow;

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
   * Written only through setViewmodel. Null is allowed; the implementation then shows the follow
   * button and chat notification as GONE.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentWaitingForProviderCheckInV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageButton btnBack, ImageButton btnFollow,
      ImageView chatNotification, CircleImageView ivZoneProviderLogo, ProgressBar pbCancelBooking,
      TextView tvZoneService, TextView tvZoneTitle) {
    // The eight views arrive already located by the subclass and are assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.chatNotification = chatNotification;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbCancelBooking = pbCancelBooking;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * Implementations must store the value in mViewmodel and mark it dirty so the next binding pass
   * reads it.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns the last value passed to setViewmodel, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentWaitingForProviderCheckInV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckInV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is handed to the new binding, which uses it for binding adapters.
    return ViewDataBinding.<FragmentWaitingForProviderCheckInV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_in_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingForProviderCheckInV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckInV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForProviderCheckInV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_in_v2, null, false, component);
  }

  public static FragmentWaitingForProviderCheckInV2Binding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from this V2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitingForProviderCheckInV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup returns a general binding for the layout id, which is narrowed here to this
    // type.
    return (FragmentWaitingForProviderCheckInV2Binding)bind(component, view, R.layout.fragment_waiting_for_provider_check_in_v2);
  }
}
