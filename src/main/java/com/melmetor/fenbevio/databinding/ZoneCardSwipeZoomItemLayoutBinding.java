/*
 * Binds the zone_card_swipe_zoom_item_layout resource to five typed view fields: a route button, a
 * provider logo and title, subtitle and service text views. It can create those views by inflating
 * the layout, with or without a parent, or look them up in a view that was already inflated. Each
 * path goes through ViewDataBinding with this one layout id, so a view from any other layout will
 * not produce this binding.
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

public abstract class ZoneCardSwipeZoomItemLayoutBinding extends ViewDataBinding {
  /**
   * A final reference that is set once from the constructor argument and never reassigned.
   */
  @NonNull
  public final ImageButton btnShowRouteToZone;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final TextView tvZoneSwipeService;

  @NonNull
  public final TextView tvZoneSwipeSubtitle;

  @NonNull
  public final TextView tvZoneSwipeTitle;

  protected ZoneCardSwipeZoomItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnShowRouteToZone, CircleImageView ivZoneProviderLogo,
      TextView tvZoneSwipeService, TextView tvZoneSwipeSubtitle, TextView tvZoneSwipeTitle) {
    // The superclass must receive the root view and local field count first, because it owns the
    // binding lifecycle.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowRouteToZone = btnShowRouteToZone;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeSubtitle = tvZoneSwipeSubtitle;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardSwipeZoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardSwipeZoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, and the layout id decides which views are
    // inflated.
    return ViewDataBinding.<ZoneCardSwipeZoomItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_zoom_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipeZoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the view without a parent and gives it no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardSwipeZoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attach is false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ZoneCardSwipeZoomItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_zoom_item_layout, null, false, component);
  }

  public static ZoneCardSwipeZoomItemLayoutBinding bind(@NonNull View view) {
    // Binds to views that already exist, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipeZoomItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from zone_card_swipe_zoom_item_layout.
    return (ZoneCardSwipeZoomItemLayoutBinding)bind(component, view, R.layout.zone_card_swipe_zoom_item_layout);
  }
}
