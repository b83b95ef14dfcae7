/*
 * Holds the four views of the fragment_provider_declined_check_in layout and provides static
 * inflate and bind methods for it. The views are a confirm button btnOkDeclined, a cross image, a
 * progress bar and background2. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated form, which passes
 * R.layout.fragment_provider_declined_check_in to inflateInternal or bind.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentProviderDeclinedCheckInBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnOkDeclined;

  @NonNull
  public final ImageView ivCircleCross;

  @NonNull
  public final ProgressBar pbCancelBooking;

  /**
   * background2 is declared as a plain View, so the compiler accepts any of the other views in
   * that slot. The other three slots have distinct widget types.
   */
  protected FragmentProviderDeclinedCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnOkDeclined, ImageView ivCircleCross,
      ProgressBar pbCancelBooking) {
    // _localFieldCount tells the superclass how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnOkDeclined = btnOkDeclined;
    this.ivCircleCross = ivCircleCross;
    this.pbCancelBooking = pbCancelBooking;
  }

  @NonNull
  public static FragmentProviderDeclinedCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderDeclinedCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProviderDeclinedCheckInBinding>inflateInternal(inflater, R.layout.fragment_provider_declined_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderDeclinedCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderDeclinedCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentProviderDeclinedCheckInBinding>inflateInternal(inflater, R.layout.fragment_provider_declined_check_in, null, false, component);
  }

  public static FragmentProviderDeclinedCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  public static FragmentProviderDeclinedCheckInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout; the cast expects this type.
    return (FragmentProviderDeclinedCheckInBinding)bind(component, view, R.layout.fragment_provider_declined_check_in);
  }
}
