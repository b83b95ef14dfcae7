/*
 * Holds typed references to three views of the check-in waiting layout and creates the binding in
 * one of two ways: by inflating the layout, or by attaching to a view tree already inflated from
 * it. Every inflate and bind overload that takes no component forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). Both paths therefore end in the ViewDataBinding helpers
 * with R.layout.fragment_waiting_for_provider_check_in. No variables are declared, so the binding
 * only exposes views.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentWaitingForProviderCheckInBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ProgressBar pbCancelBooking;

  protected FragmentWaitingForProviderCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnBack, ProgressBar pbCancelBooking) {
    // _localFieldCount goes to the base class, which sizes its observer slots from it. The three
    // views are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnBack = btnBack;
    this.pbCancelBooking = pbCancelBooking;
  }

  @NonNull
  public static FragmentWaitingForProviderCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForProviderCheckInBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingForProviderCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForProviderCheckInBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_in, null, false, component);
  }

  public static FragmentWaitingForProviderCheckInBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitingForProviderCheckInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup returns a general ViewDataBinding, which is narrowed here to this type.
    return (FragmentWaitingForProviderCheckInBinding)bind(component, view, R.layout.fragment_waiting_for_provider_check_in);
  }
}
