/*
 * Declares the single view field of fragment_crowd_sourcing_image, a ZoomageView showing the image
 * detail, plus static ways to obtain the binding. Inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with the layout id, and bind does the same for a view already
 * inflated.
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

public abstract class FragmentCrowdSourcingImageBinding extends ViewDataBinding {
  /**
   * The field is typed as the app's ZoomageView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final ZoomageView ivCrowdSourcingImageDetail;

  protected FragmentCrowdSourcingImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZoomageView ivCrowdSourcingImageDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrowdSourcingImageDetail = ivCrowdSourcingImageDetail;
  }

  @NonNull
  public static FragmentCrowdSourcingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag go straight through; this overload only adds the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrowdSourcingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrowdSourcingImageBinding>inflateInternal(inflater, R.layout.fragment_crowd_sourcing_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrowdSourcingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrowdSourcingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentCrowdSourcingImageBinding>inflateInternal(inflater, R.layout.fragment_crowd_sourcing_image, null, false, component);
  }

  public static FragmentCrowdSourcingImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrowdSourcingImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_crowd_sourcing_image.
    return (FragmentCrowdSourcingImageBinding)bind(component, view, R.layout.fragment_crowd_sourcing_image);
  }
}
