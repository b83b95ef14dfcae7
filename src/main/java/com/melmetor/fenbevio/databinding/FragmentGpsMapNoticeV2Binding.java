/*
 * Declares typed access to the GPS warning sheet layout: a confirm button, two text views and one
 * bindable MapViewModel variable. Callers get an instance from inflate or bind. Every overload
 * ends in inflateInternal or bind with R.layout.fragment_gps_map_notice_v2, and that id picks the
 * concrete class. The concrete class fills the three view fields through the protected
 * constructor. It must also supply setViewmodel, which is how the variable gets into mViewmodel.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

/**
 * Binding for R.layout.fragment_gps_map_notice_v2. GPS warning sheet.
 */
public abstract class FragmentGpsMapNoticeV2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmGps;

  @NonNull
  public final TextView gpsWarningDes;

  @NonNull
  public final TextView gpsWarningTitle;

  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * The view arguments must arrive in the same order as the parameters. The two TextViews share a
   * type, so swapping them would compile but mix up title and description.
   */
  protected FragmentGpsMapNoticeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnConfirmGps,
      TextView gpsWarningDes,
      TextView gpsWarningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmGps = btnConfirmGps;
    this.gpsWarningDes = gpsWarningDes;
    this.gpsWarningTitle = gpsWarningTitle;
  }

  /**
   * Subclasses provide this setter. The base class only holds the field and exposes it through
   * getViewmodel.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentGpsMapNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gps_map_notice_v2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGpsMapNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for R.layout.fragment_gps_map_notice_v2 and
    // casts it to this type.
    return ViewDataBinding.<FragmentGpsMapNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_gps_map_notice_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGpsMapNoticeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gps_map_notice_v2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGpsMapNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGpsMapNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_gps_map_notice_v2, null, false, component);
  }

  public static FragmentGpsMapNoticeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentGpsMapNoticeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for this view. The result is
    // cast to this type.
    return (FragmentGpsMapNoticeV2Binding)bind(component, view, R.layout.fragment_gps_map_notice_v2);
  }
}
