/*
 * Declares typed access to the GPS map notice layout, whose only view field is the RecyclerView
 * rvZoneOnMap. The inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.fragment_gps_map_notice. The overloads without a component pass DataBindingUtil's
 * default. The layout id picks the concrete class, which assigns the field once through the
 * protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_gps_map_notice. Zones near an uncertain GPS position.
 */
public abstract class FragmentGpsMapNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvZoneOnMap;

  /**
   * _localFieldCount is passed on to the base class unchanged; the concrete class passes 0.
   */
  protected FragmentGpsMapNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView rvZoneOnMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvZoneOnMap = rvZoneOnMap;
  }

  @NonNull
  public static FragmentGpsMapNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. If it is false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gps_map_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGpsMapNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGpsMapNoticeBinding>inflateInternal(inflater, R.layout.fragment_gps_map_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGpsMapNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gps_map_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGpsMapNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentGpsMapNoticeBinding>inflateInternal(inflater, R.layout.fragment_gps_map_notice, null, false, component);
  }

  public static FragmentGpsMapNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentGpsMapNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for this view. The result is
    // cast to this type.
    return (FragmentGpsMapNoticeBinding)bind(component, view, R.layout.fragment_gps_map_notice);
  }
}
