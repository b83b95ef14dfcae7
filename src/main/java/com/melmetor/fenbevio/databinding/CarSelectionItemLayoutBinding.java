/*
 * Binds five child views of car_selection_item_layout: a delete button, a more button, a car
 * image, a check image and the license plate text. Factories without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward, so inflation ends in
 * ViewDataBinding.inflateInternal and binding in the base bind, both keyed by
 * R.layout.car_selection_item_layout.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class CarSelectionItemLayoutBinding extends ViewDataBinding {

  /**
   * Exposed only; any click handling is attached by the caller.
   */
  @NonNull
  public final ImageButton btnDeletePayment;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvLicensePlate;

  /**
   * Two ImageButton and two ImageView parameters share types, so swapping either pair still
   * compiles but wires the wrong view to each field.
   */
  protected CarSelectionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDeletePayment, ImageButton btnMore, ImageView ivCar,
      ImageView ivCheck, TextView tvLicensePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeletePayment = btnDeletePayment;
    this.btnMore = btnMore;
    this.ivCar = ivCar;
    this.ivCheck = ivCheck;
    this.tvLicensePlate = tvLicensePlate;
  }

  @NonNull
  public static CarSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use with a parent and attachToRoot false to get layout parameters without attaching the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as part of inflation.
    return ViewDataBinding.<CarSelectionItemLayoutBinding>inflateInternal(inflater, R.layout.car_selection_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CarSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<CarSelectionItemLayoutBinding>inflateInternal(inflater, R.layout.car_selection_item_layout, null, false, component);
  }

  public static CarSelectionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarSelectionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class building a binding for the layout id passed here.
    return (CarSelectionItemLayoutBinding)bind(component, view, R.layout.car_selection_item_layout);
  }
}
