/*
 * Exposes the map layout's fragment container as a typed field and offers the usual inflate and
 * bind entry points keyed by R.layout.activity_map. Short overloads add DataBindingUtil's default
 * component and forward to their deprecated counterparts, which call inflateInternal or bind. The
 * implementation class resolves the container view and hands it to the constructor, so callers
 * reach it through navHostFragmentMap rather than by looking it up by id.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.activity_map. Main map screen: the map graph is hosted in nav_host_fragment_map, where the map sub-screens are added too.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  /**
   * The implementation fills this from slot 1 of the mapBindings array; being final, it points to
   * the same view for the binding's whole life.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentMap;

  protected ActivityMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      FragmentContainerView navHostFragmentMap) {
    // The base constructor runs first, then the container reference is stored, so the field is set
    // before any caller gets the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentMap = navHostFragmentMap;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_map, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the binding class, so the generic call returns an instance of this
    // type.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_map, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and does not attach it, leaving placement to the caller.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that already shows activity_map, and the cast relies on that
    // layout id.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
