/*
 * Gives typed access to fifteen views of the car-control layout, among them a car list, an add-car
 * button with its icon and label, a switch with its label for choosing a car, and several dividers
 * and filler views. The inflate overloads build the tree from R.layout.fragment_car_control_layout
 * and the bind overloads wrap one already built; in both cases the library creates the concrete
 * binding, which passes the views to the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentCarControlLayoutBinding extends ViewDataBinding {
  /**
   * Not the root view: the root is kept by ViewDataBinding, while this is a ConstraintLayout
   * mapped to its own slot.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnAddCar;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final View dividerSetting;

  @NonNull
  public final View filler;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final View settingBackground;

  @NonNull
  public final Switch swAskChooseCar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAskChooseCar;

  @NonNull
  public final View view2;

  /**
   * Parameters come in alphabetical order by name; a caller must pass the views in exactly this
   * order, since several share the View type and a swap would compile silently.
   */
  protected FragmentCarControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, Button btnAddCar, View divider,
      View divider0, View dividerSetting, View filler, ImageView ivAdd, ImageView ivAlarm,
      RecyclerView rvCar, View settingBackground, Switch swAskChooseCar, TextView textView3,
      TextView tvAdd, TextView tvAskChooseCar, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnAddCar = btnAddCar;
    this.divider = divider;
    this.divider0 = divider0;
    this.dividerSetting = dividerSetting;
    this.filler = filler;
    this.ivAdd = ivAdd;
    this.ivAlarm = ivAlarm;
    this.rvCar = rvCar;
    this.settingBackground = settingBackground;
    this.swAskChooseCar = swAskChooseCar;
    this.textView3 = textView3;
    this.tvAdd = tvAdd;
    this.tvAskChooseCar = tvAskChooseCar;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentCarControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; the tree joins root only if root is non-null and attachToRoot is
    // true.
    return ViewDataBinding.<FragmentCarControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_car_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<FragmentCarControlLayoutBinding>inflateInternal(inflater, R.layout.fragment_car_control_layout, null, false, component);
  }

  public static FragmentCarControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding from the layout id passed here, which is what makes the cast
    // hold.
    return (FragmentCarControlLayoutBinding)bind(component, view, R.layout.fragment_car_control_layout);
  }
}
