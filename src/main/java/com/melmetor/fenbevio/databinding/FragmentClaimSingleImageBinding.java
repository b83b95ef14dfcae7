/*
 * Gives typed access to the single ZoomageView of the fragment_claim_single_image layout. inflate
 * creates the view tree from that layout and bind wraps a tree already inflated, both through
 * ViewDataBinding, which supplies the concrete subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones differ only in taking an explicit
 * component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.ZoomageView;

public abstract class FragmentClaimSingleImageBinding extends ViewDataBinding {
  /**
   * This is the only view reached by id. Any other content in the layout is reached through
   * getRoot().
   */
  @NonNull
  public final ZoomageView ivClaimImageDetail;

  protected FragmentClaimSingleImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZoomageView ivClaimImageDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClaimImageDetail = ivClaimImageDetail;
  }

  @NonNull
  public static FragmentClaimSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root, and this binding, not the parent, is
    // still returned.
    return ViewDataBinding.<FragmentClaimSingleImageBinding>inflateInternal(inflater, R.layout.fragment_claim_single_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached, with no container layout parameters.
    return ViewDataBinding.<FragmentClaimSingleImageBinding>inflateInternal(inflater, R.layout.fragment_claim_single_image, null, false, component);
  }

  @NonNull
  public static FragmentClaimSingleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimSingleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // fragment_claim_single_image.
    return (FragmentClaimSingleImageBinding)bind(component, view, R.layout.fragment_claim_single_image);
  }
}
