/*
 * Holds typed references to eleven views of the fragment_active_parking_control_layout layout,
 * plus one bindable MapViewModel slot. Every static inflate and bind factory passes that same
 * layout id to ViewDataBinding. The concrete subclass implements setViewmodel and decides how the
 * views follow the model. Every view field is final and set once in the constructor.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CountdownTimerView;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentActiveParkingControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  /**
   * A ConstraintLayout Barrier is positioned from the views it references and is not a visible
   * widget.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnEndsAt;

  @NonNull
  public final ConstraintLayout btnShowInstructions;

  @NonNull
  public final Button btnStopParking;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final View middle;

  @NonNull
  public final ProgressBar pbStopParking;

  @NonNull
  public final TextView tvEndsAt;

  @NonNull
  public final TextView tvEndsAtTitle;

  @NonNull
  public final TextView tvParkingStartedText;

  /**
   * Stays null until setViewmodel runs, so getViewmodel can return null. The subclass writes it
   * directly.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * Views arrive in field order, and _localFieldCount sets how many observable slots
   * ViewDataBinding reserves.
   */
  protected FragmentActiveParkingControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Barrier barrier, ImageView btnEndsAt,
      ConstraintLayout btnShowInstructions, Button btnStopParking, CountdownTimerView countdownTimerView,
      View middle, ProgressBar pbStopParking, TextView tvEndsAt, TextView tvEndsAtTitle,
      TextView tvParkingStartedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.barrier = barrier;
    this.btnEndsAt = btnEndsAt;
    this.btnShowInstructions = btnShowInstructions;
    this.btnStopParking = btnStopParking;
    this.countdownTimerView = countdownTimerView;
    this.middle = middle;
    this.pbStopParking = pbStopParking;
    this.tvEndsAt = tvEndsAt;
    this.tvEndsAtTitle = tvEndsAtTitle;
    this.tvParkingStartedText = tvParkingStartedText;
  }

  /**
   * An implementation must store mViewmodel and schedule a rebind for the views to reflect the new
   * model.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentActiveParkingControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. If attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding, and the type argument
    // fixes the return type.
    return ViewDataBinding.<FragmentActiveParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_active_parking_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_active_parking_control_layout, null, false, component);
  }

  public static FragmentActiveParkingControlLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentActiveParkingControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (FragmentActiveParkingControlLayoutBinding)bind(component, view, R.layout.fragment_active_parking_control_layout);
  }
}
