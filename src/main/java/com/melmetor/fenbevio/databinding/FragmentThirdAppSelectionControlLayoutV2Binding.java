/*
 * Holds the same three view references as the non-v2 third-app selection holder, a
 * ConstraintLayout background, a filler view and a RecyclerView, but is tied to the separate v2
 * layout resource. Static factories either inflate that v2 layout or attach to a view already
 * inflated from it, and the shorter overloads forward DataBindingUtil's default component to the
 * deprecated ones. Because it is its own class, it cannot be used where the non-v2 type is
 * expected, even though the fields match.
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

public abstract class FragmentThirdAppSelectionControlLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View filler;

  @NonNull
  public final RecyclerView rv3rdApp;

  /**
   * Views come already resolved from the inflated v2 tree; the constructor stores them after the
   * base class takes the root and field count.
   */
  protected FragmentThirdAppSelectionControlLayoutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, View filler, RecyclerView rv3rdApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.filler = filler;
    this.rv3rdApp = rv3rdApp;
  }

  @NonNull
  public static FragmentThirdAppSelectionControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only shapes
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAppSelectionControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentThirdAppSelectionControlLayoutV2Binding)ViewDataBinding.<FragmentThirdAppSelectionControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_third_app_selection_control_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdAppSelectionControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAppSelectionControlLayoutV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller receives a detached root view and must add it to a
    // container itself.
    return (FragmentThirdAppSelectionControlLayoutV2Binding)ViewDataBinding.<FragmentThirdAppSelectionControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_third_app_selection_control_layout_v2, null, false, component);
  }

  public static FragmentThirdAppSelectionControlLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdAppSelectionControlLayoutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The v2 layout id selects the concrete binding class; it must match the layout the view was
    // inflated from.
    return (FragmentThirdAppSelectionControlLayoutV2Binding)bind(component, view, R.layout.fragment_third_app_selection_control_layout_v2);
  }
}
