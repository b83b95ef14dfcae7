/*
 * Holds the views of the fragment_payment_failed_update layout: cancel, close and update buttons,
 * a ProgressBar and two TextViews for a title and a message. The inflate overloads and the bind
 * overloads each narrow to one ViewDataBinding helper call that carries the
 * fragment_payment_failed_update id. The overloads without a component argument pass
 * DataBindingUtil's default component, so one path yields the same binding as the other.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentPaymentFailedUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ProgressBar pbJoin;

  @NonNull
  public final TextView tvPaymentFailedUpdateMessage;

  @NonNull
  public final TextView tvPaymentFailedUpdateTitle;

  /**
   * Field values come straight from the arguments in the same order, so a caller that builds this
   * type must pass the views in parameter order; nothing here checks their types or null.
   */
  protected FragmentPaymentFailedUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, ImageButton btnClose, Button btnUpdate,
      ProgressBar pbJoin, TextView tvPaymentFailedUpdateMessage,
      TextView tvPaymentFailedUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.pbJoin = pbJoin;
    this.tvPaymentFailedUpdateMessage = tvPaymentFailedUpdateMessage;
    this.tvPaymentFailedUpdateTitle = tvPaymentFailedUpdateTitle;
  }

  @NonNull
  public static FragmentPaymentFailedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true with a null root would have nothing to attach to; root is only
    // needed when attaching or when borrowing its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentFailedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<FragmentPaymentFailedUpdateBinding>inflateInternal(inflater, R.layout.fragment_payment_failed_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentFailedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentFailedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentFailedUpdateBinding>inflateInternal(inflater, R.layout.fragment_payment_failed_update, null, false, component);
  }

  /**
   * Binds an existing view tree rather than inflating; use it when the view came from
   * fragment_payment_failed_update by another route.
   */
  public static FragmentPaymentFailedUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentFailedUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type depends on the layout id matching, since bind returns whatever binding
    // belongs to that id.
    return (FragmentPaymentFailedUpdateBinding)bind(component, view, R.layout.fragment_payment_failed_update);
  }
}
