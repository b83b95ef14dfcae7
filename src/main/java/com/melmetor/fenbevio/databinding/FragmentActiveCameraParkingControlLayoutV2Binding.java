/*
 * Holds typed references to the views of the fragment_active_camera_parking_control_layout_v2
 * layout, plus one bindable MapViewModel slot. Callers get an instance from the static inflate or
 * bind factories, and every one of them passes the same layout id to ViewDataBinding. After that,
 * callers hand the binding a view model through setViewmodel. The concrete subclass implements
 * setViewmodel and decides how view state follows the model. Every view field is final and set
 * once in the constructor, so each reference stays fixed for the life of the binding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.melmetor.fenbevio.v2.ui.customviews.CountupTextTimerView;

public abstract class FragmentActiveCameraParkingControlLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final ConstraintLayout btnCarSelection;

  @NonNull
  public final ImageButton btnFollow;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final ConstraintLayout btnPaymentSelection;

  @NonNull
  public final ConstraintLayout btnShowInstructions;

  @NonNull
  public final Button btnStopParking;

  @NonNull
  public final ConstraintLayout btnTimeSelection;

  @NonNull
  public final ImageView chatNotification;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final CountupTextTimerView countupTimerView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivPaymentSelection;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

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
   * Views arrive in the same order as the field declarations. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve, and the implementation in this package
   * passes 3.
   */
  protected FragmentActiveCameraParkingControlLayoutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, ConstraintLayout btnCarSelection, ImageButton btnFollow,
      ImageButton btnNotification, ConstraintLayout btnPaymentSelection,
      ConstraintLayout btnShowInstructions, Button btnStopParking, ConstraintLayout btnTimeSelection,
      ImageView chatNotification, ConstraintLayout clMessage, CountupTextTimerView countupTimerView,
      ImageView ivArrowRight, ImageView ivPaymentSelection, CircleImageView ivZoneProviderLogo,
      TextView tvEndsAt, TextView tvNormalNotice, TextView tvParkingControlCar,
      TextView tvParkingControlPayment, TextView tvParkingStartedText, TextView tvServiceFee,
      TextView tvZoneService, TextView tvZoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnCarSelection = btnCarSelection;
    this.btnFollow = btnFollow;
    this.btnNotification = btnNotification;
    this.btnPaymentSelection = btnPaymentSelection;
    this.btnShowInstructions = btnShowInstructions;
    this.btnStopParking = btnStopParking;
    this.btnTimeSelection = btnTimeSelection;
    this.chatNotification = chatNotification;
    this.clMessage = clMessage;
    this.countupTimerView = countupTimerView;
    this.ivArrowRight = ivArrowRight;
    this.ivPaymentSelection = ivPaymentSelection;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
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
   * An implementation must store the model in mViewmodel and schedule a rebind; otherwise the
   * views keep showing the old model's state.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentActiveCameraParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent. If attachToRoot
    // is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveCameraParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding. The type argument fixes
    // the return type to this class.
    return ViewDataBinding.<FragmentActiveCameraParkingControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_active_camera_parking_control_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveCameraParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything and the caller must add
    // its root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveCameraParkingControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveCameraParkingControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_active_camera_parking_control_layout_v2, null, false, component);
  }

  public static FragmentActiveCameraParkingControlLayoutV2Binding bind(@NonNull View view) {
    // Reuses a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentActiveCameraParkingControlLayoutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout id.
    return (FragmentActiveCameraParkingControlLayoutV2Binding)bind(component, view, R.layout.fragment_active_camera_parking_control_layout_v2);
  }
}
