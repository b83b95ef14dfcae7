/*
 * Gives typed access to the one button on the waiting-for-check-in screen, and the static ways to
 * obtain that access. Every inflate overload ends in a single inflateInternal call with this
 * layout id. Every bind overload ends in the three-argument bind. The overloads without a
 * component fill in DataBindingUtil's default. A subclass looks up the button and hands it to the
 * protected constructor, which keeps it in a public final field.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_waiting_valet_check_in_layout. Waiting for valet check-in.
 */
public abstract class FragmentWaitingValetCheckInLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned. The non-null promise holds only if the
   * layout has a btn_cancel_waiting_for_valet view that the subclass passes in.
   */
  @NonNull
  public final Button btnCancelWaitingForValet;

  /**
   * Protected, so only a subclass can build one. The button arrives already looked up, and it must
   * come after the count in exactly this position.
   */
  protected FragmentWaitingValetCheckInLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnCancelWaitingForValet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelWaitingForValet = btnCancelWaitingForValet;
  }

  @NonNull
  public static FragmentWaitingValetCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload give the same result as the four-argument
    // one called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_valet_check_in_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingValetCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentWaitingValetCheckInLayoutBinding>inflateInternal(inflater, R.layout.fragment_waiting_valet_check_in_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingValetCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form ends up as a null root with attachToRoot false, as the overload below
    // spells out.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_valet_check_in_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingValetCheckInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingValetCheckInLayoutBinding>inflateInternal(inflater, R.layout.fragment_waiting_valet_check_in_layout, null, false, component);
  }

  public static FragmentWaitingValetCheckInLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWaitingValetCheckInLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, which this line casts down to the type for this
    // layout.
    return (FragmentWaitingValetCheckInLayoutBinding)bind(component, view, R.layout.fragment_waiting_valet_check_in_layout);
  }
}
