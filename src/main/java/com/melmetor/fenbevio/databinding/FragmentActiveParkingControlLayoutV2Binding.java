/*
 * Declares the typed handle for the fragment_active_parking_control_layout_v2 layout: one public
 * final field per mapped view, plus the bindable MapViewModel slot. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind methods attach to a
 * view that is already inflated; the library picks the concrete subclass by layout id. In this
 * document that subclass is FragmentActiveParkingControlLayoutV2BindingImpl, which fills the
 * fields through the constructor and implements setViewmodel. In the shown code, mViewmodel is
 * written only by that setViewmodel, which also schedules a rebind.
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
import com.melmetor.fenbevio.v2.ui.customviews.CountdownTextTimerView;

public abstract class FragmentActiveParkingControlLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final ConstraintLayout btnCarSelection;

  /**
   * The subclass ties its visibility to showFollowBtn and sends its click to
   * onFollowUserButtonClicked.
   */
  @NonNull
  public final ImageButton btnFollow;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final ConstraintLayout btnPaymentSelection;

  @NonNull
  public final ImageView btnPriceBreakdown;

  @NonNull
  public final ConstraintLayout btnShowInstructions;

  /**
   * The subclass sends its click to onStopParkingClicked; pbStopParking is a separate view with no
   * binding.
   */
  @NonNull
  public final Button btnStopParking;

  @NonNull
  public final ConstraintLayout btnTimeSelection;

  /**
   * Has no click handler; the subclass only toggles its visibility from hasNewMessage.
   */
  @NonNull
  public final ImageView chatNotification;

  /**
   * Uses the v2 text countdown view, not the CountdownTimerView type used by the other layout
   * binding.
   */
  @NonNull
  public final CountdownTextTimerView countdownTimerView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivPaymentSelection;

  /**
   * The subclass sends clicks on this CircleImageView to the view model's onInboxClicked.
   */
  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final ProgressBar pbStopParking;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvEndsAt;

  @NonNull
  public final TextView tvNormalNotice;

  @NonNull
  public final TextView tvParkingControlCar;

  @NonNull
  public final TextView tvParkingControlPayment;

  @NonNull
  public final TextView tvParkingStartedText;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvZoneService;

  @NonNull
  public final TextView tvZoneTitle;

  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * Arguments arrive in the same order as the fields; _localFieldCount is the number of observed
   * LiveData slots, which the subclass passes as 2.
   */
  protected FragmentActiveParkingControlLayoutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, ConstraintLayout btnCarSelection,
      ImageButton btnFollow, ImageButton btnNotification, ConstraintLayout btnPaymentSelection,
      ImageView btnPriceBreakdown, ConstraintLayout btnShowInstructions, Button btnStopParking,
      ConstraintLayout btnTimeSelection, ImageView chatNotification,
      CountdownTextTimerView countdownTimerView, ImageView ivArrowRight,
      ImageView ivPaymentSelection, CircleImageView ivZoneProviderLogo, ProgressBar pbStopParking,
      View shadow, TextView tvEndsAt, TextView tvNormalNotice, TextView tvParkingControlCar,
      TextView tvParkingControlPayment, TextView tvParkingStartedText, TextView tvServiceFee,
      TextView tvZoneService, TextView tvZoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnCarSelection = btnCarSelection;
    this.btnFollow = btnFollow;
    this.btnNotification = btnNotification;
    this.btnPaymentSelection = btnPaymentSelection;
    this.btnPriceBreakdown = btnPriceBreakdown;
    this.btnShowInstructions = btnShowInstructions;
    this.btnStopParking = btnStopParking;
    this.btnTimeSelection = btnTimeSelection;
    this.chatNotification = chatNotification;
    this.countdownTimerView = countdownTimerView;
    this.ivArrowRight = ivArrowRight;
    this.ivPaymentSelection = ivPaymentSelection;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbStopParking = pbStopParking;
    this.shadow = shadow;
    this.tvEndsAt = tvEndsAt;
    this.tvNormalNotice = tvNormalNotice;
    this.tvParkingControlCar = tvParkingControlCar;
    this.tvParkingControlPayment = tvParkingControlPayment;
    this.tvParkingStartedText = tvParkingStartedText;
    this.tvServiceFee = tvServiceFee;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * The implementation stores the model and schedules a rebind; null is allowed and turns every
   * click into a no-op.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentActiveParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is true the inflated layout is
    // added to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is typed as Object and handed unchanged to inflateInternal together with this
    // layout id.
    return ViewDataBinding.<FragmentActiveParkingControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_active_parking_control_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root view to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveParkingControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_active_parking_control_layout_v2, null, false, component);
  }

  public static FragmentActiveParkingControlLayoutV2Binding bind(@NonNull View view) {
    // Binds to a view hierarchy that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveParkingControlLayoutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind call is cast to this type, which assumes the view was
    // inflated from fragment_active_parking_control_layout_v2.
    return (FragmentActiveParkingControlLayoutV2Binding)bind(component, view, R.layout.fragment_active_parking_control_layout_v2);
  }
}
