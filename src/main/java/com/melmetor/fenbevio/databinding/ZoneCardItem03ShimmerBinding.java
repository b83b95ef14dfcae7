/*
 * Holds the views of the shimmer variant of the zone card. It exposes the same views as the normal
 * card binding plus a second Group, grpTextBtn. The static inflate and bind overloads all route to
 * ViewDataBinding with the zone_card_item_03_shimmer id. The default component is supplied unless
 * a deprecated overload receives one. ZoneCardItem03ShimmerBindingImpl extends this class and
 * fills every field from the view array it builds. No variables or observable fields exist, so
 * callers change these views directly.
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

public abstract class ZoneCardItem03ShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnConfirmParking;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references; this
   * one groups the confirm controls.
   */
  @NonNull
  public final Group grpBtnConfirmParking;

  /**
   * A second Group not present in the normal card binding. Its visibility is applied separately
   * from grpBtnConfirmParking, so each set of referenced views can be toggled on its own.
   */
  @NonNull
  public final Group grpTextBtn;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivZonePromo;

  /**
   * The app's CircleImageView class; the Impl casts to this exact type, so the layout must declare
   * it for this id.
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
   * Parameters follow field-name order rather than layout order. The Impl therefore has to match
   * each array slot to its parameter: for example, bindings[11] goes to grpTextBtn and
   * bindings[12] goes to pbStartParking.
   */
  protected ZoneCardItem03ShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, Button btnConfirmParking,
      Group grpBtnConfirmParking, Group grpTextBtn, ImageView ivArrowRight, ImageView ivZonePromo,
      CircleImageView ivZoneProviderLogo, ProgressBar pbStartParking, TextView tvSelect,
      TextView tvSpotAvailable, TextView tvZoneSwipePrice, TextView tvZoneSwipePriceUnselected,
      TextView tvZoneSwipeService, TextView tvZoneSwipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnConfirmParking = btnConfirmParking;
    this.grpBtnConfirmParking = grpBtnConfirmParking;
    this.grpTextBtn = grpTextBtn;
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
  public static ZoneCardItem03ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, so a component installed later through
    // DataBindingUtil applies to inflations made after that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is marked deprecated; if attachToRoot is true the inflated root is
    // also added to root.
    return ViewDataBinding.<ZoneCardItem03ShimmerBinding>inflateInternal(inflater, R.layout.zone_card_item_03_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardItem03ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached tree, so the root's layout attributes stay
    // unresolved until it is added to a container.
    return ViewDataBinding.<ZoneCardItem03ShimmerBinding>inflateInternal(inflater, R.layout.zone_card_item_03_shimmer, null, false, component);
  }

  public static ZoneCardItem03ShimmerBinding bind(@NonNull View view) {
    // The view passed here must be the root of an inflated shimmer card, not a child view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardItem03ShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup keyed by the shimmer layout id returning this binding type.
    return (ZoneCardItem03ShimmerBinding)bind(component, view, R.layout.zone_card_item_03_shimmer);
  }
}
