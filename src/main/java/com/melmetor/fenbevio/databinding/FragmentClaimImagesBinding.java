/*
 * Gives typed access to the back button and the RecyclerView of the fragment_claim_images layout.
 * inflate builds a new tree from that layout and bind wraps an existing one, both through
 * ViewDataBinding, which returns the concrete subclass. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take an explicit component
 * instead.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentClaimImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * Nothing in this binding sets an adapter on the list, so items appear only after a caller does.
   */
  @NonNull
  public final RecyclerView rvClaimImage;

  /**
   * Stores the views the subclass looked up. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentClaimImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, RecyclerView rvClaimImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rvClaimImage = rvClaimImage;
  }

  @NonNull
  public static FragmentClaimImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root joins root, but this binding is still what is returned.
    return ViewDataBinding.<FragmentClaimImagesBinding>inflateInternal(inflater, R.layout.fragment_claim_images, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root that has no parent layout parameters.
    return ViewDataBinding.<FragmentClaimImagesBinding>inflateInternal(inflater, R.layout.fragment_claim_images, null, false, component);
  }

  @NonNull
  public static FragmentClaimImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // fragment_claim_images.
    return (FragmentClaimImagesBinding)bind(component, view, R.layout.fragment_claim_images);
  }
}
