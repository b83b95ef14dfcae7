/*
 * Declares the typed view handle for the bill-success screen, which holds one back-to-map button
 * and a nullable payment-menu view model. Callers get an instance from inflate or bind. Both hand
 * this layout id to the data binding library and return the concrete binding it creates. The
 * subclass supplies setViewmodel and the rebinding work. The view model field is written only
 * through that setter and read back by getViewmodel.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel;

/**
 * Binding for R.layout.fragment_charge_bill_success. Bill paid; the button returns to the map through the view model.
 */
public abstract class FragmentChargeBillSuccessBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor from the inflated layout and never reassigned.
   */
  @NonNull
  public final Button btnBackToMap;

  /**
   * Holds the bound view model and stays null until setViewmodel runs, so readers must handle
   * null.
   */
  @Bindable
  protected PaymentMenuViewModel mViewmodel;

  protected FragmentChargeBillSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnBackToMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToMap = btnBackToMap;
  }

  public abstract void setViewmodel(@Nullable PaymentMenuViewModel viewmodel);

  @Nullable
  public PaymentMenuViewModel getViewmodel() {
    // Returns whatever setViewmodel last stored, which may be null.
    return mViewmodel;
  }

  @NonNull
  public static FragmentChargeBillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the library's default binding component;
    // when attachToRoot is false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_charge_bill_success, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChargeBillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeBillSuccessBinding>inflateInternal(inflater, R.layout.fragment_charge_bill_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargeBillSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the overload it calls passes a null parent and attachToRoot false, so the
    // caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_charge_bill_success, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChargeBillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChargeBillSuccessBinding>inflateInternal(inflater, R.layout.fragment_charge_bill_success, null, false, component);
  }

  public static FragmentChargeBillSuccessBinding bind(@NonNull View view) {
    // Looks the binding up by this layout id using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentChargeBillSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChargeBillSuccessBinding)bind(component, view, R.layout.fragment_charge_bill_success);
  }
}
