/*
 * Holds the views of the normal zone card: the root, the confirm button and its Group, a progress
 * bar, a promo image, a provider logo and several text views for title, service, spot count,
 * select label and two price variants. The static inflate and bind overloads all route to
 * ViewDataBinding with the zone_card_item_03_normal id. ZoneCardItem03NormalBindingImpl extends
 * this class and fills every field from the view array it builds. No layout variables or
 * observable fields are declared, so callers set text, visibility and click listeners on these
 * fields directly.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class ZoneCardItem03NormalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnConfirmParking;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all of its referenced
   * views at once, so toggling this field hides or shows the confirm controls as one unit.
   */
  @NonNull
  public final Group grpBtnConfirmParking;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivZonePromo;

  /**
   * The app's own CircleImageView type is used here, so the Impl's cast fails if the layout
   * declares a different view class for this id.
   */
  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final ProgressBar pbStartParking;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSpotAvailable;

  @NonNull
  public final TextView tvZoneSwipePrice;

  @NonNull
  public final TextView tvZoneSwipePriceUnselected;

  @NonNull
  public final TextView tvZoneSwipeService;

  @NonNull
  public final TextView tvZoneSwipeTitle;

  /**
   * The parameter order follows the field names, not the order of the views in the layout, so a
   * subclass must match each array slot to the right parameter. For example, the Impl passes
   * bindings[6] as btnConfirmParking and bindings[1] as ivZonePromo.
   */
  protected ZoneCardItem03NormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, Button btnConfirmParking, Group grpBtnConfirmParking,
      ImageView ivArrowRight, ImageView ivZonePromo, CircleImageView ivZoneProviderLogo,
      ProgressBar pbStartParking, TextView tvSelect, TextView tvSpotAvailable,
      TextView tvZoneSwipePrice, TextView tvZoneSwipePriceUnselected, TextView tvZoneSwipeService,
      TextView tvZoneSwipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnConfirmParking = btnConfirmParking;
    this.grpBtnConfirmParking = grpBtnConfirmParking;
    this.ivArrowRight = ivArrowRight;
    this.ivZonePromo = ivZonePromo;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbStartParking = pbStartParking;
    this.tvSelect = tvSelect;
    this.tvSpotAvailable = tvSpotAvailable;
    this.tvZoneSwipePrice = tvZoneSwipePrice;
    this.tvZoneSwipePriceUnselected = tvZoneSwipePriceUnselected;
    this.tvZoneSwipeService = tvZoneSwipeService;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static ZoneCardItem03NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is marked deprecated; when attachToRoot is true the inflated root is
    // added to root as well as returned.
    return ViewDataBinding.<ZoneCardItem03NormalBinding>inflateInternal(inflater, R.layout.zone_card_item_03_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardItem03NormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the root's layout parameters are not resolved
    // until a container adds it.
    return ViewDataBinding.<ZoneCardItem03NormalBinding>inflateInternal(inflater, R.layout.zone_card_item_03_normal, null, false, component);
  }

  public static ZoneCardItem03NormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardItem03NormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup keyed by the normal card layout id returning this binding
    // type.
    return (ZoneCardItem03NormalBinding)bind(component, view, R.layout.zone_card_item_03_normal);
  }
}
