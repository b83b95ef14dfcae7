/*
 * Gives typed, final references to the views of the fragment_active_valet_parking_control_layout
 * layout, so callers skip findViewById. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. When the
 * caller passes no component, DataBindingUtil.getDefaultComponent() is used. The layout id
 * resolves to a concrete subclass, which locates the views and hands them once to the protected
 * constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CountupTimerView;

public abstract class FragmentActiveValetParkingControlLayoutBinding extends ViewDataBinding {
  /**
   * This is a CardView rather than a Button, so a click listener for this action goes on the card.
   */
  @NonNull
  public final CardView btnExtendParkingTime;

  @NonNull
  public final Button btnStopParking;

  @NonNull
  public final CountupTimerView countupTimerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvActiveParkingTitle;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPickUpTimeTitle;

  /**
   * Stores each view in parameter order, so a subclass must pass them in exactly this sequence;
   * swapping two arguments of one type, such as tvPickUpTime and tvPickUpTimeTitle, still compiles
   * but wires each field to the other view.
   */
  protected FragmentActiveValetParkingControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnExtendParkingTime, Button btnStopParking,
      CountupTimerView countupTimerView, View divider, TextView tvActiveParkingTitle,
      TextView tvPickUpTime, TextView tvPickUpTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExtendParkingTime = btnExtendParkingTime;
    this.btnStopParking = btnStopParking;
    this.countupTimerView = countupTimerView;
    this.divider = divider;
    this.tvActiveParkingTitle = tvActiveParkingTitle;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPickUpTimeTitle = tvPickUpTimeTitle;
  }

  /**
   * Inflates with the default component; root supplies layout params, and when attachToRoot is
   * true the inflated view is also added to root.
   */
  @NonNull
  public static FragmentActiveValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_active_valet_parking_control_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentActiveValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal passes this layout id to DataBindingUtil, which builds the binding
    // registered for it.
    return ViewDataBinding.<FragmentActiveValetParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_active_valet_parking_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_active_valet_parking_control_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentActiveValetParkingControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveValetParkingControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_active_valet_parking_control_layout, null, false, component);
  }

  public static FragmentActiveValetParkingControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentActiveValetParkingControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class created for view, which must be the root of this
    // layout; the cast narrows the ViewDataBinding result.
    return (FragmentActiveValetParkingControlLayoutBinding)bind(component, view, R.layout.fragment_active_valet_parking_control_layout);
  }
}
