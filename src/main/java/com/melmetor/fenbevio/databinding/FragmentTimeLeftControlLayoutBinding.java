/*
 * Holds typed references to the time-left control layout's views plus one bindable MapViewModel.
 * The views are a background, a confirm button, a DateTimeLeftPicker, a divider, a progress bar
 * and a text. Static factories inflate the layout or attach to a view already inflated from it,
 * and the shorter overloads forward DataBindingUtil's default component to the deprecated ones.
 * Setting the view model is abstract, so a concrete subclass stores it in mViewmodel and decides
 * how the views respond. getViewmodel only reads that field back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.DateTimeLeftPicker;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentTimeLeftControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Button btnConfirmEndTime;

  /**
   * Declared as DateTimeLeftPicker, not the DateTimePicker used by the time-control bindings, so
   * code shared with those bindings cannot treat this field as the same type.
   */
  @NonNull
  public final DateTimeLeftPicker dateTimePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar pbConfirmEndTime;

  @NonNull
  public final TextView tvTimeControl;

  /**
   * Null until the subclass's setViewmodel writes it.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * The six views come already resolved from the inflated tree and are stored after the base class
   * records the root and field count.
   */
  protected FragmentTimeLeftControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, Button btnConfirmEndTime,
      DateTimeLeftPicker dateTimePicker, View divider, ProgressBar pbConfirmEndTime,
      TextView tvTimeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnConfirmEndTime = btnConfirmEndTime;
    this.dateTimePicker = dateTimePicker;
    this.divider = divider;
    this.pbConfirmEndTime = pbConfirmEndTime;
    this.tvTimeControl = tvTimeControl;
  }

  /**
   * Accepts null, for example to detach the layout from its model.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns the last value given to setViewmodel, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentTimeLeftControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root view to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeLeftControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTimeLeftControlLayoutBinding)ViewDataBinding.<FragmentTimeLeftControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_time_left_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeLeftControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeLeftControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so no parent layout parameters until the view is added.
    return (FragmentTimeLeftControlLayoutBinding)ViewDataBinding.<FragmentTimeLeftControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_time_left_control_layout, null, false, component);
  }

  public static FragmentTimeLeftControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeLeftControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's concrete binding class.
    return (FragmentTimeLeftControlLayoutBinding)bind(component, view, R.layout.fragment_time_left_control_layout);
  }
}
