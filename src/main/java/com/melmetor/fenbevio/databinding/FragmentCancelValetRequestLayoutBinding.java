/*
 * Gives typed access to the views of the cancel-valet-request layout: a cancel-request button, a
 * divider, a progress bar named pbStopParking and title and body text views. All entry points
 * resolve to R.layout.fragment_cancel_valet_request_layout, either inflating it or binding a tree
 * already built from it, and the protected constructor stores the five views in final fields.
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

public abstract class FragmentCancelValetRequestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelRequestValet;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar pbStopParking;

  @NonNull
  public final TextView tvCancelValetRequestText;

  @NonNull
  public final TextView tvCancelValetRequestTitle;

  protected FragmentCancelValetRequestLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelRequestValet, View divider, ProgressBar pbStopParking,
      TextView tvCancelValetRequestText, TextView tvCancelValetRequestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelRequestValet = btnCancelRequestValet;
    this.divider = divider;
    this.pbStopParking = pbStopParking;
    this.tvCancelValetRequestText = tvCancelValetRequestText;
    this.tvCancelValetRequestTitle = tvCancelValetRequestTitle;
  }

  @NonNull
  public static FragmentCancelValetRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set process-wide, possibly null, so no
    // component argument is needed here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelValetRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and attaches the tree to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCancelValetRequestLayoutBinding>inflateInternal(inflater, R.layout.fragment_cancel_valet_request_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelValetRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelValetRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the new root view without a parent; the caller decides where to add it.
    return ViewDataBinding.<FragmentCancelValetRequestLayoutBinding>inflateInternal(inflater, R.layout.fragment_cancel_valet_request_layout, null, false, component);
  }

  public static FragmentCancelValetRequestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelValetRequestLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should come from this layout, since the layout id passed here decides which binding
    // the library builds and the cast expects this type.
    return (FragmentCancelValetRequestLayoutBinding)bind(component, view, R.layout.fragment_cancel_valet_request_layout);
  }
}
