/*
 * Gives typed access to the car-confirm-registration layout: three buttons for changing the
 * license plate, confirming it and skipping, and three text views for the title, detail and
 * sub-detail. Each inflate and bind overload ends in the library call with
 * R.layout.fragment_car_confirm_registration, and the protected constructor assigns the six final
 * fields once.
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

public abstract class FragmentCarConfirmRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeLicensePlate;

  @NonNull
  public final Button btnConfirmLicensePlate;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView tvConfirmCarDetail;

  @NonNull
  public final TextView tvConfirmCarSubDetail;

  @NonNull
  public final TextView tvConfirmCarTitle;

  protected FragmentCarConfirmRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChangeLicensePlate, Button btnConfirmLicensePlate,
      Button btnSkip, TextView tvConfirmCarDetail, TextView tvConfirmCarSubDetail,
      TextView tvConfirmCarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeLicensePlate = btnChangeLicensePlate;
    this.btnConfirmLicensePlate = btnConfirmLicensePlate;
    this.btnSkip = btnSkip;
    this.tvConfirmCarDetail = tvConfirmCarDetail;
    this.tvConfirmCarSubDetail = tvConfirmCarSubDetail;
    this.tvConfirmCarTitle = tvConfirmCarTitle;
  }

  @NonNull
  public static FragmentCarConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component, which may be null, and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when root is non-null and attachToRoot is true; otherwise
    // root, if given, only shapes the layout parameters.
    return ViewDataBinding.<FragmentCarConfirmRegistrationBinding>inflateInternal(inflater, R.layout.fragment_car_confirm_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent returns a detached root view for the caller to place.
    return ViewDataBinding.<FragmentCarConfirmRegistrationBinding>inflateInternal(inflater, R.layout.fragment_car_confirm_registration, null, false, component);
  }

  public static FragmentCarConfirmRegistrationBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarConfirmRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id passed here.
    return (FragmentCarConfirmRegistrationBinding)bind(component, view, R.layout.fragment_car_confirm_registration);
  }
}
