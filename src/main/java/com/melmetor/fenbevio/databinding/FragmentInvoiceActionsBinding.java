/*
 * Gives typed access to the six views of the fragment_invoice_actions layout: two divider views, a
 * pay-now Group and three text views. Static inflate and bind methods create instances. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which reach ViewDataBinding with R.layout.fragment_invoice_actions. No variables are declared.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentInvoiceActionsBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group grpPayNow;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvOpenReceipt;

  @NonNull
  public final TextView tvPayNow;

  /**
   * Stores views already located by a subclass; the field annotations mark none of them as
   * nullable.
   */
  protected FragmentInvoiceActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, Group grpPayNow, TextView tvCopyId, TextView tvOpenReceipt,
      TextView tvPayNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.grpPayNow = grpPayNow;
    this.tvCopyId = tvCopyId;
    this.tvOpenReceipt = tvOpenReceipt;
    this.tvPayNow = tvPayNow;
  }

  @NonNull
  public static FragmentInvoiceActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root (if given) still supplies layout parameters for the
    // inflated root.
    return ViewDataBinding.<FragmentInvoiceActionsBinding>inflateInternal(inflater, R.layout.fragment_invoice_actions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the returned root has no container layout parameters.
    return ViewDataBinding.<FragmentInvoiceActionsBinding>inflateInternal(inflater, R.layout.fragment_invoice_actions, null, false, component);
  }

  public static FragmentInvoiceActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_invoice_actions layout.
    return (FragmentInvoiceActionsBinding)bind(component, view, R.layout.fragment_invoice_actions);
  }
}
