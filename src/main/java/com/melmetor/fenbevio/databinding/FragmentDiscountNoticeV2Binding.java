/*
 * Exposes the views of the fragment_discount_notice_v2 layout as final fields. They are a confirm
 * button, a background view, a line view and two text views, with the same names as the non-V2
 * notice binding. Inflation goes through ViewDataBinding.inflateInternal with the v2 layout id,
 * and bind attaches to a view inflated elsewhere. The overloads that take no component fill in the
 * default from DataBindingUtil before delegating.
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

public abstract class FragmentDiscountNoticeV2Binding extends ViewDataBinding {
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
   * Assigns each view once; the fields are final and annotated non-null, so callers pass the views
   * found in the v2 layout.
   */
  protected FragmentDiscountNoticeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmNotice, View gpsNoticeBackground, View line,
      TextView tvNotice, TextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmNotice = btnConfirmNotice;
    this.gpsNoticeBackground = gpsNoticeBackground;
    this.line = line;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @NonNull
  public static FragmentDiscountNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument variant with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. root, when given and attachToRoot is false, only
    // lends layout parameters.
    return ViewDataBinding.<FragmentDiscountNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_discount_notice_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountNoticeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a detached view tree through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters
    // apply.
    return ViewDataBinding.<FragmentDiscountNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_discount_notice_v2, null, false, component);
  }

  @NonNull
  public static FragmentDiscountNoticeV2Binding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscountNoticeV2Binding bind(@NonNull View view, @Nullable Object component
      ) {
    // Looks up the binding for view under fragment_discount_notice_v2; the cast assumes the result
    // is this class.
    return (FragmentDiscountNoticeV2Binding)bind(component, view, R.layout.fragment_discount_notice_v2);
  }
}
