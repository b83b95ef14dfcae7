/*
 * Declares typed references to seven views of the fragment_map layout: three image buttons and
 * four plain views. It also provides static factories that inflate that layout or bind an existing
 * view. The final fields are set once in the constructor from views a subclass supplies, and each
 * factory uses the default DataBindingComponent unless one is passed in.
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

import com.melmetor.fenbevio.R;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClaimCheck;

  @NonNull
  public final ImageButton btnFollow;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final View darkener;

  @NonNull
  public final View gapSpotNavigation;

  @NonNull
  public final View safeZone;

  @NonNull
  public final View unreadClaimCheck;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass will track; the
   * remaining arguments are the views cast from their mapped slots.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClaimCheck, ImageButton btnFollow, ImageButton btnNotification, View darkener,
      View gapSpotNavigation, View safeZone, View unreadClaimCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaimCheck = btnClaimCheck;
    this.btnFollow = btnFollow;
    this.btnNotification = btnNotification;
    this.darkener = darkener;
    this.gapSpotNavigation = gapSpotNavigation;
    this.safeZone = safeZone;
    this.unreadClaimCheck = unreadClaimCheck;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout the view belongs to; the cast assumes view is the root
    // of fragment_map.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
