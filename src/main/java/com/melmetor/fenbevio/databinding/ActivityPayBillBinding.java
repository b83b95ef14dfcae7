/*
 * Provides typed inflate and bind entry points for the pay bill layout, all using
 * R.layout.activity_pay_bill with ViewDataBinding's shared helpers. Overloads without a component
 * insert DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, so every path
 * ends in inflateInternal or bind and yields the same binding. With no exposed child views,
 * callers start from getRoot().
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
 * Binding for R.layout.activity_pay_bill. Hosts the pay-bill graph, which the activity sets with its start destination.
 */
public abstract class ActivityPayBillBinding extends ViewDataBinding {
  /**
   * Called by the implementation with a field count of 0, which leaves the base class with no
   * observer slots.
   */
  protected ActivityPayBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_bill, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root; if false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPayBillBinding>inflateInternal(inflater, R.layout.activity_pay_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pay_bill, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityPayBillBinding>inflateInternal(inflater, R.layout.activity_pay_bill, null, false, component);
  }

  public static ActivityPayBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPayBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives which binding class the runtime builds, so this cast matches only views
    // of activity_pay_bill.
    return (ActivityPayBillBinding)bind(component, view, R.layout.activity_pay_bill);
  }
}
