/*
 * Gives typed access to a provider image and three text views of
 * R.layout.subscription_item_layout. A subclass passes the views to the protected constructor.
 * Callers get instances through the static inflate and bind overloads, each of which resolves the
 * layout through ViewDataBinding with the default DataBindingComponent unless one is supplied.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class SubscriptionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSubscriptionProviderImage;

  @NonNull
  public final TextView tvSubscriptionPrice;

  @NonNull
  public final TextView tvSubscriptionSubtitle;

  @NonNull
  public final TextView tvSubscriptionTitle;

  /**
   * The three TextView parameters share one type, so swapping price, subtitle and title in a call
   * still compiles but puts text into the wrong view.
   */
  protected SubscriptionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSubscriptionProviderImage, TextView tvSubscriptionPrice,
      TextView tvSubscriptionSubtitle, TextView tvSubscriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubscriptionProviderImage = ivSubscriptionProviderImage;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
    this.tvSubscriptionSubtitle = tvSubscriptionSubtitle;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
  }

  @NonNull
  public static SubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(). With attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is needed or if the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument variant, and both pass
    // R.layout.subscription_item_layout to inflateInternal.
    return ViewDataBinding.<SubscriptionItemLayoutBinding>inflateInternal(inflater, R.layout.subscription_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} if no DataBindingComponent is needed or if
   * the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SubscriptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false yield a detached view with no parent layout parameters.
    return ViewDataBinding.<SubscriptionItemLayoutBinding>inflateInternal(inflater, R.layout.subscription_item_layout, null, false, component);
  }

  @NonNull
  public static SubscriptionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} if DataBindingComponent is not needed or if the
   * DataBindingComponent is an instance of DataBindingComponent.
   */
  @Deprecated
  public static SubscriptionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses an already inflated view; the cast relies on it being the root of
    // subscription_item_layout.
    return (SubscriptionItemLayoutBinding)bind(component, view, R.layout.subscription_item_layout);
  }
}
