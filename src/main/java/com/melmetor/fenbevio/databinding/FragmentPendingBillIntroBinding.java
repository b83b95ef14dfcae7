/*
 * Holds the four view handles of the pending bill intro layout (a close button, a pay-now button,
 * a progress bar and a description text) and offers static ways to inflate or bind it. The inflate
 * overloads funnel into inflateInternal with fragment_pending_bill_intro, using DataBindingUtil's
 * default component where none is given. bind goes through ViewDataBinding.bind with the same
 * layout id. Subclasses find the views and pass them to the protected constructor.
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

/**
 * Binding for R.layout.fragment_pending_bill_intro. Pending bill intro.
 */
public abstract class FragmentPendingBillIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  /**
   * This is declared as Button, unlike the ImageButton close control, so the subclass casts slot 2
   * to Button.
   */
  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final ProgressBar pbPendingBill;

  @NonNull
  public final TextView tvPendingDescription;

  /**
   * The views are kept exactly as received; nothing here checks them beyond the NonNull
   * annotations.
   */
  protected FragmentPendingBillIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnClose,
      Button btnPayNow,
      ProgressBar pbPendingBill,
      TextView tvPendingDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPayNow = btnPayNow;
    this.pbPendingBill = pbPendingBill;
    this.tvPendingDescription = tvPendingDescription;
  }

  @NonNull
  public static FragmentPendingBillIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_bill_intro, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingBillIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null, and it is passed through to inflateInternal unchanged.
    return ViewDataBinding.<FragmentPendingBillIntroBinding>inflateInternal(inflater, R.layout.fragment_pending_bill_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingBillIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_bill_intro, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingBillIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a fixed null parent and false attach, the result is not added to any view group.
    return ViewDataBinding.<FragmentPendingBillIntroBinding>inflateInternal(inflater, R.layout.fragment_pending_bill_intro, null, false, component);
  }

  public static FragmentPendingBillIntroBinding bind(@NonNull View view) {
    // The view must come from fragment_pending_bill_intro for the cast in the overload below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPendingBillIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPendingBillIntroBinding)bind(component, view, R.layout.fragment_pending_bill_intro);
  }
}
