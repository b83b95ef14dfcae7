/*
 * Typed handle for the legal-agreements dialog layout. It exposes a loading ProgressBar,
 * pbLoading, and the text view tvTermsDialogText as final fields. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_fragment_legal_agreements, and the bind
 * overloads reach the inherited bind with the same layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Showing or hiding the progress bar and filling the text
 * are left to the caller.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentLegalAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvTermsDialogText;

  /**
   * The superclass is initialised first, then the two views are stored in constructor parameter
   * order.
   */
  protected DialogFragmentLegalAgreementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbLoading, TextView tvTermsDialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvTermsDialogText = tvTermsDialogText;
  }

  @NonNull
  public static DialogFragmentLegalAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLegalAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLegalAgreementsBinding>inflateInternal(inflater, R.layout.dialog_fragment_legal_agreements, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentLegalAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLegalAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false; the caller must add the root view to a hierarchy.
    return ViewDataBinding.<DialogFragmentLegalAgreementsBinding>inflateInternal(inflater, R.layout.dialog_fragment_legal_agreements, null, false, component);
  }

  public static DialogFragmentLegalAgreementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentLegalAgreementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found under this layout id; a binding of another type throws
    // ClassCastException.
    return (DialogFragmentLegalAgreementsBinding)bind(component, view, R.layout.dialog_fragment_legal_agreements);
  }
}
