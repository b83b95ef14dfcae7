/*
 * Gives typed access to the back, close and get-started buttons of fragment_invite_employer_intro
 * and creates the binding either by inflating that layout or by binding a view inflated earlier.
 * The four inflate overloads all reach ViewDataBinding.inflateInternal with the same layout id.
 * The two-argument bind reaches the base class's bind. The overloads that take no component fill
 * in the global default from DataBindingUtil, so each call path ends at the same generated
 * subclass.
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
 * Binding for R.layout.fragment_invite_employer_intro. Employer invite intro.
 */
public abstract class FragmentInviteEmployerIntroBinding extends ViewDataBinding {
  /**
   * The field is final and assigned once in the constructor, so it points at the same ImageButton
   * for the binding's whole life.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnGetStarted;

  /**
   * The parent constructor stores the root and the field count before the three views are
   * assigned. The subclass must pass the views in declared order, because two of them share the
   * ImageButton type and the compiler would not catch a swap.
   */
  protected FragmentInviteEmployerIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      Button btnGetStarted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnGetStarted = btnGetStarted;
  }

  @NonNull
  public static FragmentInviteEmployerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_intro, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerIntroBinding>inflateInternal(inflater, R.layout.fragment_invite_employer_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteEmployerIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_intro, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerIntroBinding>inflateInternal(inflater, R.layout.fragment_invite_employer_intro, null, false, component);
  }

  public static FragmentInviteEmployerIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteEmployerIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from another layout is rejected here or fails this cast, because the lookup
    // is keyed on fragment_invite_employer_intro.
    return (FragmentInviteEmployerIntroBinding)bind(component, view, R.layout.fragment_invite_employer_intro);
  }
}
