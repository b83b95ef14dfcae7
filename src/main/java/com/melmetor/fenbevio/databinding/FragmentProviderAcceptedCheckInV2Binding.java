/*
 * Gives typed access to the views of the fragment_provider_accepted_check_in_v2 layout and
 * provides the static methods that create or look up that binding. Each inflate or bind overload
 * without a component argument substitutes DataBindingUtil.getDefaultComponent() and forwards to
 * the deprecated overload, which names R.layout.fragment_provider_accepted_check_in_v2. The field
 * names match those of FragmentProviderAcceptedCheckInBinding, except that tvTitle takes the place
 * of ivCircleCheck.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentProviderAcceptedCheckInV2Binding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnCancelCheckIn;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final TextView tvNewEndTime;

  @NonNull
  public final TextView tvNewEndTimeTitle;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNewPriceTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order is fixed: background2, both Buttons, the ProgressBar, then five TextViews
   * ending with tvTitle. The compiler cannot tell the TextViews apart, so a swap among them goes
   * unnoticed.
   */
  protected FragmentProviderAcceptedCheckInV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnCancelCheckIn, Button btnCheckIn,
      ProgressBar pbCancelBooking, TextView tvNewEndTime, TextView tvNewEndTimeTitle,
      TextView tvNewPrice, TextView tvNewPriceTitle, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.btnCheckIn = btnCheckIn;
    this.pbCancelBooking = pbCancelBooking;
    this.tvNewEndTime = tvNewEndTime;
    this.tvNewEndTimeTitle = tvNewEndTimeTitle;
    this.tvNewPrice = tvNewPrice;
    this.tvNewPriceTitle = tvNewPriceTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentProviderAcceptedCheckInV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedCheckInV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params, and the binding's root is the layout's own top view.
    return ViewDataBinding.<FragmentProviderAcceptedCheckInV2Binding>inflateInternal(inflater, R.layout.fragment_provider_accepted_check_in_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderAcceptedCheckInV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedCheckInV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with a null parent, no parent layout params are applied and the view is
    // not attached anywhere.
    return ViewDataBinding.<FragmentProviderAcceptedCheckInV2Binding>inflateInternal(inflater, R.layout.fragment_provider_accepted_check_in_v2, null, false, component);
  }

  public static FragmentProviderAcceptedCheckInV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  public static FragmentProviderAcceptedCheckInV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_provider_accepted_check_in_v2 for the cast to
    // hold.
    return (FragmentProviderAcceptedCheckInV2Binding)bind(component, view, R.layout.fragment_provider_accepted_check_in_v2);
  }
}
