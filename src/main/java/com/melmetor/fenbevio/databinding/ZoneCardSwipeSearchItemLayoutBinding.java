/*
 * Wraps the zone_card_swipe_search_item_layout resource with the same five view fields as the POI
 * swipe card: a route button, a round provider logo and three text views. The static inflate
 * overloads create the views from that layout, and the bind overloads attach to views already
 * inflated from it. All of them pass the same layout id to ViewDataBinding, which decides which
 * binding class is returned.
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

public abstract class ZoneCardSwipeSearchItemLayoutBinding extends ViewDataBinding {
  /**
   * These fields never change after construction, and the NonNull marks mean that the layout
   * always contains each of these views.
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

  protected ZoneCardSwipeSearchItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnShowRouteToZone, CircleImageView ivZoneProviderLogo,
      TextView tvZoneSwipeService, TextView tvZoneSwipeSubtitle, TextView tvZoneSwipeTitle) {
    // The root view and component are stored by ViewDataBinding before the five children are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowRouteToZone = btnShowRouteToZone;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeSubtitle = tvZoneSwipeSubtitle;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardSwipeSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller does not name one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardSwipeSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view comes back detached.
    return ViewDataBinding.<ZoneCardSwipeSearchItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_search_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipeSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the result is always detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardSwipeSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag are fixed here, so the caller is always responsible for placing
    // the returned root view.
    return ViewDataBinding.<ZoneCardSwipeSearchItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_search_item_layout, null, false, component);
  }

  public static ZoneCardSwipeSearchItemLayoutBinding bind(@NonNull View view) {
    // Reuses a hierarchy that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipeSearchItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind resolves the binding through the layout id, and the cast assumes the
    // view came from this layout.
    return (ZoneCardSwipeSearchItemLayoutBinding)bind(component, view, R.layout.zone_card_swipe_search_item_layout);
  }
}
