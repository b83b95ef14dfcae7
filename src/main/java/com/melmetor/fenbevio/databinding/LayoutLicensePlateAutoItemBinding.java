/*
 * Binds the license plate row layout: a car image, an auto-camera-parking switch, a license plate
 * text and one bindable variable, a LicensePlateItem kept in mItem. Callers pass an item through
 * setItem, whose implementation the subclass supplies, and getItem returns whatever was last
 * stored. The static inflate and bind overloads create a binding for
 * R.layout.layout_license_plate_auto_item or attach one to views that already exist. The overloads
 * without a component forward with DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.LicensePlateItem;

public abstract class LayoutLicensePlateAutoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final SwitchCompat swAutoCameraParking;

  @NonNull
  public final TextView tvLicensePlate;

  @Bindable
  protected LicensePlateItem mItem;

  /**
   * The views are positional and all have different types, but the subclass still has to follow
   * this order, because its bindings array lists the views in a different order.
   */
  protected LayoutLicensePlateAutoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCar, SwitchCompat swAutoCameraParking,
      TextView tvLicensePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.swAutoCameraParking = swAutoCameraParking;
    this.tvLicensePlate = tvLicensePlate;
  }

  /**
   * The implementation in this package stores the value in mItem, sets its dirty bit and requests
   * a rebind; the views change only when that rebind runs.
   */
  public abstract void setItem(@Nullable LicensePlateItem item);

  @Nullable
  public LicensePlateItem getItem() {
    // Returns null until setItem has been called, and again after setItem(null).
    return mItem;
  }

  @NonNull
  public static LayoutLicensePlateAutoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, giving the same result as the four-argument overload
    // called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_license_plate_auto_item, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLicensePlateAutoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the license plate row and attaches it to root only when attachToRoot is true, then
    // returns its binding typed by the explicit type argument.
    return ViewDataBinding.<LayoutLicensePlateAutoItemBinding>inflateInternal(inflater, R.layout.layout_license_plate_auto_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLicensePlateAutoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_license_plate_auto_item, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLicensePlateAutoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutLicensePlateAutoItemBinding>inflateInternal(inflater, R.layout.layout_license_plate_auto_item, null, false, component);
  }

  @NonNull
  public static LayoutLicensePlateAutoItemBinding bind(@NonNull View view) {
    // Binds to views that already exist, so the same row can be rebound to a new item through
    // setItem without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLicensePlateAutoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding created for this layout id.
    return (LayoutLicensePlateAutoItemBinding)bind(component, view, R.layout.layout_license_plate_auto_item);
  }
}
