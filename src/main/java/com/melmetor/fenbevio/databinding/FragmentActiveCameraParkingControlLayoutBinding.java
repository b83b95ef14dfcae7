/*
 * Declares the views and the MapViewModel variable for the active camera parking control panel.
 * The views include a count-up timer, an ends-at image and text, an instructions button, a stop
 * button and supporting views. Instances come from the inflate overloads or bind, which all pass
 * R.layout.fragment_active_camera_parking_control_layout to the library. The overloads without a
 * component add DataBindingUtil's default component.
 * FragmentActiveCameraParkingControlLayoutBindingImpl implements setViewmodel by storing the
 * model, flagging the bindings that depend on it and requesting a rebind. getViewmodel returns the
 * last model stored.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CountupTimerView;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentActiveCameraParkingControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnEndsAt;

  @NonNull
  public final ConstraintLayout btnShowInstructions;

  @NonNull
  public final Button btnStopParking;

  @NonNull
  public final CountupTimerView countupTimerView;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView tvEndsAt;

  @NonNull
  public final TextView tvEndsAtTitle;

  @NonNull
  public final TextView tvParkingStartedText;

  /**
   * Written only through the subclass's setViewmodel and null until then. The subclass's click
   * handlers ignore clicks while it is null.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * Fields are assigned in parameter order, and the subclass fills these parameters from its array
   * of located views by index. Reordering the parameters therefore needs the same change in the
   * subclass call.
   */
  protected FragmentActiveCameraParkingControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Barrier barrier, ImageView btnEndsAt,
      ConstraintLayout btnShowInstructions, Button btnStopParking, CountupTimerView countupTimerView,
      View middle, TextView tvEndsAt, TextView tvEndsAtTitle, TextView tvParkingStartedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.barrier = barrier;
    this.btnEndsAt = btnEndsAt;
    this.btnShowInstructions = btnShowInstructions;
    this.btnStopParking = btnStopParking;
    this.countupTimerView = countupTimerView;
    this.middle = middle;
    this.tvEndsAt = tvEndsAt;
    this.tvEndsAtTitle = tvEndsAtTitle;
    this.tvParkingStartedText = tvParkingStartedText;
  }

  /**
   * Callers should set the model through this method rather than by assigning the field, because
   * the subclass implementation also marks the dependent views dirty.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  /**
   * Nullable because nothing is stored until setViewmodel runs.
   */
  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentActiveCameraParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveCameraParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the panel to root. With false, root only provides layout parameters.
    return ViewDataBinding.<FragmentActiveCameraParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_active_camera_parking_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveCameraParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActiveCameraParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentActiveCameraParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_active_camera_parking_control_layout, null, false, component);
  }

  public static FragmentActiveCameraParkingControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveCameraParkingControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only for a view inflated from the camera parking control layout.
    return (FragmentActiveCameraParkingControlLayoutBinding)bind(component, view, R.layout.fragment_active_camera_parking_control_layout);
  }
}
