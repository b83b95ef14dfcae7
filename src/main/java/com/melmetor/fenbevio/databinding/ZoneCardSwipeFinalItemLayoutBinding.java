/*
 * Holds typed references to the route button, provider logo, service, subtitle and title views of
 * the final zone card layout, and creates bindings for it. The shorter inflate and bind forms add
 * DataBindingUtil's default component and delegate to the deprecated forms. The deprecated forms
 * call inflateInternal or ViewDataBinding.bind with zone_card_swipe_final_item_layout. The
 * concrete class for that layout resolves the views and passes them to the protected constructor.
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

public abstract class ZoneCardSwipeFinalItemLayoutBinding extends ViewDataBinding {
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
   * The five views arrive already resolved, in the alphabetical order of their field names.
   * _localFieldCount tells the superclass how many observable fields it must track.
   */
  protected ZoneCardSwipeFinalItemLayoutBinding(Object _bindingComponent, View _root,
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
  public static ZoneCardSwipeFinalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view becomes a child of root. If it is false, root is
    // used only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeFinalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class reaches inflateInternal here or in the parentless form
    // below, each time with the final item layout id.
    return ViewDataBinding.<ZoneCardSwipeFinalItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_final_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipeFinalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeFinalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give back an unattached view whose root layout params
    // from XML are not applied.
    return ViewDataBinding.<ZoneCardSwipeFinalItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_final_item_layout, null, false, component);
  }

  public static ZoneCardSwipeFinalItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipeFinalItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of the final item layout.
    return (ZoneCardSwipeFinalItemLayoutBinding)bind(component, view, R.layout.zone_card_swipe_final_item_layout);
  }
}
