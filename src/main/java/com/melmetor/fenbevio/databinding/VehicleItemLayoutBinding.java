/*
 * Holds the delete button, plate text and plain view from the vehicle item layout, and provides
 * static factories that return a filled binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the vehicle_item_layout id, and every bind overload ends in
 * ViewDataBinding.bind with that same id. The short forms only add DataBindingUtil's default
 * component. A concrete subclass finds the views and passes them through the protected
 * constructor, so the public fields are set once and never reassigned.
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

public abstract class VehicleItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibDeleteCar;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final View view;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount goes unchanged to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected VehicleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibDeleteCar, TextView tvCarPlate, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibDeleteCar = ibDeleteCar;
    this.tvCarPlate = tvCarPlate;
    this.view = view;
  }

  @NonNull
  public static VehicleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleItemLayoutBinding>inflateInternal(inflater, R.layout.vehicle_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned tree is detached, so the root's layout
    // attributes are not resolved against a parent.
    return ViewDataBinding.<VehicleItemLayoutBinding>inflateInternal(inflater, R.layout.vehicle_item_layout, null, false, component);
  }

  public static VehicleItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated vehicle_item_layout, because the lookup
    // is keyed by that layout id.
    return (VehicleItemLayoutBinding)bind(component, view, R.layout.vehicle_item_layout);
  }
}
