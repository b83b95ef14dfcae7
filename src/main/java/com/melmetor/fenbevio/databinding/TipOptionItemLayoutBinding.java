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

/**
 * Base binding for one tip option, holding its container and value text.
 */
public abstract class TipOptionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final TextView tvTipValue;

  /**
   * tipLayout and tvTipValue are fixed for the life of the binding.
   */
  protected TipOptionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tipLayout, TextView tvTipValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipLayout = tipLayout;
    this.tvTipValue = tvTipValue;
  }

  /**
   * Delegates with the default component, avoiding the deprecated overload.
   */
  @NonNull
  public static TipOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is needed or if the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TipOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tip_option_item_layout. root is used for parameters and attached to only when
    // attachToRoot is true.
    return ViewDataBinding.<TipOptionItemLayoutBinding>inflateInternal(inflater, R.layout.tip_option_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TipOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} if no DataBindingComponent is needed or if
   * the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TipOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and left detached.
    return ViewDataBinding.<TipOptionItemLayoutBinding>inflateInternal(inflater, R.layout.tip_option_item_layout, null, false, component);
  }

  @NonNull
  public static TipOptionItemLayoutBinding bind(@NonNull View view) {
    // The view must be a tip_option_item_layout root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} if DataBindingComponent is not needed or if the
   * DataBindingComponent is an instance of DataBindingComponent.
   */
  @Deprecated
  public static TipOptionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to this binding type.
    return (TipOptionItemLayoutBinding)bind(component, view, R.layout.tip_option_item_layout);
  }
}
