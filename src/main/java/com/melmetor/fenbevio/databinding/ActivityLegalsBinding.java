/*
 * Gives typed entry points for inflating the legals layout or attaching to an existing view, all
 * resolving through the shared ViewDataBinding helpers with R.layout.activity_legals. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated ones, so both paths build the same binding.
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

/**
 * Binding for R.layout.activity_legals. Shows LegalsFragment; the root is the only bound view.
 */
public abstract class ActivityLegalsBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observer slots from
   * it; the implementation class passes 0 because nothing is observed.
   */
  protected ActivityLegalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_legals, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivityLegalsBinding>inflateInternal(inflater, R.layout.activity_legals, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLegalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_legals, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout attributes that need a parent take effect only once the
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityLegalsBinding>inflateInternal(inflater, R.layout.activity_legals, null, false, component);
  }

  public static ActivityLegalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLegalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from activity_legals, since the layout id decides
    // which binding class is built.
    return (ActivityLegalsBinding)bind(component, view, R.layout.activity_legals);
  }
}
