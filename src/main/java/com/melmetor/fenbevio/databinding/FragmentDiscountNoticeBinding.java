/*
 * Gives typed access to the five views of the fragment_discount_notice layout: a confirm button,
 * two plain views and two text views. Each is a final field set once by the protected constructor.
 * The static inflate overloads all end in ViewDataBinding.inflateInternal with this layout id,
 * while bind wraps a view that has already been inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated variant that takes
 * one.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentDiscountNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmNotice;

  @NonNull
  public final View gpsNoticeBackground;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * The views are stored exactly as passed and are not looked up here; _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected FragmentDiscountNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmNotice, View gpsNoticeBackground, View line, TextView tvNotice,
      TextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmNotice = btnConfirmNotice;
    this.gpsNoticeBackground = gpsNoticeBackground;
    this.line = line;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @NonNull
  public static FragmentDiscountNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<FragmentDiscountNoticeBinding>inflateInternal(inflater, R.layout.fragment_discount_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned views are detached and get
    // no parent layout parameters.
    return ViewDataBinding.<FragmentDiscountNoticeBinding>inflateInternal(inflater, R.layout.fragment_discount_notice, null, false, component);
  }

  @NonNull
  public static FragmentDiscountNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // No views are created here: the existing view is bound against fragment_discount_notice, and
    // the cast assumes the binding found is of this type.
    return (FragmentDiscountNoticeBinding)bind(component, view, R.layout.fragment_discount_notice);
  }
}
