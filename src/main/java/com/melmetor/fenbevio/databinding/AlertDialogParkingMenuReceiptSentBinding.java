/*
 * Holds typed references to the check image and the receipt-sent text of the
 * alert_dialog_parking_menu_receipt_sent layout. Its static factories either inflate that layout
 * or bind a view tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, so inflation
 * always ends in ViewDataBinding.inflateInternal.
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

public abstract class AlertDialogParkingMenuReceiptSentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvReceiptSent;

  /**
   * Protected, so only a subclass that has already found both child views can build this binding;
   * the base constructor receives the root and the number of observed local fields.
   */
  protected AlertDialogParkingMenuReceiptSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, TextView tvReceiptSent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvReceiptSent = tvReceiptSent;
  }

  @NonNull
  public static AlertDialogParkingMenuReceiptSentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static AlertDialogParkingMenuReceiptSentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogParkingMenuReceiptSentBinding>inflateInternal(inflater, R.layout.alert_dialog_parking_menu_receipt_sent, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogParkingMenuReceiptSentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @Deprecated
  @NonNull
  public static AlertDialogParkingMenuReceiptSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogParkingMenuReceiptSentBinding>inflateInternal(inflater, R.layout.alert_dialog_parking_menu_receipt_sent, null, false, component);
  }

  public static AlertDialogParkingMenuReceiptSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogParkingMenuReceiptSentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, which is what makes the
    // cast to this type hold.
    return (AlertDialogParkingMenuReceiptSentBinding)bind(component, view, R.layout.alert_dialog_parking_menu_receipt_sent);
  }
}
