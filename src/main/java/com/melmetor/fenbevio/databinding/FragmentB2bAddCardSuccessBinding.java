/*
 * Creates the binding for the business-card success layout, either by inflating it or by wrapping
 * an existing view. The short inflate and bind overloads look up DataBindingUtil's default
 * component and hand it to the overloads that take a component. Those overloads pass
 * R.layout.fragment_b2b_add_card_success to ViewDataBinding's inflateInternal or bind. The binding
 * exposes no named child views.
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
 * Binding for R.layout.fragment_b2b_add_card_success. Business card added; only the root is bound.
 */
public abstract class FragmentB2bAddCardSuccessBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to the superclass, which uses it to size its table of
   * observed fields.
   */
  protected FragmentB2bAddCardSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentB2bAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a caller has no component of its own, the default component is used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_b2b_add_card_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentB2bAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated view to root; with false, root only
    // lends layout parameters.
    return ViewDataBinding.<FragmentB2bAddCardSuccessBinding>inflateInternal(inflater, R.layout.fragment_b2b_add_card_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentB2bAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_b2b_add_card_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentB2bAddCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the inflated view without a parent.
    return ViewDataBinding.<FragmentB2bAddCardSuccessBinding>inflateInternal(inflater, R.layout.fragment_b2b_add_card_success, null, false, component);
  }

  public static FragmentB2bAddCardSuccessBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentB2bAddCardSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding the library builds, which is why the result
    // can be cast to this type.
    return (FragmentB2bAddCardSuccessBinding)bind(component, view, R.layout.fragment_b2b_add_card_success);
  }
}
