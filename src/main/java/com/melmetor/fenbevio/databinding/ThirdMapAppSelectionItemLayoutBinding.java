/*
 * Exposes the divider, ivSpot image and tvOpenIn text of
 * R.layout.third_map_app_selection_item_layout as final fields, set by a subclass through the
 * protected constructor. The static inflate and bind overloads create or attach the binding
 * through ViewDataBinding. They fill in DataBindingUtil.getDefaultComponent() when the caller
 * gives no component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class ThirdMapAppSelectionItemLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so the subclass may pass any view class for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSpot;

  @NonNull
  public final TextView tvOpenIn;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the count of observable fields the
   * subclass tracks.
   */
  protected ThirdMapAppSelectionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivSpot, TextView tvOpenIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivSpot = ivSpot;
    this.tvOpenIn = tvOpenIn;
  }

  @NonNull
  public static ThirdMapAppSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is needed or if the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ThirdMapAppSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThirdMapAppSelectionItemLayoutBinding>inflateInternal(inflater, R.layout.third_map_app_selection_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThirdMapAppSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, which uses a null root and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} if no DataBindingComponent is needed or if
   * the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ThirdMapAppSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThirdMapAppSelectionItemLayoutBinding>inflateInternal(inflater, R.layout.third_map_app_selection_item_layout, null, false, component);
  }

  @NonNull
  public static ThirdMapAppSelectionItemLayoutBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} if DataBindingComponent is not needed or if the
   * DataBindingComponent is an instance of DataBindingComponent.
   */
  @Deprecated
  public static ThirdMapAppSelectionItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of third_map_app_selection_item_layout.
    return (ThirdMapAppSelectionItemLayoutBinding)bind(component, view, R.layout.third_map_app_selection_item_layout);
  }
}
