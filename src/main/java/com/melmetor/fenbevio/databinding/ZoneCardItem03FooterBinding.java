/*
 * Wraps the zone card footer layout and exposes only its root ConstraintLayout. Callers either
 * inflate the layout with an inflate overload, all of which end in ViewDataBinding.inflateInternal
 * with the zone_card_item_03_footer id, or wrap a root that is already inflated with bind. Both
 * paths use DataBindingUtil's default component unless the deprecated overloads are given one.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class ZoneCardItem03FooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  /**
   * The single field is the layout root itself, so the background and the binding's root view are
   * the same view.
   */
  protected ZoneCardItem03FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
  }

  @NonNull
  public static ZoneCardItem03FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call, so a component set later through
    // DataBindingUtil applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZoneCardItem03FooterBinding>inflateInternal(inflater, R.layout.zone_card_item_03_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneCardItem03FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneCardItem03FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container before it is
    // laid out.
    return ViewDataBinding.<ZoneCardItem03FooterBinding>inflateInternal(inflater, R.layout.zone_card_item_03_footer, null, false, component);
  }

  public static ZoneCardItem03FooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneCardItem03FooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by the footer layout id returning a binding of this class.
    return (ZoneCardItem03FooterBinding)bind(component, view, R.layout.zone_card_item_03_footer);
  }
}
