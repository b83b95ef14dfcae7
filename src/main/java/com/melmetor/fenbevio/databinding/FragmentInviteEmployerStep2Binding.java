/*
 * Binds fragment_invite_employer_step_2 and exposes ten views: three image buttons, EditTexts for
 * name, e-mail and phone number, a ProgressBar, two error TextViews and a step title. Static
 * inflate overloads create the binding from the layout with or without a parent, and bind adopts
 * an inflated view. Both routes go to ViewDataBinding with this layout id, and the default
 * DataBindingComponent is used when none is given. The fields are final and set once by the
 * constructor, so callers can change the views' state but cannot replace the views.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_invite_employer_step_2. Employer invite step 2: contact name and e-mail.
 */
public abstract class FragmentInviteEmployerStep2Binding extends ViewDataBinding {
  /**
   * The field types match the casts made from the mapped array. A view whose XML type changes
   * would fail that cast when the binding is built.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhoneNumber;

  /**
   * pbLoading is the only ProgressBar in the binding. The other nine views are buttons, inputs and
   * labels.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Ten views arrive in declared order. Three EditTexts and three TextViews share types, so a
   * swapped argument would compile and assign the wrong view to a field.
   */
  protected FragmentInviteEmployerStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      ImageButton btnNext,
      EditText edtEmail,
      EditText edtName,
      EditText edtPhoneNumber,
      ProgressBar pbLoading,
      TextView tvEmailError,
      TextView tvNameError,
      TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.pbLoading = pbLoading;
    this.tvEmailError = tvEmailError;
    this.tvNameError = tvNameError;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static FragmentInviteEmployerStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_step_2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerStep2Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_step_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteEmployerStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_step_2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerStep2Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_step_2, null, false, component);
  }

  public static FragmentInviteEmployerStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteEmployerStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding from the layout id, and this overload narrows the result
    // to this type.
    return (FragmentInviteEmployerStep2Binding)bind(component, view, R.layout.fragment_invite_employer_step_2);
  }
}
