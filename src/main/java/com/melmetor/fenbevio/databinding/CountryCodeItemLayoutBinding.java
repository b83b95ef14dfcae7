/*
 * Holds typed references to the three TextViews of the country_code_item_layout layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.country_code_item_layout, so the data binding library picks the concrete binding class
 * from that layout id.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class CountryCodeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Receives the views already located in the inflated hierarchy; the fields are final, so they
   * stay tied to this one inflation for the binding's lifetime.
   */
  protected CountryCodeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountryCode, TextView tvCountryFlag, TextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountryCode = tvCountryCode;
    this.tvCountryFlag = tvCountryFlag;
    this.tvCountryName = tvCountryName;
  }

  @NonNull
  public static CountryCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryCodeItemLayoutBinding>inflateInternal(inflater, R.layout.country_code_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CountryCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryCodeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view with no parent-derived
    // layout params, and the caller must add it.
    return ViewDataBinding.<CountryCodeItemLayoutBinding>inflateInternal(inflater, R.layout.country_code_item_layout, null, false, component);
  }

  public static CountryCodeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountryCodeItemLayoutBinding)bind(component, view, R.layout.country_code_item_layout);
  }
}
