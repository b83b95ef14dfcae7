/*
 * Holds typed references to the time-control layout's views, a background, a confirm button, a
 * DateTimePicker, a progress bar and a text, plus one bindable MapViewModel variable. Static
 * factories inflate the layout or attach to an already inflated view, the shorter overloads
 * forwarding DataBindingUtil's default component. Setting the view model is abstract: a concrete
 * subclass stores it in mViewmodel and decides how the views react, while getViewmodel only reads
 * that field back.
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
import com.melmetor.fenbevio.ui.customviews.DateTimePicker;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentTimeControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Button btnConfirmEndTime;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final ProgressBar pbConfirmEndTime;

  @NonNull
  public final TextView tvTimeControl;

  /**
   * Starts null and is written only by the subclass's setViewmodel; observers see changes through
   * the Bindable mechanism.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentTimeControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, Button btnConfirmEndTime,
      DateTimePicker dateTimePicker, ProgressBar pbConfirmEndTime, TextView tvTimeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnConfirmEndTime = btnConfirmEndTime;
    this.dateTimePicker = dateTimePicker;
    this.pbConfirmEndTime = pbConfirmEndTime;
    this.tvTimeControl = tvTimeControl;
  }

  /**
   * Accepts null, for example to detach the layout from its model.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static FragmentTimeControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root view to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTimeControlLayoutBinding)ViewDataBinding.<FragmentTimeControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_time_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so no parent layout parameters until the view is added.
    return (FragmentTimeControlLayoutBinding)ViewDataBinding.<FragmentTimeControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_time_control_layout, null, false, component);
  }

  public static FragmentTimeControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's concrete binding class.
    return (FragmentTimeControlLayoutBinding)bind(component, view, R.layout.fragment_time_control_layout);
  }
}
