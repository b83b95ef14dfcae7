/*
 * Exposes the views of the zone list layout as final fields and carries its MapViewModel variable,
 * leaving a concrete subclass to locate the views and implement setViewmodel. Callers get an
 * instance through the static inflate or bind methods, which all end in
 * ViewDataBinding.inflateInternal or bind keyed by R.layout.fragment_zone_swipe_list, using
 * DataBindingUtil's default component when none is passed. The view fields are fixed once built,
 * while mViewmodel changes only through setViewmodel.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.RecyclerViewEmptySupport;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

/**
 * Binding for R.layout.fragment_zone_swipe_list. Vertical zone list sheet with its parking control panel.
 */
public abstract class FragmentZoneSwipeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btnSearchDuration;

  /**
   * Typed only as View, so the layout may put any view class at this id without breaking the
   * subclass's cast; the same holds for the two fields below.
   */
  @NonNull
  public final View missingParkingAreaPanel;

  @NonNull
  public final View parkingControlPanelLayout;

  @NonNull
  public final View parkingControlTopBar;

  @NonNull
  public final RelativeLayout rlSearchDuration;

  /**
   * Typed as the project's RecyclerViewEmptySupport, so the layout must use that class or a
   * subclass at this id.
   */
  @NonNull
  public final RecyclerViewEmptySupport rvZone;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvListviewTitle;

  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * Receives views the subclass has already found and cast; _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks.
   */
  protected FragmentZoneSwipeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout bottomSheetLayout,
      LinearLayout bottomView,
      Button btnSearchDuration,
      View missingParkingAreaPanel,
      View parkingControlPanelLayout,
      View parkingControlTopBar,
      RelativeLayout rlSearchDuration,
      RecyclerViewEmptySupport rvZone,
      ShimmerFrameLayout shimmerLayout,
      TextView tvEmptyList,
      TextView tvListviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomView = bottomView;
    this.btnSearchDuration = btnSearchDuration;
    this.missingParkingAreaPanel = missingParkingAreaPanel;
    this.parkingControlPanelLayout = parkingControlPanelLayout;
    this.parkingControlTopBar = parkingControlTopBar;
    this.rlSearchDuration = rlSearchDuration;
    this.rvZone = rvZone;
    this.shimmerLayout = shimmerLayout;
    this.tvEmptyList = tvEmptyList;
    this.tvListviewTitle = tvListviewTitle;
  }

  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentZoneSwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload, so
    // both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zone_swipe_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZoneSwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding tied to the new root view, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentZoneSwipeListBinding>inflateInternal(inflater, R.layout.fragment_zone_swipe_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoneSwipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload reached here inflates with a null parent and attachToRoot false, so the caller
    // must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zone_swipe_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZoneSwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZoneSwipeListBinding>inflateInternal(inflater, R.layout.fragment_zone_swipe_list, null, false, component);
  }

  public static FragmentZoneSwipeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentZoneSwipeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by ViewDataBinding.bind, which looks the
    // layout up by its id.
    return (FragmentZoneSwipeListBinding)bind(component, view, R.layout.fragment_zone_swipe_list);
  }
}
