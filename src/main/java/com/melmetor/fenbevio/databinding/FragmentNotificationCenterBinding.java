/*
 * Exposes the views of the fragment_notification_center layout as typed final fields: four Switch
 * fields, six TextViews, a Button, a FrameLayout, three plain Views and a ConstraintLayout. The
 * static inflate methods build that layout and return the binding, and bind wraps a view tree
 * already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work through
 * ViewDataBinding. A subclass fills every field through the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentNotificationCenterBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Button btnSetNotification;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final View line;

  @NonNull
  public final View lineNotificationOff;

  /**
   * shadow is the layout's root ConstraintLayout; the subclass fills it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout shadow;

  /**
   * This binding sets no listener or checked state on these switches; reacting to toggles is left
   * to the caller.
   */
  @NonNull
  public final Switch swEveryHalfHour;

  @NonNull
  public final Switch swParkingEnds;

  @NonNull
  public final Switch swParkingEndsSoon;

  @NonNull
  public final Switch swReminderAtCar;

  @NonNull
  public final TextView tvEveryHalfHourNotification;

  @NonNull
  public final TextView tvNotificationCenterTitle;

  @NonNull
  public final TextView tvNotificationOffContent;

  @NonNull
  public final TextView tvParkingEndsNotification;

  @NonNull
  public final TextView tvParkingEndsSoonNotification;

  @NonNull
  public final TextView tvReminderAtCarNotification;

  /**
   * The subclass passes the views in exactly this parameter order, so any reordering here must
   * match its constructor call.
   */
  protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, Button btnSetNotification, FrameLayout cover,
      View line, View lineNotificationOff, ConstraintLayout shadow, Switch swEveryHalfHour,
      Switch swParkingEnds, Switch swParkingEndsSoon, Switch swReminderAtCar,
      TextView tvEveryHalfHourNotification, TextView tvNotificationCenterTitle,
      TextView tvNotificationOffContent, TextView tvParkingEndsNotification,
      TextView tvParkingEndsSoonNotification, TextView tvReminderAtCarNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnSetNotification = btnSetNotification;
    this.cover = cover;
    this.line = line;
    this.lineNotificationOff = lineNotificationOff;
    this.shadow = shadow;
    this.swEveryHalfHour = swEveryHalfHour;
    this.swParkingEnds = swParkingEnds;
    this.swParkingEndsSoon = swParkingEndsSoon;
    this.swReminderAtCar = swReminderAtCar;
    this.tvEveryHalfHourNotification = tvEveryHalfHourNotification;
    this.tvNotificationCenterTitle = tvNotificationCenterTitle;
    this.tvNotificationOffContent = tvNotificationOffContent;
    this.tvParkingEndsNotification = tvParkingEndsNotification;
    this.tvParkingEndsSoonNotification = tvParkingEndsSoonNotification;
    this.tvReminderAtCarNotification = tvReminderAtCarNotification;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false create the view tree detached from any parent.
    return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, null, false, component);
  }

  public static FragmentNotificationCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects how the view tree is mapped; the result is cast to this type.
    return (FragmentNotificationCenterBinding)bind(component, view, R.layout.fragment_notification_center);
  }
}
