/*
 * Exposes four views of the fragment_request_valet_pick_up_control_layout layout as typed fields:
 * a confirm button, a plain divider view, a progress bar and a title text view. A caller obtains
 * an instance either by inflating the layout through an inflate overload or by binding to a view
 * that was already inflated. Each route asks ViewDataBinding to do the work with this layout's id,
 * and the result is cast to this type. The protected constructor receives the located views from a
 * concrete subclass and assigns them once.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentRequestValetPickUpControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmRequestPickUp;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar pbRequestPickUp;

  @NonNull
  public final TextView tvRequestPickUpTitle;

  /**
   * Assigns the four views. The local field count goes to ViewDataBinding, which tracks that many
   * observable fields.
   */
  protected FragmentRequestValetPickUpControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmRequestPickUp, View divider, ProgressBar pbRequestPickUp,
      TextView tvRequestPickUpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmRequestPickUp = btnConfirmRequestPickUp;
    this.divider = divider;
    this.pbRequestPickUp = pbRequestPickUp;
    this.tvRequestPickUpTitle = tvRequestPickUpTitle;
  }

  @NonNull
  public static FragmentRequestValetPickUpControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Chooses DataBindingUtil's default component, so the call ends in the four-argument overload
    // with that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestValetPickUpControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentRequestValetPickUpControlLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_valet_pick_up_control_layout, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRequestValetPickUpControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestValetPickUpControlLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component argument lets a caller use something other than the default component; this
    // overload is marked deprecated.
    return (FragmentRequestValetPickUpControlLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_valet_pick_up_control_layout, null, false, component);
  }

  @NonNull
  public static FragmentRequestValetPickUpControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestValetPickUpControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentRequestValetPickUpControlLayoutBinding)bind(component, view, R.layout.fragment_request_valet_pick_up_control_layout);
  }
}
