/*
 * Declares typed references to the views of fragment_start_parking_control_layout and static ways
 * to get a binding for that layout. A subclass supplies every view through the protected
 * constructor, and each is stored once in a final field. inflate builds a new view tree from the
 * layout through ViewDataBinding.inflateInternal. bind wraps a view that already exists. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Every field is final and set only in the constructor, so it points at the same view for the
 * whole life of the binding.
 */
public abstract class FragmentStartParkingControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnCarSelection;

  @NonNull
  public final Button btnConfirmParking;

  @NonNull
  public final ConstraintLayout btnPaymentSelection;

  @NonNull
  public final ConstraintLayout btnTimeSelection;

  @NonNull
  public final ImageView ivNewTag;

  @NonNull
  public final ConstraintLayout parkingControlPanelLayout;

  @NonNull
  public final ProgressBar pbStartParking;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvNormalNotice;

  @NonNull
  public final TextView tvParkingControlCar;

  @NonNull
  public final TextView tvParkingControlCarTitle;

  @NonNull
  public final TextView tvParkingControlPayment;

  @NonNull
  public final TextView tvParkingControlTime;

  @NonNull
  public final TextView tvPaymentControlTitle;

  @NonNull
  public final TextView tvTimeControlTitle;

  protected FragmentStartParkingControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnCarSelection, Button btnConfirmParking,
      ConstraintLayout btnPaymentSelection, ConstraintLayout btnTimeSelection,
      ImageView ivNewTag, ConstraintLayout parkingControlPanelLayout,
      ProgressBar pbStartParking, View shadow, TextView tvNormalNotice, TextView tvParkingControlCar,
      TextView tvParkingControlCarTitle, TextView tvParkingControlPayment,
      TextView tvParkingControlTime, TextView tvPaymentControlTitle, TextView tvTimeControlTitle) {
    // _localFieldCount sets how many observable slots the base class keeps;
    // FragmentStartParkingControlLayoutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCarSelection = btnCarSelection;
    this.btnConfirmParking = btnConfirmParking;
    this.btnPaymentSelection = btnPaymentSelection;
    this.btnTimeSelection = btnTimeSelection;
    this.ivNewTag = ivNewTag;
    this.parkingControlPanelLayout = parkingControlPanelLayout;
    this.pbStartParking = pbStartParking;
    this.shadow = shadow;
    this.tvNormalNotice = tvNormalNotice;
    this.tvParkingControlCar = tvParkingControlCar;
    this.tvParkingControlCarTitle = tvParkingControlCarTitle;
    this.tvParkingControlPayment = tvParkingControlPayment;
    this.tvParkingControlTime = tvParkingControlTime;
    this.tvPaymentControlTitle = tvPaymentControlTitle;
    this.tvTimeControlTitle = tvTimeControlTitle;
  }

  @NonNull
  public static FragmentStartParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds; the result is cast to
    // this type.
    return ViewDataBinding.<FragmentStartParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_start_parking_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, layout parameters on the layout's root element are not
    // applied until a caller adds the view to a container.
    return ViewDataBinding.<FragmentStartParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_start_parking_control_layout, null, false, component);
  }

  public static FragmentStartParkingControlLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartParkingControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_start_parking_control_layout.
    return (FragmentStartParkingControlLayoutBinding)bind(component, view, R.layout.fragment_start_parking_control_layout);
  }
}
