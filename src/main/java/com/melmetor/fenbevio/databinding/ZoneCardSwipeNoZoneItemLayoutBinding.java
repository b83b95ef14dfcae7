/*
 * Exposes the route button, provider logo, service, subtitle and title views of the no-zone card
 * layout as public final fields, and provides the inflate and bind factories. Each inflate path
 * ends in inflateInternal, and each bind path ends in ViewDataBinding.bind, both with
 * zone_card_swipe_no_zone_item_layout and either a caller-given or the default component. The
 * concrete binding for that layout resolves the views and calls the protected constructor with
 * them.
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

public abstract class ZoneCardSwipeNoZoneItemLayoutBinding extends ViewDataBinding {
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

  /**
   * The five views are received in the alphabetical order of their field names and assigned
   * unchanged, after the superclass has taken the component, the root and the observed field
   * count.
   */
  protected ZoneCardSwipeNoZoneItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnShowRouteToZone, CircleImageView ivZoneProviderLogo,
      TextView tvZoneSwipeService, TextView tvZoneSwipeSubtitle, TextView tvZoneSwipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowRouteToZone = btnShowRouteToZone;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeSubtitle = tvZoneSwipeSubtitle;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardSwipeNoZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. attachToRoot chooses between adding the new
    // view to root and using root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeNoZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because of the Object-typed component; every inflate path of this class
    // with a parent goes through here.
    return ViewDataBinding.<ZoneCardSwipeNoZoneItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_no_zone_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipeNoZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeNoZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached for the
    // caller to place.
    return ViewDataBinding.<ZoneCardSwipeNoZoneItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_no_zone_item_layout, null, false, component);
  }

  public static ZoneCardSwipeNoZoneItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipeNoZoneItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view has to be the root of
    // the no-zone item layout.
    return (ZoneCardSwipeNoZoneItemLayoutBinding)bind(component, view, R.layout.zone_card_swipe_no_zone_item_layout);
  }
}
