/*
 * Wraps the single image view of claim_image_item_layout. Its inflate and bind factories default
 * the component through DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal or the base class bind, using R.layout.claim_image_item_layout.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class ClaimImageItemLayoutBinding extends ViewDataBinding {

  /**
   * The only child view this binding exposes; images are loaded into it by callers.
   */
  @NonNull
  public final ImageView ivClaimImage;

  /**
   * Protected, so only a subclass that has found the image view can build the binding.
   */
  protected ClaimImageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClaimImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClaimImage = ivClaimImage;
  }

  @NonNull
  public static ClaimImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving a parent with attachToRoot false applies its layout parameters without adding the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClaimImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view becomes a child of root immediately.
    return ViewDataBinding.<ClaimImageItemLayoutBinding>inflateInternal(inflater, R.layout.claim_image_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ClaimImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClaimImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<ClaimImageItemLayoutBinding>inflateInternal(inflater, R.layout.claim_image_item_layout, null, false, component);
  }

  public static ClaimImageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClaimImageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the base class creates, which is why this cast
    // holds.
    return (ClaimImageItemLayoutBinding)bind(component, view, R.layout.claim_image_item_layout);
  }
}
