/*
 * Exposes nine views of the parking history v2 item layout as final fields and, unlike bindings
 * with variables, has no setter or getter to implement. Instances come from the static inflate and
 * bind methods, which all reach ViewDataBinding.inflateInternal or bind keyed by
 * R.layout.parking_history_item_v2_layout, using DataBindingUtil's default component when none is
 * passed.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.parking_history_item_v2_layout. One parking in the history.
 */
public abstract class ParkingHistoryItemV2LayoutBinding extends ViewDataBinding {
  /**
   * Typed only as View, as is bgLocked, so the layout may use any view class at these ids.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View bgLocked;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView regnum;

  /**
   * Receives views already found and cast by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ParkingHistoryItemV2LayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      View background,
      View bgLocked,
      TextView card,
      TextView commentTv,
      TextView dateFrom,
      TextView dateTo,
      TextView price,
      TextView provider,
      TextView regnum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bgLocked = bgLocked;
    this.card = card;
    this.commentTv = commentTv;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.price = price;
    this.provider = provider;
    this.regnum = regnum;
  }

  @NonNull
  public static ParkingHistoryItemV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.parking_history_item_v2_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ParkingHistoryItemV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding of the new root view.
    return ViewDataBinding.<ParkingHistoryItemV2LayoutBinding>inflateInternal(inflater, R.layout.parking_history_item_v2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingHistoryItemV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflation with a null parent and attachToRoot false, so the caller must attach
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.parking_history_item_v2_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ParkingHistoryItemV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ParkingHistoryItemV2LayoutBinding>inflateInternal(inflater, R.layout.parking_history_item_v2_layout, null, false, component);
  }

  public static ParkingHistoryItemV2LayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated root view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ParkingHistoryItemV2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (ParkingHistoryItemV2LayoutBinding)bind(component, view, R.layout.parking_history_item_v2_layout);
  }
}
