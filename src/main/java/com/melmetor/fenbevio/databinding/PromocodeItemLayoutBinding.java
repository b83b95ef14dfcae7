/*
 * Gives typed access to the button and four text views of R.layout.promocode_item_layout, which a
 * subclass supplies through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind hands an existing view to
 * ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class PromocodeItemLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it keeps the same view for the life of
   * the binding.
   */
  @NonNull
  public final Button ibtnShowAreas;

  @NonNull
  public final TextView tvDiscountSubtitle;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvPromoCodeExpiration;

  @NonNull
  public final TextView tvProviderName;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected PromocodeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ibtnShowAreas, TextView tvDiscountSubtitle, TextView tvDiscountValue,
      TextView tvPromoCodeExpiration, TextView tvProviderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnShowAreas = ibtnShowAreas;
    this.tvDiscountSubtitle = tvDiscountSubtitle;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPromoCodeExpiration = tvPromoCodeExpiration;
    this.tvProviderName = tvProviderName;
  }

  @NonNull
  public static PromocodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned view has no
    // parent. With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is needed or if the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PromocodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromocodeItemLayoutBinding>inflateInternal(inflater, R.layout.promocode_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PromocodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with a null root and attachToRoot false,
    // so no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} if no DataBindingComponent is needed or if
   * the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PromocodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromocodeItemLayoutBinding>inflateInternal(inflater, R.layout.promocode_item_layout, null, false, component);
  }

  @NonNull
  public static PromocodeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} if DataBindingComponent is not needed or if the
   * DataBindingComponent is an instance of DataBindingComponent.
   */
  @Deprecated
  public static PromocodeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of promocode_item_layout; the layout id tells bind
    // which binding class to create.
    return (PromocodeItemLayoutBinding)bind(component, view, R.layout.promocode_item_layout);
  }
}
