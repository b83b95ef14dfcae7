/*
 * Wraps the fragment_driving_mode_v2 layout. It exposes three views as final fields: a nested
 * ConstraintLayout panel, a CircleImageView and a TextView. The static inflate overloads build the
 * views through ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to
 * a tree inflated elsewhere. Those without a component argument take
 * DataBindingUtil.getDefaultComponent() and pass it on.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class FragmentDrivingModeV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout drivingControlPanelLayout;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final TextView tvZoneSwipeTitle;

  /**
   * Stores the panel, logo image and title views as passed; _localFieldCount goes to the base
   * class unchanged.
   */
  protected FragmentDrivingModeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout drivingControlPanelLayout,
      CircleImageView ivZoneProviderLogo, TextView tvZoneSwipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drivingControlPanelLayout = drivingControlPanelLayout;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.tvZoneSwipeTitle = tvZoneSwipeTitle;
  }

  @NonNull
  public static FragmentDrivingModeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the parent-aware inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingModeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the views stay detached.
    return ViewDataBinding.<FragmentDrivingModeV2Binding>inflateInternal(inflater, R.layout.fragment_driving_mode_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrivingModeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingModeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<FragmentDrivingModeV2Binding>inflateInternal(inflater, R.layout.fragment_driving_mode_v2, null, false, component);
  }

  @NonNull
  public static FragmentDrivingModeV2Binding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingModeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view under the v2 driving layout id; the cast assumes that binding
    // is of this class.
    return (FragmentDrivingModeV2Binding)bind(component, view, R.layout.fragment_driving_mode_v2);
  }
}
