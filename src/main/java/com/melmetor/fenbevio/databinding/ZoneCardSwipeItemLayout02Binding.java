/*
 * Exposes the divider, promo image, provider logo, price container, spot count, price, service and
 * title views of the second zone card variant as public final fields, and supplies the factory
 * methods that create the binding. inflate reaches inflateInternal, and bind reaches
 * ViewDataBinding.bind, each with zone_card_swipe_item_layout_02 and either a given or the default
 * component. The concrete binding maps the layout's views into an array and calls the protected
 * constructor with them.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class ZoneCardSwipeItemLayout02Binding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivZonePromo;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final LinearLayout lnPrice;

  @NonNull
  public final TextView tvSpotAvailable;

  @NonNull
  public final TextView tvZoneSwipePrice;

  @NonNull
  public final TextView tvZoneSwipeService;

  @NonNull
  public final TextView tvZoneSwipeTitle;

  /**
   * The eight views come in the order the concrete binding casts them from its bindings array.
   * That order is alphabetical by field name, not the order of the views in the layout.
   */
  protected ZoneCardSwipeItemLayout02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView ivZonePromo,
      CircleImageView ivZoneProviderLogo, LinearLayout lnPrice, TextView tvSpotAvailable,
      TextView tvZoneSwipePrice, TextView tvZoneSwipeService, TextView tvZoneSwipeTitle) {
    // The count of observable fields is forwarded unchanged to the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivZonePromo = ivZonePromo;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.lnPrice = lnPrice;
    this.tvSpotAvailable = tvSpotAvailable;
    this.tvZoneSwipePrice = tvZoneSwipePrice;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardSwipeItemLayout02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new view is added
    // to root or only measured against its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeItemLayout02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because the component is typed as Object.
    return ViewDataBinding.<ZoneCardSwipeItemLayout02Binding>inflateInternal(inflater, R.layout.zone_card_swipe_item_layout_02, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipeItemLayout02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeItemLayout02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ZoneCardSwipeItemLayout02Binding>inflateInternal(inflater, R.layout.zone_card_swipe_item_layout_02, null, false, component);
  }

  public static ZoneCardSwipeItemLayout02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipeItemLayout02Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must be the root of the second zone
    // card layout.
    return (ZoneCardSwipeItemLayout02Binding)bind(component, view, R.layout.zone_card_swipe_item_layout_02);
  }
}
