/*
 * Gives typed access to the zone list screen's duration button, the container around it, and the
 * zone RecyclerView. Every inflate overload funnels into one inflateInternal call with this layout
 * id. Every bind overload funnels into the three-argument bind and a cast. DataBindingUtil's
 * default component fills in where none is given. A subclass looks up the three views and hands
 * them to the protected constructor, where they become public final fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_zone_swipe. Horizontal zone cards with the duration button.
 */
public abstract class FragmentZoneSwipeBinding extends ViewDataBinding {
  /**
   * A Button under btn_search_duration, fixed at construction.
   */
  @NonNull
  public final Button btnSearchDuration;

  /**
   * The RelativeLayout under rl_search_duration. It is a separate reference from the button, so
   * callers can act on the container independently.
   */
  @NonNull
  public final RelativeLayout rlSearchDuration;

  /**
   * The zone RecyclerView under rv_zone. Its adapter and layout manager are left to callers.
   */
  @NonNull
  public final RecyclerView rvZone;

  /**
   * Parameters run button, container, list. A subclass must pass its views in that order.
   */
  protected FragmentZoneSwipeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnSearchDuration,
      RelativeLayout rlSearchDuration,
      RecyclerView rvZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchDuration = btnSearchDuration;
    this.rlSearchDuration = rlSearchDuration;
    this.rvZone = rvZone;
  }

  @NonNull
  public static FragmentZoneSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, matching the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zone_swipe, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZoneSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view joins root. With false, root only lends layout
    // parameters, and a null root lends none.
    return ViewDataBinding.<FragmentZoneSwipeBinding>inflateInternal(inflater, R.layout.fragment_zone_swipe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoneSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Becomes a null root with attachToRoot false, as the overload below passes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zone_swipe, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZoneSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZoneSwipeBinding>inflateInternal(inflater, R.layout.fragment_zone_swipe, null, false, component);
  }

  public static FragmentZoneSwipeBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentZoneSwipeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding result to this layout's type.
    return (FragmentZoneSwipeBinding)bind(component, view, R.layout.fragment_zone_swipe);
  }
}
