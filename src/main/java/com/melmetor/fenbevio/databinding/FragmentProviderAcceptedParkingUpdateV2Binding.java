/*
 * Holds the views of the fragment_provider_accepted_parking_update_v2 layout and provides the
 * static inflate and bind entry points for it. It matches the parking-update binding's fields,
 * except that tvTitle takes the place of ivCircleCheck. It keeps both progress bars and the old
 * and new price pairs. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that passes
 * R.layout.fragment_provider_accepted_parking_update_v2 to inflateInternal or bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentProviderAcceptedParkingUpdateV2Binding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnCancelCheckIn;

  @NonNull
  public final Button btnCheckIn;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * The order is fixed: background2, two Buttons, two ProgressBars, then five TextViews ending
   * with tvTitle. Same-typed neighbours such as tvOldPrice and tvNewPrice can be swapped without a
   * compile error, which would show prices in the wrong views.
   */
  protected FragmentProviderAcceptedParkingUpdateV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnCancelCheckIn, Button btnCheckIn,
      ProgressBar pbCancelBooking, ProgressBar pbDeclineBooking, TextView tvNewPrice,
      TextView tvNewPriceTitle, TextView tvOldPrice, TextView tvOldPriceTitle, TextView tvTitle) {
    // _localFieldCount is handed to the superclass as the count of observable fields the subclass
    // will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.btnCheckIn = btnCheckIn;
    this.pbCancelBooking = pbCancelBooking;
    this.pbDeclineBooking = pbDeclineBooking;
    this.tvNewPrice = tvNewPrice;
    this.tvNewPriceTitle = tvNewPriceTitle;
    this.tvOldPrice = tvOldPrice;
    this.tvOldPriceTitle = tvOldPriceTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentProviderAcceptedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, possibly null, and lets the four-argument overload inflate
    // the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProviderAcceptedParkingUpdateV2Binding>inflateInternal(inflater, R.layout.fragment_provider_accepted_parking_update_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderAcceptedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedParkingUpdateV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentProviderAcceptedParkingUpdateV2Binding>inflateInternal(inflater, R.layout.fragment_provider_accepted_parking_update_v2, null, false, component);
  }

  public static FragmentProviderAcceptedParkingUpdateV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  public static FragmentProviderAcceptedParkingUpdateV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_provider_accepted_parking_update_v2.
    return (FragmentProviderAcceptedParkingUpdateV2Binding)bind(component, view, R.layout.fragment_provider_accepted_parking_update_v2);
  }
}
