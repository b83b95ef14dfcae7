/*
 * Exposes the views of the camera-parking screen as public final fields and offers static
 * factories that inflate the layout or attach to an existing view of it. Each factory passes this
 * layout's resource id to the data binding library, which constructs the concrete subclass and
 * hands each view to the protected constructor. The fields are set once and remain fixed.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_auto_camera_parking. License plates with their camera-parking switches.
 */
public abstract class FragmentAutoCameraParkingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  /**
   * The binding attaches no adapter to this list; the caller must supply one before any rows can
   * appear.
   */
  @NonNull
  public final RecyclerView rvLicensePlate;

  /**
   * This title TextView is not set by any binding expression.
   */
  @NonNull
  public final TextView tvAutoCameraParking;

  /**
   * The parameters come in slot order 1 to 4; _localFieldCount goes straight to the superclass.
   */
  protected FragmentAutoCameraParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      RecyclerView rvLicensePlate,
      TextView tvAutoCameraParking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.rvLicensePlate = rvLicensePlate;
    this.tvAutoCameraParking = tvAutoCameraParking;
  }

  @NonNull
  public static FragmentAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auto_camera_parking, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the inflated view is
    // returned detached.
    return ViewDataBinding.<FragmentAutoCameraParkingBinding>inflateInternal(inflater, R.layout.fragment_auto_camera_parking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root view to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auto_camera_parking, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAutoCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoCameraParkingBinding>inflateInternal(inflater, R.layout.fragment_auto_camera_parking, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragmentAutoCameraParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAutoCameraParkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library producing this binding type for this layout id.
    return (FragmentAutoCameraParkingBinding)bind(component, view, R.layout.fragment_auto_camera_parking);
  }
}
