/*
 * Declares typed references to the views of fragment_start_pending_valet_parking_control_layout
 * and static ways to get a binding for it. A subclass passes every view through the protected
 * constructor, and each is stored once in a final field. inflate creates a fresh view tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads that take one
 * explicitly.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * confirmStartParkingButtonLayout and the three middle fields are typed as plain View, so only
 * View methods are available on them without a cast.
 */
public abstract class FragmentStartPendingValetParkingControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnCarSelection;

  @NonNull
  public final Button btnConfirmParking;

  @NonNull
  public final ConstraintLayout btnPaymentSelection;

  @NonNull
  public final ConstraintLayout btnTimeSelection;

  @NonNull
  public final View confirmStartParkingButtonLayout;

  @NonNull
  public final View middle1;

  @NonNull
  public final View middle2;

  @NonNull
  public final View middle3;

  @NonNull
  public final ConstraintLayout parkingControlPanelLayout;

  @NonNull
  public final ProgressBar pbConfirmParking;

  @NonNull
  public final TextView tvParkingControlCar;

  @NonNull
  public final TextView tvParkingControlCarTitle;

  @NonNull
  public final TextView tvParkingControlPayment;

  @NonNull
  public final TextView tvParkingControlTime;

  @NonNull
  public final TextView tvParkingDiscount;

  @NonNull
  public final TextView tvPaymentControlTitle;

  @NonNull
  public final TextView tvTimeControlTitle;

  protected FragmentStartPendingValetParkingControlLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout btnCarSelection,
      Button btnConfirmParking, ConstraintLayout btnPaymentSelection,
      ConstraintLayout btnTimeSelection, View confirmStartParkingButtonLayout, View middle1,
      View middle2, View middle3, ConstraintLayout parkingControlPanelLayout,
      ProgressBar pbConfirmParking, TextView tvParkingControlCar, TextView tvParkingControlCarTitle,
      TextView tvParkingControlPayment, TextView tvParkingControlTime,
      TextView tvParkingDiscount, TextView tvPaymentControlTitle, TextView tvTimeControlTitle) {
    // _localFieldCount tells the base class how many observable slots to keep for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCarSelection = btnCarSelection;
    this.btnConfirmParking = btnConfirmParking;
    this.btnPaymentSelection = btnPaymentSelection;
    this.btnTimeSelection = btnTimeSelection;
    this.confirmStartParkingButtonLayout = confirmStartParkingButtonLayout;
    this.middle1 = middle1;
    this.middle2 = middle2;
    this.middle3 = middle3;
    this.parkingControlPanelLayout = parkingControlPanelLayout;
    this.pbConfirmParking = pbConfirmParking;
    this.tvParkingControlCar = tvParkingControlCar;
    this.tvParkingControlCarTitle = tvParkingControlCarTitle;
    this.tvParkingControlPayment = tvParkingControlPayment;
    this.tvParkingControlTime = tvParkingControlTime;
    this.tvParkingDiscount = tvParkingDiscount;
    this.tvPaymentControlTitle = tvPaymentControlTitle;
    this.tvTimeControlTitle = tvTimeControlTitle;
  }

  @NonNull
  public static FragmentStartPendingValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartPendingValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds; the result is cast to
    // this type.
    return ViewDataBinding.<FragmentStartPendingValetParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_start_pending_valet_parking_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartPendingValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartPendingValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters on the layout's root element are not applied until a
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentStartPendingValetParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_start_pending_valet_parking_control_layout, null, false, component);
  }

  public static FragmentStartPendingValetParkingControlLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartPendingValetParkingControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from
    // fragment_start_pending_valet_parking_control_layout.
    return (FragmentStartPendingValetParkingControlLayoutBinding)bind(component, view, R.layout.fragment_start_pending_valet_parking_control_layout);
  }
}
