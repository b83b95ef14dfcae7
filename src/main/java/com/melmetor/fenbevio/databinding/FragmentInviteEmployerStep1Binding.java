/*
 * Binds fragment_invite_employer_step_1, exposing three image buttons, a company EditText, an
 * error TextView and a title TextView as final typed fields. Callers create the binding through
 * the static inflate helpers, which attach the layout to a parent or leave it detached, or through
 * bind for an already inflated view. Every path passes this layout id to ViewDataBinding, and the
 * overloads without a component substitute DataBindingUtil's default. Code that reads or writes
 * the input and error views reaches them only through these fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_invite_employer_step_1. Employer invite step 1: company name.
 */
public abstract class FragmentInviteEmployerStep1Binding extends ViewDataBinding {
  /**
   * The three ImageButton fields share a type, so only their position in the constructor decides
   * which view each one holds.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  /**
   * edtCompany is the layout's only EditText. tvCompanyNameError and tvStepTitle are plain
   * TextViews held for the caller to update.
   */
  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final TextView tvCompanyNameError;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * The views are assigned in declared order after the base class has stored the root and the
   * field count. A generated subclass passing them in another order would silently mix up views of
   * the same type.
   */
  protected FragmentInviteEmployerStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      ImageButton btnNext,
      EditText edtCompany,
      TextView tvCompanyNameError,
      TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.edtCompany = edtCompany;
    this.tvCompanyNameError = tvCompanyNameError;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static FragmentInviteEmployerStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_step_1, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerStep1Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_step_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteEmployerStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_step_1, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerStep1Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_step_1, null, false, component);
  }

  public static FragmentInviteEmployerStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteEmployerStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // It returns this type only if the view was inflated from fragment_invite_employer_step_1.
    return (FragmentInviteEmployerStep1Binding)bind(component, view, R.layout.fragment_invite_employer_step_1);
  }
}
