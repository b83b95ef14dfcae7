/*
 * Exposes the postal-address registration layout as typed, final fields: four Material text
 * inputs, each with a TextInputLayout field of its own, three image buttons and a plain button, a
 * progress bar, a scroll view and two text views. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.fragment_postal_address_registration, and the bind
 * overloads route to ViewDataBinding.bind with that same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent. A concrete subclass supplies the views through the
 * protected constructor, so every field is set once and never reassigned. Callers reach the form's
 * inputs and controls through these fields after inflation.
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
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;

public abstract class FragmentPostalAddressRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtFullName;

  @NonNull
  public final TextInputEditText edtPostalCode;

  @NonNull
  public final TextInputEditText edtStreetAddress;

  @NonNull
  public final TextInputLayout fullNameLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final ScrollView scrollable;

  @NonNull
  public final TextInputLayout streetAddressLayout;

  @NonNull
  public final TextView tvPostalAddressRegistrationTitle;

  @NonNull
  public final TextView tvStickerSubtitle;

  /**
   * Sixteen views are stored in parameter order. Several arguments share a type, such as the four
   * TextInputEditText inputs and the four TextInputLayout fields, so a subclass that passes them
   * in the wrong order would compile yet link, for example, edtCity to the postal-code input; the
   * order must follow this signature exactly.
   */
  protected FragmentPostalAddressRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnClose, ImageButton btnNext,
      Button btnSkip, TextInputLayout cityLayout, TextInputEditText edtCity,
      TextInputEditText edtFullName, TextInputEditText edtPostalCode,
      TextInputEditText edtStreetAddress, TextInputLayout fullNameLayout, ProgressBar pbLoading,
      TextInputLayout postalCodeLayout, ScrollView scrollable, TextInputLayout streetAddressLayout,
      TextView tvPostalAddressRegistrationTitle, TextView tvStickerSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.cityLayout = cityLayout;
    this.edtCity = edtCity;
    this.edtFullName = edtFullName;
    this.edtPostalCode = edtPostalCode;
    this.edtStreetAddress = edtStreetAddress;
    this.fullNameLayout = fullNameLayout;
    this.pbLoading = pbLoading;
    this.postalCodeLayout = postalCodeLayout;
    this.scrollable = scrollable;
    this.streetAddressLayout = streetAddressLayout;
    this.tvPostalAddressRegistrationTitle = tvPostalAddressRegistrationTitle;
    this.tvStickerSubtitle = tvStickerSubtitle;
  }

  @NonNull
  public static FragmentPostalAddressRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalAddressRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixed here determines which binding class inflateInternal returns for
    // this form.
    return ViewDataBinding.<FragmentPostalAddressRegistrationBinding>inflateInternal(inflater, R.layout.fragment_postal_address_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostalAddressRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostalAddressRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<FragmentPostalAddressRegistrationBinding>inflateInternal(inflater, R.layout.fragment_postal_address_registration, null, false, component);
  }

  public static FragmentPostalAddressRegistrationBinding bind(@NonNull View view) {
    // Uses the default component, the same as every other overload in this class that takes no
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostalAddressRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is backed by the layout id passed with the view, which ties the lookup to this
    // binding type.
    return (FragmentPostalAddressRegistrationBinding)bind(component, view, R.layout.fragment_postal_address_registration);
  }
}
