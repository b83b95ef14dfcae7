/*
 * Gives a typed binding for R.layout.activity_request_parking, either by inflating it or by
 * wrapping a view already inflated from it. Component-free overloads pass DataBindingUtil's
 * default component to the deprecated ones, which call into ViewDataBinding with the layout id.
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

public abstract class ActivityRequestParkingBinding extends ViewDataBinding {
  /**
   * Callable only from subclasses, which supply the root and the observed-field count.
   */
  protected ActivityRequestParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRequestParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the tree is never attached, even with attachToRoot true.
    return ViewDataBinding.<ActivityRequestParkingBinding>inflateInternal(inflater, R.layout.activity_request_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always returns a detached tree, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityRequestParkingBinding>inflateInternal(inflater, R.layout.activity_request_parking, null, false, component);
  }

  /**
   * Pass the root view of this layout, since the lookup uses its id.
   */
  public static ActivityRequestParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestParkingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRequestParkingBinding)bind(component, view, R.layout.activity_request_parking);
  }
}
