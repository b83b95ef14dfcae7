package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Base binding for one promocode zone row, holding its name and subtitle text views.
 */
public abstract class PromocodeZoneItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPromoCodeZoneName;

  @NonNull
  public final TextView tvPromoCodeZoneSubtitle;

  /**
   * Views are passed in already resolved, and the fields are never reassigned after construction.
   */
  protected PromocodeZoneItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPromoCodeZoneName, TextView tvPromoCodeZoneSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPromoCodeZoneName = tvPromoCodeZoneName;
    this.tvPromoCodeZoneSubtitle = tvPromoCodeZoneSubtitle;
  }

  /**
   * Uses the default component so the deprecated overload below is not needed.
   */
  @NonNull
  public static PromocodeZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is needed or if the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PromocodeZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding returns.
    return ViewDataBinding.<PromocodeZoneItemLayoutBinding>inflateInternal(inflater, R.layout.promocode_zone_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PromocodeZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} if no DataBindingComponent is needed or if
   * the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PromocodeZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller must attach it, as item adapters do.
    return ViewDataBinding.<PromocodeZoneItemLayoutBinding>inflateInternal(inflater, R.layout.promocode_zone_item_layout, null, false, component);
  }

  @NonNull
  public static PromocodeZoneItemLayoutBinding bind(@NonNull View view) {
    // The view must come from promocode_zone_item_layout, or the cast after lookup fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} if DataBindingComponent is not needed or if the
   * DataBindingComponent is an instance of DataBindingComponent.
   */
  @Deprecated
  public static PromocodeZoneItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding implementation wraps the existing view.
    return (PromocodeZoneItemLayoutBinding)bind(component, view, R.layout.promocode_zone_item_layout);
  }
}
