/*
 * Holds the two buttons of the camera-parking intro screen as public final fields, with static
 * factories that inflate the layout or wrap an existing view of it. Every path passes this
 * layout's resource id to the data binding library, which creates the concrete subclass and fills
 * the fields through the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_auto_camera_parking_intro. Camera parking intro.
 */
public abstract class FragmentAutoCameraParkingIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  /**
   * A plain Button, unlike the image-based close button; the binding sets no click handler on
   * either.
   */
  @NonNull
  public final Button btnOk;

  /**
   * Takes the views in slot order 1 and 2; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentAutoCameraParkingIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnClose,
      Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOk = btnOk;
  }

  @NonNull
  public static FragmentAutoCameraParkingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auto_camera_parking_intro, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAutoCameraParkingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentAutoCameraParkingIntroBinding>inflateInternal(inflater, R.layout.fragment_auto_camera_parking_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoCameraParkingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_auto_camera_parking_intro, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAutoCameraParkingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoCameraParkingIntroBinding>inflateInternal(inflater, R.layout.fragment_auto_camera_parking_intro, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout rather than creating a new one.
   */
  public static FragmentAutoCameraParkingIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAutoCameraParkingIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that this layout id resolves to this binding type.
    return (FragmentAutoCameraParkingIntroBinding)bind(component, view, R.layout.fragment_auto_camera_parking_intro);
  }
}
