/*
 * Gives typed access to the cancel button on the waiting-for-pick-up screen, and the static entry
 * points that create or attach it. The inflate overloads converge on one inflateInternal call that
 * names this layout. The bind overloads converge on the three-argument bind and cast its result.
 * The short forms supply DataBindingUtil's default component. The protected constructor receives
 * the button from a subclass and holds it for the binding's lifetime.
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
 * Binding for R.layout.fragment_waiting_valet_pick_up_layout. Waiting for valet pick-up.
 */
public abstract class FragmentWaitingValetPickUpLayoutBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor. It is non-null only while the layout keeps a
   * btn_cancel_valet_pick_up view of Button type.
   */
  @NonNull
  public final Button btnCancelValetPickUp;

  /**
   * Only subclasses call this. The button argument's position must match the order in which the
   * subclass passes its looked-up views.
   */
  protected FragmentWaitingValetPickUpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnCancelValetPickUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelValetPickUp = btnCancelValetPickUp;
  }

  @NonNull
  public static FragmentWaitingValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without one get the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_valet_pick_up_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root lends only layout
    // parameters, and a null root lends none.
    return ViewDataBinding.<FragmentWaitingValetPickUpLayoutBinding>inflateInternal(inflater, R.layout.fragment_waiting_valet_pick_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaitingValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false, which the overload below
    // passes explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_valet_pick_up_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWaitingValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaitingValetPickUpLayoutBinding>inflateInternal(inflater, R.layout.fragment_waiting_valet_pick_up_layout, null, false, component);
  }

  public static FragmentWaitingValetPickUpLayoutBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWaitingValetPickUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding down to this layout's type.
    return (FragmentWaitingValetPickUpLayoutBinding)bind(component, view, R.layout.fragment_waiting_valet_pick_up_layout);
  }
}
