/*
 * Binding for R.layout.layout_loading_progress. It declares no child view fields and no variables,
 * so callers reach the inflated views only through the root that ViewDataBinding keeps. The static
 * inflate overloads create the layout, optionally inside a parent, and the bind overloads attach a
 * binding to an already inflated root. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutLoadingProgressBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so a subclass passes only the component, the root and the observable
   * count.
   */
  protected LayoutLoadingProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, like the other shorter overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_loading_progress, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; otherwise root is used
    // only for layout params.
    return ViewDataBinding.<LayoutLoadingProgressBinding>inflateInternal(inflater, R.layout.layout_loading_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_loading_progress, null, false, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the caller to add the returned root to the view tree.
    return ViewDataBinding.<LayoutLoadingProgressBinding>inflateInternal(inflater, R.layout.layout_loading_progress, null, false, component);
  }

  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View view) {
    // Useful when the progress layout is already in the view tree, because it wraps the existing
    // root without inflating a second copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding made for R.layout.layout_loading_progress.
    return (LayoutLoadingProgressBinding)bind(component, view, R.layout.layout_loading_progress);
  }
}
