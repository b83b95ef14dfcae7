/*
 * Provides the typed entry points for R.layout.activity_auto_camera_parking: four inflate
 * overloads that reach ViewDataBinding.inflateInternal and two bind overloads that reach
 * ViewDataBinding.bind. The short forms only add DataBindingUtil.getDefaultComponent(), so a
 * change to how this layout is inflated or bound belongs in the deprecated forms that take a
 * component.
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
 * Binding for R.layout.activity_auto_camera_parking. Hosts the camera-parking graph, which the activity sets with its start destination.
 */
public abstract class ActivityAutoCameraParkingBinding extends ViewDataBinding {
  /**
   * _localFieldCount passes straight to ViewDataBinding; this type keeps no fields of its own.
   */
  protected ActivityAutoCameraParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the new view is added to root; when it is false, root's layout
   * params are still used.
   */
  @NonNull
  public static ActivityAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_auto_camera_parking, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoCameraParkingBinding>inflateInternal(inflater, R.layout.activity_auto_camera_parking, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent and does not attach it anywhere.
   */
  @NonNull
  public static ActivityAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_auto_camera_parking, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoCameraParkingBinding>inflateInternal(inflater, R.layout.activity_auto_camera_parking, null, false, component);
  }

  /**
   * Delegates with the default component, which may be null.
   */
  public static ActivityAutoCameraParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAutoCameraParkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_auto_camera_parking layout.
    return (ActivityAutoCameraParkingBinding)bind(component, view, R.layout.activity_auto_camera_parking);
  }
}
