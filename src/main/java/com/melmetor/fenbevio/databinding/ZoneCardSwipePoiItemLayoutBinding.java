/*
 * Holds typed references to the five child views of the zone_card_swipe_poi_item_layout resource,
 * either by inflating that layout or by wrapping a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with that one layout id, so the fields always point at views from
 * that layout.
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

public abstract class ZoneCardSwipePoiItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it keeps pointing at the same
   * child view for the whole life of the binding.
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

  protected ZoneCardSwipePoiItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnShowRouteToZone, CircleImageView ivZoneProviderLogo, TextView tvZoneSwipeService,
      TextView tvZoneSwipeSubtitle, TextView tvZoneSwipeTitle) {
    // The superclass keeps the root view, which getRoot returns, and the binding component; it
    // must be called before the view fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowRouteToZone = btnShowRouteToZone;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeSubtitle = tvZoneSwipeSubtitle;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardSwipePoiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never set one still get a
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardSwipePoiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add getRoot()
    // to a parent itself; with true, the new view is added to root at once.
    return ViewDataBinding.<ZoneCardSwipePoiItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_poi_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipePoiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root attributes are not resolved against any
    // container until the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardSwipePoiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZoneCardSwipePoiItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_poi_item_layout, null, false, component);
  }

  public static ZoneCardSwipePoiItemLayoutBinding bind(@NonNull View view) {
    // No views are created here; the existing hierarchy is scanned for the child views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipePoiItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id, because the superclass
    // picks the binding class by that id.
    return (ZoneCardSwipePoiItemLayoutBinding)bind(component, view, R.layout.zone_card_swipe_poi_item_layout);
  }
}
