/*
 * Typed holder for the fragment_service_price_breakdown layout: eleven final view fields covering
 * the title, back button, the parking, service and total values with their labels, and further
 * views, plus one MapViewModel variable. The inflate and bind factories hand the layout id to
 * ViewDataBinding, which builds the concrete binding and returns it as this type. The short forms
 * use DataBindingUtil's default component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentServicePriceBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ConstraintLayout pbPriceBreakdown;

  @NonNull
  public final TextView tvParkingFee;

  @NonNull
  public final TextView tvParkingFeeTitle;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceFeeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final View view3;

  /**
   * Holds the model last passed to setViewmodel and is null before that, which getViewmodel
   * returns as is.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentServicePriceBreakdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnBack, ConstraintLayout pbPriceBreakdown,
      TextView tvParkingFee, TextView tvParkingFeeTitle, TextView tvServiceFee,
      TextView tvServiceFeeTitle, TextView tvTitle, TextView tvTotal, TextView tvTotalTitle,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnBack = btnBack;
    this.pbPriceBreakdown = pbPriceBreakdown;
    this.tvParkingFee = tvParkingFee;
    this.tvParkingFeeTitle = tvParkingFeeTitle;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeTitle = tvServiceFeeTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.view3 = view3;
  }

  /**
   * Lets callers bind the model through this type, and null is accepted.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentServicePriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root. With false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicePriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library creates.
    return ViewDataBinding.<FragmentServicePriceBreakdownBinding>inflateInternal(inflater, R.layout.fragment_service_price_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServicePriceBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicePriceBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServicePriceBreakdownBinding>inflateInternal(inflater, R.layout.fragment_service_price_breakdown, null, false, component);
  }

  public static FragmentServicePriceBreakdownBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_service_price_breakdown tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServicePriceBreakdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast returns the library's binding as this type.
    return (FragmentServicePriceBreakdownBinding)bind(component, view, R.layout.fragment_service_price_breakdown);
  }
}
