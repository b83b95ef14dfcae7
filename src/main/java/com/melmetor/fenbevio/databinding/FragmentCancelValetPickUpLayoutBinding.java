/*
 * Gives typed access to the views of the cancel-valet-pick-up layout: a confirm button, a divider,
 * a progress bar and two text views for the title and body. Callers either inflate
 * R.layout.fragment_cancel_valet_pick_up_layout through the inflate overloads or wrap an existing
 * tree with bind; both routes reach the library, which builds the concrete binding and passes the
 * views into the protected constructor in the order shown.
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

public abstract class FragmentCancelValetPickUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmCancelValetPickUp;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar pbCancelRequest;

  @NonNull
  public final TextView tvCancelValetRequestText;

  @NonNull
  public final TextView tvCancelValetRequestTitle;

  protected FragmentCancelValetPickUpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmCancelValetPickUp, View divider,
      ProgressBar pbCancelRequest, TextView tvCancelValetRequestText,
      TextView tvCancelValetRequestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmCancelValetPickUp = btnConfirmCancelValetPickUp;
    this.divider = divider;
    this.pbCancelRequest = pbCancelRequest;
    this.tvCancelValetRequestText = tvCancelValetRequestText;
    this.tvCancelValetRequestTitle = tvCancelValetRequestTitle;
  }

  @NonNull
  public static FragmentCancelValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, which may be null, and hands off to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding; with attachToRoot false
    // the new tree stays detached from root.
    return ViewDataBinding.<FragmentCancelValetPickUpLayoutBinding>inflateInternal(inflater, R.layout.fragment_cancel_valet_pick_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelValetPickUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<FragmentCancelValetPickUpLayoutBinding>inflateInternal(inflater, R.layout.fragment_cancel_valet_pick_up_layout, null, false, component);
  }

  public static FragmentCancelValetPickUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelValetPickUpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it, relying on the layout id to pick the
    // matching type.
    return (FragmentCancelValetPickUpLayoutBinding)bind(component, view, R.layout.fragment_cancel_valet_pick_up_layout);
  }
}
