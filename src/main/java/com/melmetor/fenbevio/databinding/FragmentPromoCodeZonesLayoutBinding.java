/*
 * Declares the handles for the promo code zones screen, a back button and a RecyclerView, plus the
 * static ways to create or attach a binding for it. The shorter inflate overloads and bind(view)
 * fetch DataBindingUtil's default component and forward to the component-taking versions. Those
 * inflate fragment_promo_code_zones_layout via inflateInternal, or bind an existing tree by that
 * layout id. The concrete subclass passes the two views into the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_promo_code_zones_layout. Zones of a promo code.
 */
public abstract class FragmentPromoCodeZonesLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced, like rvPromoCodeZone.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * The binding only holds the view; the adapter and layout manager have to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvPromoCodeZone;

  /**
   * The subclass passes the views in slot order: back button first, then the list.
   */
  protected FragmentPromoCodeZonesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      RecyclerView rvPromoCodeZone) {
    // _localFieldCount is 0 from the subclass, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rvPromoCodeZone = rvPromoCodeZone;
  }

  @NonNull
  public static FragmentPromoCodeZonesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promo_code_zones_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromoCodeZonesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root at once; false only borrows root's
    // layout parameters.
    return ViewDataBinding.<FragmentPromoCodeZonesLayoutBinding>inflateInternal(inflater, R.layout.fragment_promo_code_zones_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoCodeZonesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, so the caller adds the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promo_code_zones_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromoCodeZonesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoCodeZonesLayoutBinding>inflateInternal(inflater, R.layout.fragment_promo_code_zones_layout, null, false, component);
  }

  public static FragmentPromoCodeZonesLayoutBinding bind(@NonNull View view) {
    // Binds an existing tree and does not inflate a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPromoCodeZonesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Chooses the binding by this layout id; the cast assumes view was inflated from that layout.
    return (FragmentPromoCodeZonesLayoutBinding)bind(component, view, R.layout.fragment_promo_code_zones_layout);
  }
}
