/*
 * Gives typed access to the stop-parking layout: two buttons, a progress bar, and the MapViewModel
 * variable the layout's click handlers call into. Callers obtain an instance through inflate or
 * bind, which forward to ViewDataBinding with the layout id, and then call setViewmodel. The
 * concrete subclass stores the model, marks itself dirty and schedules a rebind. getViewmodel
 * returns whatever was last set, which is null until setViewmodel runs.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

/**
 * Binding for R.layout.fragment_stop_parking_control_layout. Stop-parking confirmation; confirm and cancel go to the view model.
 */
public abstract class FragmentStopParkingControlLayoutBinding extends ViewDataBinding {
  /**
   * The three views are set once in the constructor from the inflated layout and never reassigned.
   */
  @NonNull
  public final Button btnCancelStopParking;

  @NonNull
  public final Button btnConfirmStopParking;

  @NonNull
  public final ProgressBar pbStopParking;

  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentStopParkingControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnCancelStopParking,
      Button btnConfirmStopParking,
      ProgressBar pbStopParking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelStopParking = btnCancelStopParking;
    this.btnConfirmStopParking = btnConfirmStopParking;
    this.pbStopParking = pbStopParking;
  }

  /**
   * The subclass stores the model here and requests a rebind. A null model makes the buttons'
   * clicks do nothing there.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static FragmentStopParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_stop_parking_control_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStopParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type comes from the type argument, so the layout id passed here must be the one
    // this class was built for.
    return ViewDataBinding.<FragmentStopParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_stop_parking_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStopParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_stop_parking_control_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStopParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentStopParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_stop_parking_control_layout, null, false, component);
  }

  public static FragmentStopParkingControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentStopParkingControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the view coming from the
    // same layout id.
    return (FragmentStopParkingControlLayoutBinding)bind(component, view, R.layout.fragment_stop_parking_control_layout);
  }
}
