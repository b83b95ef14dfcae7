/*
 * Gives typed access to nine views of the second car-control layout: a LinearLayout background, a
 * ConstraintLayout settings panel, an alarm icon, a switch with its label, a car list, a divider,
 * plus textView3 and view2. Inflation from R.layout.fragment_car_control_layout_v2 and binding of
 * an existing tree both go through the library, and the protected constructor stores each view in
 * a final field.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentCarControlLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final View dividerSetting;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final RecyclerView rvCar;

  /**
   * Typed as ConstraintLayout here, where the first car-control binding holds the same-named field
   * as a plain View.
   */
  @NonNull
  public final ConstraintLayout settingBackground;

  @NonNull
  public final Switch swAskChooseCar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAskChooseCar;

  @NonNull
  public final View view2;

  /**
   * Parameters run alphabetically by name; callers must keep this order, since a swapped pair of
   * same-typed views would still compile.
   */
  protected FragmentCarControlLayoutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout background, View dividerSetting, ImageView ivAlarm,
      RecyclerView rvCar, ConstraintLayout settingBackground, Switch swAskChooseCar,
      TextView textView3, TextView tvAskChooseCar, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.dividerSetting = dividerSetting;
    this.ivAlarm = ivAlarm;
    this.rvCar = rvCar;
    this.settingBackground = settingBackground;
    this.swAskChooseCar = swAskChooseCar;
    this.textView3 = textView3;
    this.tvAskChooseCar = tvAskChooseCar;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentCarControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentCarControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_car_control_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent leaves the returned root view detached.
    return ViewDataBinding.<FragmentCarControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_car_control_layout_v2, null, false, component);
  }

  public static FragmentCarControlLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarControlLayoutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here makes the library return this binding type, so the cast holds for
    // a view from this layout.
    return (FragmentCarControlLayoutV2Binding)bind(component, view, R.layout.fragment_car_control_layout_v2);
  }
}
