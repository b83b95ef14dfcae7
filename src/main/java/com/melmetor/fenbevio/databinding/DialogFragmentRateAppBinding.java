/*
 * Exposes the title text and the two button views of the rate-app dialog layout, along with a
 * ReceiptViewModel binding variable. A caller gets an instance from an inflate overload or from
 * bind, then passes the view model to setViewmodel. getViewmodel returns whatever was last stored,
 * or null before any set. Overloads without a component add DataBindingUtil's default component
 * and forward to the deprecated forms.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel;

public abstract class DialogFragmentRateAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRateAppDialogTitle;

  @NonNull
  public final View viewBtnRateApp;

  @NonNull
  public final View viewBtnSendFeedback;

  @Bindable
  protected ReceiptViewModel mViewmodel;

  protected DialogFragmentRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRateAppDialogTitle, View viewBtnRateApp, View viewBtnSendFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRateAppDialogTitle = tvRateAppDialogTitle;
    this.viewBtnRateApp = viewBtnRateApp;
    this.viewBtnSendFeedback = viewBtnSendFeedback;
  }

  /**
   * Left abstract, so storing the value and refreshing the views both fall to the concrete
   * subclass.
   */
  public abstract void setViewmodel(@Nullable ReceiptViewModel viewmodel);

  @Nullable
  public ReceiptViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogFragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentRateAppBinding>inflateInternal(inflater, R.layout.dialog_fragment_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no layout
    // parameters from a parent until the caller adds it somewhere.
    return ViewDataBinding.<DialogFragmentRateAppBinding>inflateInternal(inflater, R.layout.dialog_fragment_rate_app, null, false, component);
  }

  public static DialogFragmentRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class. The cast only succeeds for a view
    // from the rate-app layout.
    return (DialogFragmentRateAppBinding)bind(component, view, R.layout.dialog_fragment_rate_app);
  }
}
