/*
 * Gives typed access to the three views of the fragment_parking_control_btn layout, one of them
 * the ConstraintLayout at its root. Callers obtain an instance through the inflate overloads or
 * through bind, all of which end in ViewDataBinding with the layout id
 * R.layout.fragment_parking_control_btn. FragmentParkingControlBtnBindingImpl fills the
 * constructor arguments from the views it looks up in the inflated tree.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentParkingControlBtnBinding extends ViewDataBinding {
  @NonNull
  public final Button btnParkingFragmentParkingBtn;

  /**
   * The layout's root view; FragmentParkingControlBtnBindingImpl fills it from index 0 of its
   * lookup array.
   */
  @NonNull
  public final ConstraintLayout fragmentParkingBtn;

  @NonNull
  public final ImageView ivParkingPointer;

  /**
   * Called only by subclasses; a _localFieldCount of 0, as FragmentParkingControlBtnBindingImpl
   * passes, means no observable fields are watched.
   */
  protected FragmentParkingControlBtnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnParkingFragmentParkingBtn,
      ConstraintLayout fragmentParkingBtn, ImageView ivParkingPointer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParkingFragmentParkingBtn = btnParkingFragmentParkingBtn;
    this.fragmentParkingBtn = fragmentParkingBtn;
    this.ivParkingPointer = ivParkingPointer;
  }

  @NonNull
  public static FragmentParkingControlBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent; the caller attaches getRoot() where it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingControlBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means layout_ attributes on the root ConstraintLayout are not resolved until
    // the view is added to a parent.
    return ViewDataBinding.<FragmentParkingControlBtnBinding>inflateInternal(inflater, R.layout.fragment_parking_control_btn, null, false, component);
  }

  @NonNull
  public static FragmentParkingControlBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingControlBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false, the usual LayoutInflater rule.
    return ViewDataBinding.<FragmentParkingControlBtnBinding>inflateInternal(inflater, R.layout.fragment_parking_control_btn, root, attachToRoot, component);
  }

  public static FragmentParkingControlBtnBinding bind(@NonNull View view) {
    // view must come from fragment_parking_control_btn; a view from another layout yields a
    // binding of a different type and the cast in the two-argument bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingControlBtnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build or return for this view.
    return (FragmentParkingControlBtnBinding)bind(component, view, R.layout.fragment_parking_control_btn);
  }
}
