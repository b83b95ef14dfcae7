/*
 * Offers typed ways to inflate the location service layout or to wrap a view that already shows
 * it, all through ViewDataBinding's helpers keyed by R.layout.activity_location_service. Each
 * short overload supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin, so every entry point ends in inflateInternal or bind with the same layout id.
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
 * Binding for R.layout.activity_location_service. Location service notice screen; only the root is bound.
 */
public abstract class ActivityLocationServiceBinding extends ViewDataBinding {
  /**
   * Only the implementation class calls this; it forwards the root and a field count of 0, since
   * the layout observes no data.
   */
  protected ActivityLocationServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_location_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the returned binding's root is already a child of root; otherwise
    // the caller must add it.
    return ViewDataBinding.<ActivityLocationServiceBinding>inflateInternal(inflater, R.layout.activity_location_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_location_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is created detached and keeps no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityLocationServiceBinding>inflateInternal(inflater, R.layout.activity_location_service, null, false, component);
  }

  public static ActivityLocationServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLocationServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for the view, and that is why
    // the cast to this type is expected to succeed.
    return (ActivityLocationServiceBinding)bind(component, view, R.layout.activity_location_service);
  }
}
