/*
 * Holds the seven views of the step-4 employer invite screen as final typed fields and gives
 * static ways to get them, either by inflating the layout or by wrapping a view tree already
 * inflated from it. The four-argument and component overloads call ViewDataBinding.inflateInternal
 * with this layout's id. The bind overloads call the library bind with the same id, so the result
 * is the subclass built for that layout. The overloads without a component only fill in
 * DataBindingUtil's default component and delegate.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_invite_employer_step_4. Employer invite step 4: three answers or skip.
 */
public abstract class FragmentInviteEmployerStep4Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnThird;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * _localFieldCount is passed on to size the base class's table of watched observable fields. The
   * views are handed in already found.
   */
  protected FragmentInviteEmployerStep4Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      Button btnFirst,
      Button btnSecond,
      Button btnSkip,
      Button btnThird,
      TextView tvStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnSkip = btnSkip;
    this.btnThird = btnThird;
    this.tvStepTitle = tvStepTitle;
  }

  @NonNull
  public static FragmentInviteEmployerStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_step_4, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. false only lets root supply layout params
    // for the new view.
    return ViewDataBinding.<FragmentInviteEmployerStep4Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_step_4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteEmployerStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_step_4, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent skips the layout params declared on the layout's root element.
    return ViewDataBinding.<FragmentInviteEmployerStep4Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_step_4, null, false, component);
  }

  public static FragmentInviteEmployerStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteEmployerStep4Binding bind(@NonNull View view, @Nullable Object component) {
    // Because the lookup is keyed by this layout's id, the binding returned for a view of this
    // layout is an instance of this type's subclass, so the cast holds.
    return (FragmentInviteEmployerStep4Binding)bind(component, view, R.layout.fragment_invite_employer_step_4);
  }
}
