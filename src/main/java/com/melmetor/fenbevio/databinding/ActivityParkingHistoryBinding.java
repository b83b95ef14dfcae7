/*
 * Gives typed ways to inflate the parking history layout or to bind a view that already shows it,
 * routed through ViewDataBinding's helpers with R.layout.activity_parking_history. Short overloads
 * supply DataBindingUtil's default component and call their deprecated partners, which reach
 * inflateInternal or bind, so every path yields the same binding class. No child views are
 * exposed, so callers work from getRoot().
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
 * Binding for R.layout.activity_parking_history. Hosts the parking-history graph; the root is the only bound view.
 */
public abstract class ActivityParkingHistoryBinding extends ViewDataBinding {
  /**
   * The implementation calls this with a field count of 0, and the count only sizes the base
   * class's observer slots.
   */
  protected ActivityParkingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument version with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_parking_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view stays detached.
    return ViewDataBinding.<ActivityParkingHistoryBinding>inflateInternal(inflater, R.layout.activity_parking_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_parking_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is detached and the caller chooses where it goes.
    return ViewDataBinding.<ActivityParkingHistoryBinding>inflateInternal(inflater, R.layout.activity_parking_history, null, false, component);
  }

  public static ActivityParkingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityParkingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_parking_history, whose id
    // selects this binding class.
    return (ActivityParkingHistoryBinding)bind(component, view, R.layout.activity_parking_history);
  }
}
