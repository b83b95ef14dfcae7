/*
 * Gives typed access to the ten views of the fragment_license_plate_registration layout. Among
 * them are a license plate text field and its TextInputLayout, a camera-parking switch with its
 * label and Group, a progress bar, and close, next and skip buttons. It also holds the
 * RegistrationViewModel that the layout binds from, written only through the abstract setViewmodel
 * and read back with getViewmodel. Instances come from the static inflate and bind methods; the
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which name R.layout.fragment_license_plate_registration.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel;

public abstract class FragmentLicensePlateRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final Button btnSkip;

  /**
   * TextInputEditText holds the typed text; the TextInputLayout field below is the Material
   * container type that can show a hint or an error.
   */
  @NonNull
  public final TextInputEditText edtLicensePlate;

  @NonNull
  public final TextInputLayout edtLicensePlateLayout;

  /**
   * A ConstraintLayout Group: visibility set on it applies to each view it references, so the
   * views it groups are shown or hidden together.
   */
  @NonNull
  public final Group gpAllowCameraParking;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Switch swAutoCameraParking;

  @NonNull
  public final TextView tvAllowCameraParking;

  @NonNull
  public final TextView tvLicensePlateTitle;

  @Bindable
  protected RegistrationViewModel mViewmodel;

  /**
   * Stores views already found by a subclass; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentLicensePlateRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, ImageButton btnNext, Button btnSkip,
      TextInputEditText edtLicensePlate, TextInputLayout edtLicensePlateLayout,
      Group gpAllowCameraParking, ProgressBar pbLoading, Switch swAutoCameraParking,
      TextView tvAllowCameraParking, TextView tvLicensePlateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.edtLicensePlate = edtLicensePlate;
    this.edtLicensePlateLayout = edtLicensePlateLayout;
    this.gpAllowCameraParking = gpAllowCameraParking;
    this.pbLoading = pbLoading;
    this.swAutoCameraParking = swAutoCameraParking;
    this.tvAllowCameraParking = tvAllowCameraParking;
    this.tvLicensePlateTitle = tvLicensePlateTitle;
  }

  public abstract void setViewmodel(@Nullable RegistrationViewModel viewmodel);

  @Nullable
  public RegistrationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLicensePlateRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicensePlateRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root (if given) is
    // kept only for layout parameters.
    return ViewDataBinding.<FragmentLicensePlateRegistrationBinding>inflateInternal(inflater, R.layout.fragment_license_plate_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicensePlateRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicensePlateRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentLicensePlateRegistrationBinding>inflateInternal(inflater, R.layout.fragment_license_plate_registration, null, false, component);
  }

  public static FragmentLicensePlateRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLicensePlateRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an inflated fragment_license_plate_registration layout.
    return (FragmentLicensePlateRegistrationBinding)bind(component, view, R.layout.fragment_license_plate_registration);
  }
}
