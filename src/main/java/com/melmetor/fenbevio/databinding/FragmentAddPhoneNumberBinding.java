/*
 * Holds the views of the add-phone-number screen as public final fields and provides static
 * factories that inflate the layout or wrap an existing view of it. Every factory passes this
 * layout's resource id to the data binding library, which creates the concrete subclass and hands
 * the found views to the protected constructor. The fields are set once and never reassigned.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_add_phone_number. Phone number entry with country code and flag pickers.
 */
public abstract class FragmentAddPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSendPhoneNumber;

  /**
   * The country code, country flag and phone number are three separate EditText fields. The
   * binding does not link them, so the caller combines their text.
   */
  @NonNull
  public final EditText edtCountryCode;

  @NonNull
  public final EditText edtCountryFlag;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View underline;

  /**
   * The parameters follow the subclass's slot order from 1 to 7; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected FragmentAddPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnClose,
      ImageButton btnSendPhoneNumber,
      EditText edtCountryCode,
      EditText edtCountryFlag,
      EditText edtPhoneNumber,
      ProgressBar pbLoading,
      View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSendPhoneNumber = btnSendPhoneNumber;
    this.edtCountryCode = edtCountryCode;
    this.edtCountryFlag = edtCountryFlag;
    this.edtPhoneNumber = edtPhoneNumber;
    this.pbLoading = pbLoading;
    this.underline = underline;
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_phone_number, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached; when it is true, the view is added to root.
    return ViewDataBinding.<FragmentAddPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_add_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add binding's root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_phone_number, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_add_phone_number, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating a new one.
   */
  public static FragmentAddPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding type for this layout id.
    return (FragmentAddPhoneNumberBinding)bind(component, view, R.layout.fragment_add_phone_number);
  }
}
