/*
 * Gives typed access to five views of the check-out waiting layout and creates the binding in one
 * of two ways: by inflating R.layout.fragment_waiting_for_provider_check_out, or by attaching to a
 * tree already inflated from it. Every overload without a component forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). Each path therefore ends in inflateInternal or the base
 * bind helper with that same layout id. No variables are declared, so the binding only exposes
 * views.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentWaitingForProviderCheckOutBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView btnShowInstructions;

  @NonNull
  public final ImageView ivShowInstruction;

  @NonNull
  public final ProgressBar pbCancelBooking;

  protected FragmentWaitingForProviderCheckOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnBack, TextView btnShowInstructions,
      ImageView ivShowInstruction, ProgressBar pbCancelBooking) {
    // _localFieldCount goes to the base class, which sizes its observer slots from it. The five
    // views are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnBack = btnBack;
    // btnShowInstructions is typed as a TextView, not a Button, so only TextView methods are
    // available on it here.
    this.btnShowInstructions = btnShowInstructions;
    this.ivShowInstruction = ivShowInstruction;
    this.pbCancelBooking = pbCancelBooking;
  }

  @NonNull
  public static FragmentWaitingForProviderCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the new binding, which uses it for binding adapters.
    return ViewDataBinding.<FragmentWaitingForProviderCheckOutBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingForProviderCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingForProviderCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingForProviderCheckOutBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_check_out, null, false, component);
  }

  public static FragmentWaitingForProviderCheckOutBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitingForProviderCheckOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup returns a general ViewDataBinding, which is narrowed here to this type.
    return (FragmentWaitingForProviderCheckOutBinding)bind(component, view, R.layout.fragment_waiting_for_provider_check_out);
  }
}
