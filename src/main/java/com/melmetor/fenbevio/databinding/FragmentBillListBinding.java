/*
 * Gives typed access to three id-bearing views of the invoice list: a divider, the
 * automated-receipt row and the bill RecyclerView. It also provides the factories that create the
 * binding. The short inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the overloads that take a component. Those overloads inflate or bind
 * R.layout.fragment_bill_list through ViewDataBinding. The view fields are set once, from the
 * array the subclass maps, and are never reassigned.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_bill_list. Invoice list with the automated-receipt row.
 */
public abstract class FragmentBillListBinding extends ViewDataBinding {
  /**
   * Assigned only by the constructor, so it is available as soon as inflation returns.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutAutomateReceipt;

  /**
   * The binding exposes this list view but attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvBill;

  /**
   * A subclass must pass the views in parameter order; a LinearLayout would also compile as
   * divider, so a swapped argument would go unnoticed until runtime.
   */
  protected FragmentBillListBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      View divider,
      LinearLayout layoutAutomateReceipt,
      RecyclerView rvBill) {
    // The superclass is set up before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutAutomateReceipt = layoutAutomateReceipt;
    this.rvBill = rvBill;
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bill_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated hierarchy to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentBillListBinding>inflateInternal(inflater, R.layout.fragment_bill_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bill_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, with null as the parent and attachToRoot false.
    return ViewDataBinding.<FragmentBillListBinding>inflateInternal(inflater, R.layout.fragment_bill_list, null, false, component);
  }

  public static FragmentBillListBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBillListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to construct, which lets the cast to this type
    // succeed.
    return (FragmentBillListBinding)bind(component, view, R.layout.fragment_bill_list);
  }
}
