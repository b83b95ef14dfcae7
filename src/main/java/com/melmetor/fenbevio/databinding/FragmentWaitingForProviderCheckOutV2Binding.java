/*
 * Declares twelve view references and a bindable MapViewModel for the V2 check-out waiting layout.
 * Compared with the V2 check-in binding, it adds an instructions group, its text, a Flow helper
 * and one more image. setViewmodel is abstract, so a subclass decides how a new model reaches the
 * views; getViewmodel only reads the field back. All inflate and bind factories resolve to
 * R.layout.fragment_waiting_for_provider_check_out_v2. The overloads without a component forward
 * to the ones that take one, passing DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentWaitingForProviderCheckOutV2Binding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFollow;

  /**
   * Typed as a ConstraintLayout, so only View and ViewGroup methods are available on it, not those
   * of a button widget.
   */
  @NonNull
  public final ConstraintLayout btnShowInstructions;

  @NonNull
  public final ImageView chatNotification;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references; it draws no content
   * of its own.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CircleImageView ivZoneProviderLogo;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final TextView tvZoneService;

  @NonNull
  public final TextView tvZoneTitle;

  @NonNull
  public final TextView txtInstructions;

  /**
   * Null until setViewmodel is called; only that method is meant to write it.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentWaitingForProviderCheckOutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ImageButton btnBack, ImageButton btnFollow,
      ConstraintLayout btnShowInstructions, ImageView chatNotification, Flow flow,
      ImageView imageView3, CircleImageView ivZoneProviderLogo, ProgressBar pbCancelBooking,
      TextView tvZoneService, TextView tvZoneTitle, TextView txtInstructions) {
    // The twelve views arrive already located by the subclass and are assigned once, in
    // constructor order.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnShowInstructions = btnShowInstructions;
    this.chatNotification = chatNotification;
    this.flow = flow;
    this.imageView3 = imageView3;
    this.ivZoneProviderLogo = ivZoneProviderLogo;
    this.pbCancelBooking = pbCancelBooking;
    this.tvZoneService = tvZoneService;
    this.tvZoneTitle = tvZoneTitle;
    this.txtInstructions = txtInstructions;
  }

  /**
   * Implementations must store the value in mViewmodel and make the next binding pass read it.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns the last value passed to setViewmodel, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentWaitingForProviderCheckOutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckOutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is handed to the new binding, which uses it for binding adapters.
    return ViewDataBinding.<FragmentWaitingForProviderCheckOutV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_out_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingForProviderCheckOutV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckOutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForProviderCheckOutV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_out_v2, null, false, component);
  }

  public static FragmentWaitingForProviderCheckOutV2Binding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from this V2 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitingForProviderCheckOutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup returns a general binding for the layout id, which is narrowed here to this
    // type.
    return (FragmentWaitingForProviderCheckOutV2Binding)bind(component, view, R.layout.fragment_waiting_for_provider_check_out_v2);
  }
}
