/*
 * Gives typed access to the nine child views of the bill_item_layout row: an arrow image, a middle
 * view, and text views for month, year, title, subtitle, price, payment type and a load-more
 * label. The inflate overloads create the layout, and the bind overloads attach to a tree that is
 * already inflated. Every overload that lacks a component substitutes
 * DataBindingUtil.getDefaultComponent() and delegates, so each path ends in
 * ViewDataBinding.inflateInternal or the base class bind, keyed by R.layout.bill_item_layout.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class BillItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivNext;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View middle;

  @NonNull
  public final TextView tvBillDateMonth;

  @NonNull
  public final TextView tvBillPaymentType;

  @NonNull
  public final TextView tvBillPrice;

  @NonNull
  public final TextView tvBillSubtitle;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvBillYear;

  @NonNull
  public final TextView tvLoadMoreText;

  /**
   * Views are stored in the order they are passed. Seven TextView parameters share one type, so a
   * subclass that swaps two of them still compiles and simply wires the wrong text view.
   */
  protected BillItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, View middle, TextView tvBillDateMonth, TextView tvBillPaymentType,
      TextView tvBillPrice, TextView tvBillSubtitle, TextView tvBillTitle, TextView tvBillYear,
      TextView tvLoadMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.middle = middle;
    this.tvBillDateMonth = tvBillDateMonth;
    this.tvBillPaymentType = tvBillPaymentType;
    this.tvBillPrice = tvBillPrice;
    this.tvBillSubtitle = tvBillSubtitle;
    this.tvBillTitle = tvBillTitle;
    this.tvBillYear = tvBillYear;
    this.tvLoadMoreText = tvLoadMoreText;
  }

  @NonNull
  public static BillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent with attachToRoot false to get its layout parameters without adding the row
    // to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillItemLayoutBinding>inflateInternal(inflater, R.layout.bill_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BillItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated root view gets no parent layout parameters.
    return ViewDataBinding.<BillItemLayoutBinding>inflateInternal(inflater, R.layout.bill_item_layout, null, false, component);
  }

  public static BillItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base class builds the binding for the layout id passed here.
    return (BillItemLayoutBinding)bind(component, view, R.layout.bill_item_layout);
  }
}
