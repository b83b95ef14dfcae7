/*
 * Exposes the views of the pin_v2 layout with the same fields, types and constructor order as
 * FragmentPinBinding, but every factory here is keyed to R.layout.fragment_pin_v2. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * using the default component when none is supplied. Because the two classes share no supertype
 * beyond ViewDataBinding, code written for one pin binding cannot take the other.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentPinV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPinBack;

  @NonNull
  public final ImageView ivPinFront;

  @NonNull
  public final View middle;

  @NonNull
  public final ProgressBar pbMapLoading;

  @NonNull
  public final ConstraintLayout pinBack;

  @NonNull
  public final RelativeLayout pinLayout;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final TextView tvPinPrice;

  /**
   * The subclass must pass views in this exact order; ivPinBack and ivPinFront have the same type,
   * so swapping them would go unnoticed by the compiler.
   */
  protected FragmentPinV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPinBack, ImageView ivPinFront, View middle, ProgressBar pbMapLoading,
      ConstraintLayout pinBack, RelativeLayout pinLayout, AppCompatImageView shadow,
      TextView tvPinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPinBack = ivPinBack;
    this.ivPinFront = ivPinFront;
    this.middle = middle;
    this.pbMapLoading = pbMapLoading;
    this.pinBack = pinBack;
    this.pinLayout = pinLayout;
    this.shadow = shadow;
    this.tvPinPrice = tvPinPrice;
  }

  @NonNull
  public static FragmentPinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here, not the class name, decides which binding inflateInternal produces.
    return ViewDataBinding.<FragmentPinV2Binding>inflateInternal(inflater, R.layout.fragment_pin_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned has no parent, because a null parent and false are passed.
    return ViewDataBinding.<FragmentPinV2Binding>inflateInternal(inflater, R.layout.fragment_pin_v2, null, false, component);
  }

  public static FragmentPinV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed to fragment_pin_v2.
    return (FragmentPinV2Binding)bind(component, view, R.layout.fragment_pin_v2);
  }
}
