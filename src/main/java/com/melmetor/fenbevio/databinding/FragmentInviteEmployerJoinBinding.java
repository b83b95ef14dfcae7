/*
 * Binds fragment_invite_employer_join and exposes only its back and close buttons as fields. The
 * static inflate and bind helpers all resolve to the base ViewDataBinding routines with this
 * layout id, and a concrete subclass fills the fields. Where a caller omits the component,
 * DataBindingUtil's default component is used, so the explicit-component overloads exist only for
 * callers with their own component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_invite_employer_join. Join a company.
 */
public abstract class FragmentInviteEmployerJoinBinding extends ViewDataBinding {
  /**
   * The fields come from the mapped view array and are never null once the subclass constructor
   * returns.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  /**
   * The field count goes to the base class unchanged. The two ImageButtons must arrive as back
   * first, then close, matching the subclass's slot order.
   */
  protected FragmentInviteEmployerJoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
  }

  @NonNull
  public static FragmentInviteEmployerJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_join, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerJoinBinding>inflateInternal(inflater, R.layout.fragment_invite_employer_join, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteEmployerJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invite_employer_join, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInviteEmployerJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteEmployerJoinBinding>inflateInternal(inflater, R.layout.fragment_invite_employer_join, null, false, component);
  }

  public static FragmentInviteEmployerJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInviteEmployerJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class for this layout id. This method only narrows the
    // result to this type.
    return (FragmentInviteEmployerJoinBinding)bind(component, view, R.layout.fragment_invite_employer_join);
  }
}
