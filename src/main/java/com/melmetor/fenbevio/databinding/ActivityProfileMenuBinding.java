/*
 * Exposes activity_profile_menu through a typed binding class whose static methods either inflate
 * the layout or attach to an existing view. The three-argument inflate, the one-argument inflate
 * and the one-argument bind each supply DataBindingUtil.getDefaultComponent(). They then delegate
 * to the overload that accepts a component. Only those overloads reach ViewDataBinding, passing
 * R.layout.activity_profile_menu so the right implementation is built.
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
 * Binding for R.layout.activity_profile_menu. Hosts the profile-menu graph; the root is the only bound view.
 */
public abstract class ActivityProfileMenuBinding extends ViewDataBinding {
  protected ActivityProfileMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The field count tells ViewDataBinding how many observable listener slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result, so callers need no cast; the root view is attached
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityProfileMenuBinding>inflateInternal(inflater, R.layout.activity_profile_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attach false, so the root view is inflated unattached and the caller
    // places it.
    return ViewDataBinding.<ActivityProfileMenuBinding>inflateInternal(inflater, R.layout.activity_profile_menu, null, false, component);
  }

  public static ActivityProfileMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityProfileMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_profile_menu, because the layout id is what
    // ViewDataBinding.bind uses to choose the binding and the cast expects this type.
    return (ActivityProfileMenuBinding)bind(component, view, R.layout.activity_profile_menu);
  }
}
