/*
 * Supplies a typed binding for activity_profile_menu_v2 with static inflate and bind factories.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twin. Only that twin calls ViewDataBinding with
 * R.layout.activity_profile_menu_v2. Callers thus always get this abstract type, backed by
 * whatever concrete subclass ViewDataBinding creates for the layout.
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
 * Binding for R.layout.activity_profile_menu_v2. Hosts the v2 profile-menu graph; the root is the only bound view.
 */
public abstract class ActivityProfileMenuV2Binding extends ViewDataBinding {
  protected ActivityProfileMenuV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Forwards the component, root and observed-field count unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityProfileMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the component overload so the inflation path lives in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile_menu_v2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_profile_menu_v2 into root; with attachToRoot false the returned root view
    // stays detached.
    return ViewDataBinding.<ActivityProfileMenuV2Binding>inflateInternal(inflater, R.layout.activity_profile_menu_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileMenuV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile_menu_v2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileMenuV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are derived from a container, and the caller must add
    // the view itself.
    return ViewDataBinding.<ActivityProfileMenuV2Binding>inflateInternal(inflater, R.layout.activity_profile_menu_v2, null, false, component);
  }

  public static ActivityProfileMenuV2Binding bind(@NonNull View view) {
    // Uses the default component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityProfileMenuV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for view by the activity_profile_menu_v2 id and then cast, so a
    // view from another layout does not fit this call.
    return (ActivityProfileMenuV2Binding)bind(component, view, R.layout.activity_profile_menu_v2);
  }
}
