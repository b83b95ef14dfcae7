/*
 * Holds typed references to the three views of the third-app selection control layout: a
 * ConstraintLayout background, a filler view and a RecyclerView. Static factories either inflate
 * that layout or attach to a view already inflated from it, and the shorter overloads forward
 * DataBindingUtil's default component to the deprecated ones. No bindable variable is declared, so
 * the instance is only a view holder; filling the RecyclerView is left to callers.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentThirdAppSelectionControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View filler;

  @NonNull
  public final RecyclerView rv3rdApp;

  /**
   * Views come already resolved from the inflated tree; this constructor just stores them after
   * the base class records the root and field count.
   */
  protected FragmentThirdAppSelectionControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, View filler, RecyclerView rv3rdApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.filler = filler;
    this.rv3rdApp = rv3rdApp;
  }

  @NonNull
  public static FragmentThirdAppSelectionControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only shapes
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAppSelectionControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentThirdAppSelectionControlLayoutBinding)ViewDataBinding.<FragmentThirdAppSelectionControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_third_app_selection_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdAppSelectionControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAppSelectionControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters yet.
    return (FragmentThirdAppSelectionControlLayoutBinding)ViewDataBinding.<FragmentThirdAppSelectionControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_third_app_selection_control_layout, null, false, component);
  }

  public static FragmentThirdAppSelectionControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdAppSelectionControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class match the view to this layout's concrete binding class.
    return (FragmentThirdAppSelectionControlLayoutBinding)bind(component, view, R.layout.fragment_third_app_selection_control_layout);
  }
}
