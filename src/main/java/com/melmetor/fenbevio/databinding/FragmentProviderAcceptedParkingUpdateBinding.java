/*
 * Holds the views of the fragment_provider_accepted_parking_update layout and provides the static
 * inflate and bind entry points for it. The layout has two progress bars, pbCancelBooking and
 * pbDeclineBooking, and paired old and new price text views. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload,
 * the only one that names the layout id. Inflation goes through ViewDataBinding.inflateInternal,
 * and binding to an existing view goes through ViewDataBinding.bind with the same id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentProviderAcceptedParkingUpdateBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnCancelCheckIn;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ImageView ivCircleCheck;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final ProgressBar pbDeclineBooking;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNewPriceTitle;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOldPriceTitle;

  /**
   * Ten views arrive in a fixed order. The two ProgressBars and the four TextViews are neighbours
   * of the same type, so swapping pbCancelBooking with pbDeclineBooking, or tvNewPrice with
   * tvOldPrice, compiles but crosses the wiring.
   */
  protected FragmentProviderAcceptedParkingUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnCancelCheckIn, Button btnCheckIn,
      ImageView ivCircleCheck, ProgressBar pbCancelBooking, ProgressBar pbDeclineBooking,
      TextView tvNewPrice, TextView tvNewPriceTitle, TextView tvOldPrice,
      TextView tvOldPriceTitle) {
    // _localFieldCount goes to the superclass as the number of observable fields the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.btnCheckIn = btnCheckIn;
    this.ivCircleCheck = ivCircleCheck;
    this.pbCancelBooking = pbCancelBooking;
    this.pbDeclineBooking = pbDeclineBooking;
    this.tvNewPrice = tvNewPrice;
    this.tvNewPriceTitle = tvNewPriceTitle;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPriceTitle = tvOldPriceTitle;
  }

  @NonNull
  public static FragmentProviderAcceptedParkingUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last stored, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedParkingUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProviderAcceptedParkingUpdateBinding>inflateInternal(inflater, R.layout.fragment_provider_accepted_parking_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderAcceptedParkingUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedParkingUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is unattached and has no parent layout params.
    return ViewDataBinding.<FragmentProviderAcceptedParkingUpdateBinding>inflateInternal(inflater, R.layout.fragment_provider_accepted_parking_update, null, false, component);
  }

  public static FragmentProviderAcceptedParkingUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  public static FragmentProviderAcceptedParkingUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view inflated from this layout and casts it to this type.
    return (FragmentProviderAcceptedParkingUpdateBinding)bind(component, view, R.layout.fragment_provider_accepted_parking_update);
  }
}
