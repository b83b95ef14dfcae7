/*
 * Wraps the unsupported variant of the zone card and exposes five views: the root, the confirm
 * button, the provider logo and the title and service texts. Unlike the normal and shimmer
 * bindings, it has no price, spot, promo, progress or Group fields, so code shared across the
 * variants can only touch these five here. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind, each with
 * the zone_card_item_03_unsupported id. DataBindingUtil's default component is supplied unless a
 * deprecated overload is given one.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class ZoneCardItem03UnsupportedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnConfirmParking;

  /**
   * Typed as the app's CircleImageView, so the layout must declare that class for this id or the
   * subclass cast fails.
   */
  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final TextView tvZoneSwipeService;

  @NonNull
  public final TextView tvZoneSwipeTitle;

  /**
   * A subclass passes the five views it located in the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ZoneCardItem03UnsupportedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, Button btnConfirmParking,
      CircleImageView ivZoneProviderLogo, TextView tvZoneSwipeService, TextView tvZoneSwipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnConfirmParking = btnConfirmParking;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardItem03UnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03UnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is marked deprecated; attachToRoot true also adds the inflated root
    // to root.
    return ViewDataBinding.<ZoneCardItem03UnsupportedBinding>inflateInternal(inflater, R.layout.zone_card_item_03_unsupported, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardItem03UnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03UnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root's layout parameters are resolved only once a
    // container adds it.
    return ViewDataBinding.<ZoneCardItem03UnsupportedBinding>inflateInternal(inflater, R.layout.zone_card_item_03_unsupported, null, false, component);
  }

  public static ZoneCardItem03UnsupportedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardItem03UnsupportedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup keyed by the unsupported layout id returning this binding
    // type, so the view must be that layout's root.
    return (ZoneCardItem03UnsupportedBinding)bind(component, view, R.layout.zone_card_item_03_unsupported);
  }
}
