/*
 * Typed binding for R.layout.activity_vehicles_menu that exposes the ConstraintLayout
 * layoutVehicles as a final field. Inflate and bind overloads without a component fill in
 * DataBindingUtil's default and forward to deprecated overloads, which hand the layout id to
 * ViewDataBinding. A subclass constructor receives the resolved view and stores it.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class ActivityVehiclesMenuBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it always refers to the same view.
   */
  @NonNull
  public final ConstraintLayout layoutVehicles;

  protected ActivityVehiclesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutVehicles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVehicles = layoutVehicles;
  }

  @NonNull
  public static ActivityVehiclesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehiclesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then nothing is attached even if attachToRoot is true.
    return ViewDataBinding.<ActivityVehiclesMenuBinding>inflateInternal(inflater, R.layout.activity_vehicles_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehiclesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehiclesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityVehiclesMenuBinding>inflateInternal(inflater, R.layout.activity_vehicles_menu, null, false, component);
  }

  public static ActivityVehiclesMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehiclesMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the cast assumes a matching binding.
    return (ActivityVehiclesMenuBinding)bind(component, view, R.layout.activity_vehicles_menu);
  }
}
