/*
 * Gives typed access to the route button, provider logo, subtitle and title of the driving zone
 * card layout, and offers the ways to create that binding. Every inflate overload ends in
 * inflateInternal with zone_card_swipe_driving_item_layout. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The concrete binding for that layout finds the
 * views and hands them to the protected constructor.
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

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class ZoneCardSwipeDrivingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnShowRouteToZone;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final TextView tvZoneSwipeSubtitle;

  @NonNull
  public final TextView tvZoneSwipeTitle;

  /**
   * Called by the concrete binding with views it has already resolved. The superclass receives the
   * component, the root and the number of observed fields, and the four views are stored as given.
   */
  protected ZoneCardSwipeDrivingItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnShowRouteToZone, CircleImageView ivZoneProviderLogo,
      TextView tvZoneSwipeSubtitle, TextView tvZoneSwipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowRouteToZone = btnShowRouteToZone;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeSubtitle = tvZoneSwipeSubtitle;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardSwipeDrivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's app-wide default component. With attachToRoot true, the inflated
    // root is added to root. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeDrivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because the component is typed as Object; the non-deprecated forms above
    // reach this one with the default component.
    return ViewDataBinding.<ZoneCardSwipeDrivingItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_driving_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipeDrivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeDrivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and has no layout params from a
    // container until a caller adds it to one.
    return ViewDataBinding.<ZoneCardSwipeDrivingItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_driving_item_layout, null, false, component);
  }

  public static ZoneCardSwipeDrivingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipeDrivingItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in must be the
    // root of the driving item layout.
    return (ZoneCardSwipeDrivingItemLayoutBinding)bind(component, view, R.layout.zone_card_swipe_driving_item_layout);
  }
}
