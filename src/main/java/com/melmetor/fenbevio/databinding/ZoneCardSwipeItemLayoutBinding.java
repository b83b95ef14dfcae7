/*
 * Gives typed access to the promo image, provider logo, service and title views of the basic swipe
 * zone card layout, and creates bindings for it. The inflate overloads end in inflateInternal, and
 * the bind overloads end in ViewDataBinding.bind, each with zone_card_swipe_item_layout. When no
 * component is given, DataBindingUtil's default component is used. The concrete binding for that
 * layout resolves the views and passes them to the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class ZoneCardSwipeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivZonePromo;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final TextView tvZoneSwipeService;

  @NonNull
  public final TextView tvZoneSwipeTitle;

  /**
   * The four views arrive in the alphabetical order of their field names and are stored unchanged;
   * the superclass receives the component, the root and the observed field count.
   */
  protected ZoneCardSwipeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivZonePromo, CircleImageView ivZoneProviderLogo,
      TextView tvZoneSwipeService, TextView tvZoneSwipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivZonePromo = ivZonePromo;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardSwipeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot true makes the new view a child of root, and false
    // uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZoneCardSwipeItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardSwipeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZoneCardSwipeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ZoneCardSwipeItemLayoutBinding>inflateInternal(inflater, R.layout.zone_card_swipe_item_layout, null, false, component);
  }

  public static ZoneCardSwipeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardSwipeItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must be the root of the basic swipe
    // item layout.
    return (ZoneCardSwipeItemLayoutBinding)bind(component, view, R.layout.zone_card_swipe_item_layout);
  }
}
