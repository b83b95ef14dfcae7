/*
 * Binding base for fragment_darkener_control_layout that declares no view fields, so callers reach
 * the layout only through ViewDataBinding, for example its root view. The constructor just passes
 * the component, root and observed-field count up. Each static factory supplies the layout id and
 * a component to ViewDataBinding.inflateInternal or bind; the overloads without a component use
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

public abstract class FragmentDarkenerControlLayoutBinding extends ViewDataBinding {
  protected FragmentDarkenerControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDarkenerControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDarkenerControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; with a null root no parent layout
    // params apply.
    return ViewDataBinding.<FragmentDarkenerControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_darkener_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDarkenerControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDarkenerControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to attach the root.
    return ViewDataBinding.<FragmentDarkenerControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_darkener_control_layout, null, false, component);
  }

  public static FragmentDarkenerControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDarkenerControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_darkener_control_layout.
    return (FragmentDarkenerControlLayoutBinding)bind(component, view, R.layout.fragment_darkener_control_layout);
  }
}
