/*
 * Provides the activity_receipt binding type with static methods to inflate the layout or bind an
 * existing view. The default-component overloads call DataBindingUtil.getDefaultComponent() and
 * pass the result to their component-taking counterpart. That counterpart alone calls
 * ViewDataBinding with R.layout.activity_receipt, so every path ends in the same layout id and
 * return type.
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
 * Binding for R.layout.activity_receipt. Hosts the receipt graph, with the rating sheet composed over it in rating_compose_view.
 */
public abstract class ActivityReceiptBinding extends ViewDataBinding {
  protected ActivityReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Relays the component, root view and observed-field count to ViewDataBinding without change.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument call using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_receipt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root view is added to root only when attachToRoot is true; otherwise the view is
    // returned detached.
    return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_receipt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false give a view with no container, which the caller must add.
    return ViewDataBinding.<ActivityReceiptBinding>inflateInternal(inflater, R.layout.activity_receipt, null, false, component);
  }

  public static ActivityReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched by the activity_receipt id inside ViewDataBinding.bind, and the cast
    // requires the result to be this type.
    return (ActivityReceiptBinding)bind(component, view, R.layout.activity_receipt);
  }
}
