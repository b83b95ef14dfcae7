/*
 * Gives typed access to the six views of the email-entry layout and supplies the static factories
 * that create the binding. Each inflate or bind overload without a component argument looks up
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes R.layout.fragment_menu_enter_email to the base class. The concrete subclass hands the
 * views in once through the protected constructor, and the fields are final, so they point at the
 * same views for the life of the binding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;

public abstract class FragmentMenuEnterEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSaveEmail;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvEnterEmailTitle;

  /**
   * Receives views already located in the inflated tree; _localFieldCount goes to the base class,
   * which sizes its table of observed fields from it.
   */
  protected FragmentMenuEnterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClose, ImageButton btnSaveEmail,
      TextInputEditText edtEmail, TextInputLayout tilEmail, TextView tvEnterEmailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSaveEmail = btnSaveEmail;
    this.edtEmail = edtEmail;
    this.tilEmail = tilEmail;
    this.tvEnterEmailTitle = tvEnterEmailTitle;
  }

  /**
   * If root is null, LayoutInflater ignores attachToRoot and the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentMenuEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_menu_enter_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attaching, so layout parameters that a parent would
    // supply are not applied to the root view.
    return ViewDataBinding.<FragmentMenuEnterEmailBinding>inflateInternal(inflater, R.layout.fragment_menu_enter_email, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentMenuEnterEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuEnterEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMenuEnterEmailBinding)bind(component, view, R.layout.fragment_menu_enter_email);
  }
}
