/*
 * Declares the edit-profile binding type: public final references to two image buttons, a save
 * button, five text inputs, a progress bar, a scroll view and a title. The static inflate and bind
 * methods return instances of it. The inflate methods inflate R.layout.fragment_edit_profile
 * through ViewDataBinding.inflateInternal. The bind methods attach to a view that is already
 * inflated. The overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent(), and the others take the component explicitly. The
 * constructor only stores the views given by a subclass, so the references never change after
 * construction.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.melmetor.fenbevio.R;

/**
 * Abstract, so callers get an instance only through the inflate or bind methods; a subclass
 * supplies the view references.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtPostalCode;

  @NonNull
  public final ProgressBar pbUserDetails;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView tvEditProfileTitle;

  /**
   * Parameters arrive in a fixed order from a subclass, and each one is stored unchanged in the
   * field of the same name.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClose, Button btnSaveDetails, TextInputEditText edtAddress, TextInputEditText edtCity, TextInputEditText edtFirstName, TextInputEditText edtLastName, TextInputEditText edtPostalCode, ProgressBar pbUserDetails, ScrollView scrollView3, TextView tvEditProfileTitle) {
    // Passes the component, the root and the observable field count to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSaveDetails = btnSaveDetails;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPostalCode = edtPostalCode;
    this.pbUserDetails = pbUserDetails;
    this.scrollView3 = scrollView3;
    this.tvEditProfileTitle = tvEditProfileTitle;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the root and attachToRoot are passed unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates fragment_edit_profile whatever component is
    // passed.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the default component is used and the result is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from fragment_edit_profile, since that is the
    // layout id passed here.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
