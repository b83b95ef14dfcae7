/*
 * Wraps the fragment_driving_mode layout. It exposes a confirm button, a background view, an image
 * view and a title and description text view as final fields fixed at construction. The inflate
 * overloads create the views through ViewDataBinding.inflateInternal using that layout id. The
 * bind overloads attach to a view tree that already exists. Each overload lacking a component
 * argument substitutes DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that accepts one.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentDrivingModeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmGps;

  @NonNull
  public final View gpsNoticeBackground;

  @NonNull
  public final ImageView ivDriving;

  @NonNull
  public final TextView tvDrivingDescription;

  @NonNull
  public final TextView tvDrivingTitle;

  /**
   * The five views arrive in the order declared here and are stored unchanged. The count of
   * locally observed fields is handed to the ViewDataBinding base.
   */
  protected FragmentDrivingModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmGps, View gpsNoticeBackground, ImageView ivDriving,
      TextView tvDrivingDescription, TextView tvDrivingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmGps = btnConfirmGps;
    this.gpsNoticeBackground = gpsNoticeBackground;
    this.ivDriving = ivDriving;
    this.tvDrivingDescription = tvDrivingDescription;
    this.tvDrivingTitle = tvDrivingTitle;
  }

  @NonNull
  public static FragmentDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards all other arguments unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this class ends here, using the driving-mode layout id. attachToRoot
    // decides whether the new views are added to root.
    return ViewDataBinding.<FragmentDrivingModeBinding>inflateInternal(inflater, R.layout.fragment_driving_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrivingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentDrivingModeBinding>inflateInternal(inflater, R.layout.fragment_driving_mode, null, false, component);
  }

  @NonNull
  public static FragmentDrivingModeBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against fragment_driving_mode instead of inflating; the cast assumes the returned
    // binding has this type.
    return (FragmentDrivingModeBinding)bind(component, view, R.layout.fragment_driving_mode);
  }
}
