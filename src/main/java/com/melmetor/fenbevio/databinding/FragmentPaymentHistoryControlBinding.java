/*
 * Exposes the views of the fragment_payment_history_control layout: a ConstraintLayout background,
 * a divider, a RecyclerView and a TextView. Its field names match those of the control V2 binding,
 * but its background is a ConstraintLayout, not a LinearLayout, so code shared between the two
 * cannot treat background as one type. All factories route through ViewDataBinding helpers with
 * the fragment_payment_history_control id, with the short overloads adding DataBindingUtil's
 * default component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentPaymentHistoryControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvPaymentControl;

  /**
   * Keeps each view in a final field, so the references stay fixed for the life of the binding.
   */
  protected FragmentPaymentHistoryControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, View divider, RecyclerView rvPaymentMethod,
      TextView tvPaymentControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.divider = divider;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvPaymentControl = tvPaymentControl;
  }

  @NonNull
  public static FragmentPaymentHistoryControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut to the four-argument form, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentHistoryControlBinding>inflateInternal(inflater, R.layout.fragment_payment_history_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentHistoryControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the result must be added to a container by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false are hard-coded here, matching the short overload above.
    return ViewDataBinding.<FragmentPaymentHistoryControlBinding>inflateInternal(inflater, R.layout.fragment_payment_history_control, null, false, component);
  }

  public static FragmentPaymentHistoryControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentHistoryControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for fragment_payment_history_control; a view from any other layout
    // would not produce this type.
    return (FragmentPaymentHistoryControlBinding)bind(component, view, R.layout.fragment_payment_history_control);
  }
}
