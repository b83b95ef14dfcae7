/*
 * Entry points for a footer layout that exposes no child views, only its root, which callers reach
 * through getRoot(). Inflate overloads forward to inflateInternal with
 * parking_history_no_more_layout, and bind overloads forward to ViewDataBinding.bind. The library
 * therefore builds the concrete subclass, and this abstract type is what callers keep. Overloads
 * lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.parking_history_no_more_layout. History footer with no more items; only the root is bound.
 */
public abstract class ParkingHistoryNoMoreLayoutBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout registers no view ids; a subclass passes only the
   * root and the observed-field count.
   */
  protected ParkingHistoryNoMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ParkingHistoryNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.parking_history_no_more_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ParkingHistoryNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root, yet the binding still refers to
    // the layout's own root, not to root.
    return ViewDataBinding.<ParkingHistoryNoMoreLayoutBinding>inflateInternal(inflater, R.layout.parking_history_no_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingHistoryNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.parking_history_no_more_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ParkingHistoryNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached root with no parent layout parameters.
    return ViewDataBinding.<ParkingHistoryNoMoreLayoutBinding>inflateInternal(inflater, R.layout.parking_history_no_more_layout, null, false, component);
  }

  public static ParkingHistoryNoMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ParkingHistoryNoMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id, for this view, to a subclass of this
    // type.
    return (ParkingHistoryNoMoreLayoutBinding)bind(component, view, R.layout.parking_history_no_more_layout);
  }
}
