/*
 * Gives typed access to the four views of the fragment_payment_control layout: a ConstraintLayout,
 * a divider typed as plain View, a RecyclerView and a TextView. The constructor stores them once
 * in final fields, and the static inflate and bind overloads produce instances by passing
 * R.layout.fragment_payment_control and a binding component to ViewDataBinding. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentPaymentControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvPaymentControl;

  /**
   * Only subclasses can call this; the references are kept as given for the life of the binding.
   */
  protected FragmentPaymentControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, View divider,
      RecyclerView rvPaymentMethod, TextView tvPaymentControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.divider = divider;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvPaymentControl = tvPaymentControl;
  }

  @NonNull
  public static FragmentPaymentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is detached and its layout_ attributes wait until a
    // container adds it.
    return ViewDataBinding.<FragmentPaymentControlBinding>inflateInternal(inflater, R.layout.fragment_payment_control, null, false, component);
  }

  @NonNull
  public static FragmentPaymentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate with the default component; with attachToRoot true, root
    // must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentControlBinding>inflateInternal(inflater, R.layout.fragment_payment_control, root, attachToRoot, component);
  }

  public static FragmentPaymentControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding for view if one is attached, otherwise builds one; view must be
    // the root of fragment_payment_control for the cast to hold.
    return (FragmentPaymentControlBinding)bind(component, view, R.layout.fragment_payment_control);
  }
}
