/*
 * Exposes the divider, month and totalCost views of the parking history header layout as public
 * final fields. Static factories inflate that layout or bind a view already inflated from it.
 * Calls without a component fetch the default binding component and forward to the deprecated
 * overloads, which pass R.layout.parking_history_item_header_layout to ViewDataBinding. Subclasses
 * fill the fields through the protected constructor.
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

public abstract class ParkingHistoryItemHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView totalCost;

  /**
   * Stores the three views in parameter order: divider, then month, then totalCost. The divider is
   * typed as plain View, so any view class fits it, while month and totalCost must be TextViews.
   */
  protected ParkingHistoryItemHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView month, TextView totalCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.month = month;
    this.totalCost = totalCost;
  }

  @NonNull
  public static ParkingHistoryItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParkingHistoryItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ParkingHistoryItemHeaderLayoutBinding>inflateInternal(inflater, R.layout.parking_history_item_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingHistoryItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParkingHistoryItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ParkingHistoryItemHeaderLayoutBinding>inflateInternal(inflater, R.layout.parking_history_item_header_layout, null, false, component);
  }

  public static ParkingHistoryItemHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParkingHistoryItemHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding of the header layout ID over view and casts it to this
    // type.
    return (ParkingHistoryItemHeaderLayoutBinding)bind(component, view, R.layout.parking_history_item_header_layout);
  }
}
