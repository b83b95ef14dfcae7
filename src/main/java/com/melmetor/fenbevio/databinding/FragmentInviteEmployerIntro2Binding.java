/*
 * Exposes the five buttons of the fragment_invite_employer_intro_2 layout as typed fields and
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in ViewDataBinding.bind, so the data binding mapper chooses and
 * builds the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so a component set globally before inflation is picked
 * up.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_invite_employer_intro_2. Employer invite choices.
 */
public abstract class FragmentInviteEmployerIntro2Binding extends ViewDataBinding {
  /**
   * Each field holds the view with the matching id in the layout. The subclass takes it from the
   * mapped view array and casts it, so if the XML changes a view's type, the field type here must
   * change with it.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnInviteEmployer;

  @NonNull
  public final Button btnJoinCompany;

  /**
   * Only the generated subclass calls this constructor. _localFieldCount tells the base class how
   * many observable fields to watch. The views arrive in the same order as the fields are
   * declared.
   */
  protected FragmentInviteEmployerIntro2Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      Button btnCreateAccount,
      Button btnInviteEmployer,
      Button btnJoinCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnCreateAccount = btnCreateAccount;
    this.btnInviteEmployer = btnInviteEmployer;
    this.btnJoinCompany = btnJoinCompany;
  }

  @NonNull
  public static FragmentInviteEmployerIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_intro_2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerIntro2Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_intro_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteEmployerIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_intro_2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerIntro2Binding>inflateInternal(inflater, R.layout.fragment_invite_employer_intro_2, null, false, component);
  }

  public static FragmentInviteEmployerIntro2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteEmployerIntro2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries this layout's binding tag, because the base bind
    // resolves the binding class from the layout id.
    return (FragmentInviteEmployerIntro2Binding)bind(component, view, R.layout.fragment_invite_employer_intro_2);
  }
}
