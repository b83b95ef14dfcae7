/*
 * Exposes the views of the pin layout as typed, final fields and provides static factories bound
 * to R.layout.fragment_pin. The inflate overloads delegate to ViewDataBinding.inflateInternal, and
 * the bind overloads delegate to ViewDataBinding.bind, using the default component when none is
 * given. The concrete subclass fills the fields through the protected constructor, whose argument
 * order it must follow.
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

public abstract class FragmentPinBinding extends ViewDataBinding {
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
   * Views are stored exactly in parameter order; ivPinBack and ivPinFront share a type, so a
   * swapped argument would compile but point each field at the other image.
   */
  protected FragmentPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here selects the binding class returned for fragment_pin.
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached and the caller must add it.
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, null, false, component);
  }

  public static FragmentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-keyed lookup to this type.
    return (FragmentPinBinding)bind(component, view, R.layout.fragment_pin);
  }
}
