/*
 * Declares the view handles for the promo code step of registration, along with the static inflate
 * and bind entry points that produce a binding. The overloads without a component look up
 * DataBindingUtil's default component and delegate to the component-taking versions. Those inflate
 * fragment_promo_code_registration through inflateInternal, or bind an existing view by that
 * layout id. The concrete subclass passes the four views to the protected constructor, where they
 * are fixed in final fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_promo_code_registration. Promo code entry during registration.
 */
public abstract class FragmentPromoCodeRegistrationBinding extends ViewDataBinding {
  /**
   * This and the fields below are set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final Button btnSkip;

  /**
   * Typed as a plain EditText, unlike the menu screen's field of the same name, which is a
   * TextInputEditText; code shared by both screens can rely only on EditText methods.
   */
  @NonNull
  public final EditText edtPromoCodeRegistration;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Parameter order matches the slot order the subclass casts: next 1, skip 2, edit text 3,
   * progress 4.
   */
  protected FragmentPromoCodeRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnNext,
      Button btnSkip,
      EditText edtPromoCodeRegistration,
      ProgressBar pbLoading) {
    // The base class sizes its field-listener storage from _localFieldCount; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.edtPromoCodeRegistration = edtPromoCodeRegistration;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static FragmentPromoCodeRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promo_code_registration, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromoCodeRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as it is created.
    return ViewDataBinding.<FragmentPromoCodeRegistrationBinding>inflateInternal(inflater, R.layout.fragment_promo_code_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoCodeRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the root element are not applied by a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promo_code_registration, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromoCodeRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoCodeRegistrationBinding>inflateInternal(inflater, R.layout.fragment_promo_code_registration, null, false, component);
  }

  public static FragmentPromoCodeRegistrationBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPromoCodeRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the lookup to this layout's binding class; the cast fails if view came
    // from a different layout.
    return (FragmentPromoCodeRegistrationBinding)bind(component, view, R.layout.fragment_promo_code_registration);
  }
}
