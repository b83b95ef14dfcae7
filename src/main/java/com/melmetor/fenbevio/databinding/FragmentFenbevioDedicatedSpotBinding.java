/*
 * Gives typed, null-free access to the five views of the fragment_fenbevio_dedicated_spot layout,
 * either by inflating that layout or by attaching to a view tree already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. Instances come only from a
 * concrete subclass, and the final fields are set once in the constructor, so they keep pointing
 * at the views of one inflated tree for the binding's whole life.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Holds the five views of fragment_fenbevio_dedicated_spot. btnClose is typed as plain View, not
 * Button, so only View methods are available on it.
 */
public abstract class FragmentFenbevioDedicatedSpotBinding extends ViewDataBinding {
  @NonNull
  public final View btnClose;

  @NonNull
  public final Button btnFenbevioDedicatedSpotOk;

  @NonNull
  public final ImageView ivFenbevioDedicatedSpot;

  @NonNull
  public final TextView tvFenbevioDedicatedSpotSubtitle;

  @NonNull
  public final TextView tvFenbevioDedicatedSpotTitle;

  /**
   * Stores each view as given; _localFieldCount goes to ViewDataBinding, which sizes its tracking
   * of observable fields by it.
   */
  protected FragmentFenbevioDedicatedSpotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnClose, Button btnFenbevioDedicatedSpotOk,
      ImageView ivFenbevioDedicatedSpot, TextView tvFenbevioDedicatedSpotSubtitle,
      TextView tvFenbevioDedicatedSpotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnFenbevioDedicatedSpotOk = btnFenbevioDedicatedSpotOk;
    this.ivFenbevioDedicatedSpot = ivFenbevioDedicatedSpot;
    this.tvFenbevioDedicatedSpotSubtitle = tvFenbevioDedicatedSpotSubtitle;
    this.tvFenbevioDedicatedSpotTitle = tvFenbevioDedicatedSpotTitle;
  }

  @NonNull
  public static FragmentFenbevioDedicatedSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null) with the default component, so the result has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenbevioDedicatedSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout's own layout_ attributes are not applied
    // against any parent, and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentFenbevioDedicatedSpotBinding>inflateInternal(inflater, R.layout.fragment_fenbevio_dedicated_spot, null, false, component);
  }

  @NonNull
  public static FragmentFenbevioDedicatedSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFenbevioDedicatedSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root, yet the binding still describes the
    // layout's own root view, reached through getRoot().
    return ViewDataBinding.<FragmentFenbevioDedicatedSpotBinding>inflateInternal(inflater, R.layout.fragment_fenbevio_dedicated_spot, root, attachToRoot, component);
  }

  public static FragmentFenbevioDedicatedSpotBinding bind(@NonNull View view) {
    // Returns the binding already attached to this view if there is one, otherwise creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFenbevioDedicatedSpotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_fenbevio_dedicated_spot.
    return (FragmentFenbevioDedicatedSpotBinding)bind(component, view, R.layout.fragment_fenbevio_dedicated_spot);
  }
}
