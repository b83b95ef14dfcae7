/*
 * Gives typed access to two ImageButtons, an EditText and a RecyclerView in the
 * fragment_country_code layout. It can inflate that layout or bind an existing view of it. Each
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. That overload passes this layout's id to ViewDataBinding. The four
 * final fields are filled only through the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Abstract, so every instance is a subclass handing over the four views.
 */
public abstract class FragmentCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final EditText edtSearchCountry;

  @NonNull
  public final RecyclerView rvCountryCode;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. Each view is stored as given, with no
   * null check.
   */
  protected FragmentCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClear, EditText edtSearchCountry,
      RecyclerView rvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.edtSearchCountry = edtSearchCountry;
    this.rvCountryCode = rvCountryCode;
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_country_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_country_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_country_code, null, false, component);
  }

  public static FragmentCountryCodeBinding bind(@NonNull View view) {
    // Defaults the component, then calls the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated from this layout. A binding of another class makes the cast throw
    // ClassCastException.
    return (FragmentCountryCodeBinding)bind(component, view, R.layout.fragment_country_code);
  }
}
