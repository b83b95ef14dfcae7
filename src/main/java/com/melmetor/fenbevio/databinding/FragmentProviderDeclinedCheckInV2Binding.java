/*
 * Binds the fragment_provider_declined_check_in_v2 layout and carries one bindable variable, a
 * MapViewModel. Besides the declined-confirmation button and progress bar, it exposes back and
 * follow ImageButtons, a chat notification image, a CircleImageView logo and two zone text views.
 * The variable is held in mViewmodel, read through getViewmodel and written through the abstract
 * setViewmodel, so a concrete subclass decides how setting it leads to a rebind. The static
 * inflate and bind overloads fill in the default component and name this layout id.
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

public abstract class FragmentProviderDeclinedCheckInV2Binding extends ViewDataBinding {
  /**
   * Starts as null; it is read back unchanged through getViewmodel, and only a subclass's
   * setViewmodel assigns it.
   */
  @Bindable
  protected MapViewModel mViewmodel;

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
   * btnBack and btnFollow are both ImageButtons, and tvZoneService and tvZoneTitle are both
   * TextViews, so either pair can be swapped here without a compile error.
   */
  protected FragmentProviderDeclinedCheckInV2Binding(Object _bindingComponent, View _root,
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
   * A subclass must store the value in mViewmodel for getViewmodel to return it; a null argument
   * is allowed.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns the variable as last stored, or null if none was set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentProviderDeclinedCheckInV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderDeclinedCheckInV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProviderDeclinedCheckInV2Binding>inflateInternal(inflater, R.layout.fragment_provider_declined_check_in_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderDeclinedCheckInV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderDeclinedCheckInV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<FragmentProviderDeclinedCheckInV2Binding>inflateInternal(inflater, R.layout.fragment_provider_declined_check_in_v2, null, false, component);
  }

  public static FragmentProviderDeclinedCheckInV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  public static FragmentProviderDeclinedCheckInV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_provider_declined_check_in_v2.
    return (FragmentProviderDeclinedCheckInV2Binding)bind(component, view, R.layout.fragment_provider_declined_check_in_v2);
  }
}
