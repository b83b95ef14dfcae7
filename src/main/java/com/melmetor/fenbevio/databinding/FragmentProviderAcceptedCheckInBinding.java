/*
 * Gives typed access to the views of the fragment_provider_accepted_check_in layout and provides
 * the static methods that create this binding. The inflate methods build it from the layout
 * through ViewDataBinding.inflateInternal, and the bind methods attach it to a view that is
 * already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which does the work.
 * A concrete subclass calls the protected constructor with the views it found, and every field
 * then stays fixed for the life of the binding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentProviderAcceptedCheckInBinding extends ViewDataBinding {
  @NonNull
  public final View background2;

  @NonNull
  public final Button btnCancelCheckIn;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ImageView ivCircleCheck;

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

  /**
   * Views must arrive in exactly this parameter order. btnCancelCheckIn and btnCheckIn share a
   * type, as do the four TextViews, so a swapped argument still compiles but wires a field to the
   * wrong view.
   */
  protected FragmentProviderAcceptedCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background2, Button btnCancelCheckIn, Button btnCheckIn,
      ImageView ivCircleCheck, ProgressBar pbCancelBooking, TextView tvNewEndTime,
      TextView tvNewEndTimeTitle, TextView tvNewPrice, TextView tvNewPriceTitle) {
    // _localFieldCount tells the superclass how many observable fields the subclass tracks;
    // FragmentProviderAcceptedCheckInBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.background2 = background2;
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.btnCheckIn = btnCheckIn;
    this.ivCircleCheck = ivCircleCheck;
    this.pbCancelBooking = pbCancelBooking;
    this.tvNewEndTime = tvNewEndTime;
    this.tvNewEndTimeTitle = tvNewEndTimeTitle;
    this.tvNewPrice = tvNewPrice;
    this.tvNewPriceTitle = tvNewPriceTitle;
  }

  @NonNull
  public static FragmentProviderAcceptedCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProviderAcceptedCheckInBinding>inflateInternal(inflater, R.layout.fragment_provider_accepted_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProviderAcceptedCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  @NonNull
  public static FragmentProviderAcceptedCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<FragmentProviderAcceptedCheckInBinding>inflateInternal(inflater, R.layout.fragment_provider_accepted_check_in, null, false, component);
  }

  public static FragmentProviderAcceptedCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as parameter.
   */
  @Deprecated
  public static FragmentProviderAcceptedCheckInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from this same layout id; the cast holds only when
    // the view came from fragment_provider_accepted_check_in.
    return (FragmentProviderAcceptedCheckInBinding)bind(component, view, R.layout.fragment_provider_accepted_check_in);
  }
}
