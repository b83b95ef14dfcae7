/*
 * Binds the delete image button, the divider view and the license plate text of car_item_layout.
 * Its inflate and bind factories default the component through
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal or the base
 * bind, using R.layout.car_item_layout.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class CarItemLayoutBinding extends ViewDataBinding {

  /**
   * Exposed so a caller can attach its own click listener; nothing in this class sets one.
   */
  @NonNull
  public final ImageButton btnDeleteCar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLicensePlate;

  /**
   * Protected so that only a subclass that has located the three views can create the binding;
   * they are stored in the order passed.
   */
  protected CarItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeleteCar, View divider, TextView tvLicensePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteCar = btnDeleteCar;
    this.divider = divider;
    this.tvLicensePlate = tvLicensePlate;
  }

  @NonNull
  public static CarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent with attachToRoot false gives the root correct layout parameters without
    // adding it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarItemLayoutBinding>inflateInternal(inflater, R.layout.car_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<CarItemLayoutBinding>inflateInternal(inflater, R.layout.car_item_layout, null, false, component);
  }

  public static CarItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for view, which lets this cast
    // succeed.
    return (CarItemLayoutBinding)bind(component, view, R.layout.car_item_layout);
  }
}
