/*
 * Declares the typed binding for the fragment_start_parking_control_layout_02 parking control
 * panel. It holds final references to the panel's buttons, selectors, notices, progress bar and
 * text views, plus a MapViewModel variable. Subclasses supply every view through the constructor
 * and implement setViewmodel, while getViewmodel returns the protected mViewmodel field. Static
 * inflate and bind methods create the binding or attach it to an existing view, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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

public abstract class FragmentStartParkingControlLayout02Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as a ConstraintLayout despite the btn prefix, as are btnPaymentSelection and
   * btnTimeSelection, so only View and ViewGroup methods apply to it.
   */
  @NonNull
  public final ConstraintLayout btnCarSelection;

  @NonNull
  public final Button btnConfirmParking;

  @NonNull
  public final ImageButton btnFollow;

  @NonNull
  public final ConstraintLayout btnPaymentSelection;

  /**
   * btnPriceBreakdown is an ImageView, not a Button.
   */
  @NonNull
  public final ImageView btnPriceBreakdown;

  @NonNull
  public final ConstraintLayout btnTimeSelection;

  @NonNull
  public final ImageView chatNotification;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final View darkener;

  @NonNull
  public final ImageView ivNewTag;

  @NonNull
  public final ImageView ivPaymentSelection;

  /**
   * CircleImageView is the app's own view type from the ui.customviews package.
   */
  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final ConstraintLayout parkingControlPanelLayout;

  @NonNull
  public final ProgressBar pbStartParking;

  @NonNull
  public final ConstraintLayout rlMessageSpecial;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvNormalNotice;

  @NonNull
  public final TextView tvParkingControlCar;

  @NonNull
  public final TextView tvParkingControlPayment;

  @NonNull
  public final TextView tvParkingControlTime;

  @NonNull
  public final TextView tvPaymentInvalid;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvZoneService;

  @NonNull
  public final TextView tvZoneTitle;

  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentStartParkingControlLayout02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ConstraintLayout btnCarSelection,
      Button btnConfirmParking, ImageButton btnFollow, ConstraintLayout btnPaymentSelection,
      ImageView btnPriceBreakdown, ConstraintLayout btnTimeSelection, ImageView chatNotification,
      ConstraintLayout clMessage, View darkener, ImageView ivNewTag, ImageView ivPaymentSelection,
      CircleImageView ivZoneProviderLogo, ConstraintLayout parkingControlPanelLayout,
      ProgressBar pbStartParking, ConstraintLayout rlMessageSpecial, View shadow,
      TextView tvNormalNotice, TextView tvParkingControlCar, TextView tvParkingControlPayment,
      TextView tvParkingControlTime, TextView tvPaymentInvalid, TextView tvServiceFee,
      TextView tvZoneService, TextView tvZoneTitle) {
    // Each view argument is stored unchanged in its final field, so subclasses must pass the views
    // in exactly this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCarSelection = btnCarSelection;
    this.btnConfirmParking = btnConfirmParking;
    this.btnFollow = btnFollow;
    this.btnPaymentSelection = btnPaymentSelection;
    this.btnPriceBreakdown = btnPriceBreakdown;
    this.btnTimeSelection = btnTimeSelection;
    this.chatNotification = chatNotification;
    this.clMessage = clMessage;
    this.darkener = darkener;
    this.ivNewTag = ivNewTag;
    this.ivPaymentSelection = ivPaymentSelection;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.parkingControlPanelLayout = parkingControlPanelLayout;
    this.pbStartParking = pbStartParking;
    this.rlMessageSpecial = rlMessageSpecial;
    this.shadow = shadow;
    this.tvNormalNotice = tvNormalNotice;
    this.tvParkingControlCar = tvParkingControlCar;
    this.tvParkingControlPayment = tvParkingControlPayment;
    this.tvParkingControlTime = tvParkingControlTime;
    this.tvPaymentInvalid = tvPaymentInvalid;
    this.tvServiceFee = tvServiceFee;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * Abstract here, so each concrete binding decides how a new view model is stored and applied to
   * the views.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentStartParkingControlLayout02Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component obtained from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartParkingControlLayout02Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent supplies layout parameters and, when attachToRoot is true, receives the inflated
    // view.
    return ViewDataBinding.<FragmentStartParkingControlLayout02Binding>inflateInternal(inflater, R.layout.fragment_start_parking_control_layout_02, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartParkingControlLayout02Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartParkingControlLayout02Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so layout parameters that would come from a parent are not
    // applied to the root element.
    return ViewDataBinding.<FragmentStartParkingControlLayout02Binding>inflateInternal(inflater, R.layout.fragment_start_parking_control_layout_02, null, false, component);
  }

  public static FragmentStartParkingControlLayout02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartParkingControlLayout02Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_start_parking_control_layout_02 layout.
    return (FragmentStartParkingControlLayout02Binding)bind(component, view, R.layout.fragment_start_parking_control_layout_02);
  }
}
