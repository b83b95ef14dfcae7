/*
 * Declares the typed view handles for the promo code menu layout, along with the static ways to
 * obtain them. The inflate overloads that take no component fill in DataBindingUtil's default
 * component and forward to the overloads that do. Those in turn inflate fragment_promo_code_menu
 * through ViewDataBinding.inflateInternal. The bind overloads do the same for a view tree that
 * already exists. The concrete subclass supplies the views through the protected constructor,
 * which stores them once in final fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_promo_code_menu. Promo code entry from the menu.
 */
public abstract class FragmentPromoCodeMenuBinding extends ViewDataBinding {
  /**
   * Like every field below, this is assigned only in the constructor and is annotated non-null, so
   * it must reference a view present in the layout.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  /**
   * The text input inside promoCodeLayout; holding both lets callers read the text and also set
   * the wrapper's error or hint.
   */
  @NonNull
  public final TextInputEditText edtPromoCodeRegistration;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextInputLayout promoCodeLayout;

  /**
   * The view parameters arrive in the order of the subclass's slot casts, and each is stored in
   * the field of the same name.
   */
  protected FragmentPromoCodeMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      ImageButton btnNext,
      TextInputEditText edtPromoCodeRegistration,
      ProgressBar pbLoading,
      TextInputLayout promoCodeLayout) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.edtPromoCodeRegistration = edtPromoCodeRegistration;
    this.pbLoading = pbLoading;
    this.promoCodeLayout = promoCodeLayout;
  }

  @NonNull
  public static FragmentPromoCodeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so this overload and the four-argument one return the
    // same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promo_code_menu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromoCodeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentPromoCodeMenuBinding>inflateInternal(inflater, R.layout.fragment_promo_code_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoCodeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting tree has no parent and is not attached, so the caller must add
    // binding.getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promo_code_menu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromoCodeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoCodeMenuBinding>inflateInternal(inflater, R.layout.fragment_promo_code_menu, null, false, component);
  }

  public static FragmentPromoCodeMenuBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPromoCodeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_promo_code_menu; the layout id is passed so
    // the matching binding class is chosen.
    return (FragmentPromoCodeMenuBinding)bind(component, view, R.layout.fragment_promo_code_menu);
  }
}
