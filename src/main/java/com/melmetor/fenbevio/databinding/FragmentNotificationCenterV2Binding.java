/*
 * Holds typed references to every view of the fragment_notification_center_v2 layout, so callers
 * can reach its four switches, its labels and its button without looking views up by id. Callers
 * get an instance from a static inflate method, which inflates that layout resource, or from bind,
 * which wraps a view tree already inflated from it. Every path ends in a ViewDataBinding helper,
 * which creates the concrete subclass and hands the views to the constructor. The constructor only
 * stores those views, so the fields stay fixed for the binding's lifetime and no variables or
 * expressions are bound.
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

/**
 * Abstract, so construction goes through ViewDataBinding, which picks the concrete subclass and
 * supplies the views in the order the constructor lists them.
 */
public abstract class FragmentNotificationCenterV2Binding extends ViewDataBinding {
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
   * Unlike the other fields, this is the layout's root ConstraintLayout rather than a child view
   * mapped by id.
   */
  @NonNull
  public final ConstraintLayout shadow;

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
   * Each parameter goes into the field of the same name. The three plain View parameters, the four
   * Switch ones and the six TextView ones share types within each group, so passing them out of
   * order still compiles but silently swaps the references.
   */
  protected FragmentNotificationCenterV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, Button btnSetNotification, FrameLayout cover, View line,
      View lineNotificationOff, ConstraintLayout shadow, Switch swEveryHalfHour,
      Switch swParkingEnds, Switch swParkingEndsSoon, Switch swReminderAtCar,
      TextView tvEveryHalfHourNotification, TextView tvNotificationCenterTitle,
      TextView tvNotificationOffContent, TextView tvParkingEndsNotification,
      TextView tvParkingEndsSoonNotification, TextView tvReminderAtCarNotification) {
    // Must run first; the count tells the base class how many observable local fields it tracks
    // for change callbacks.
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

  /**
   * Uses the library-wide default binding component, so most callers never need to pass one.
   */
  @NonNull
  public static FragmentNotificationCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_notification_center_v2 and returns the binding it
    // builds for the result. When attachToRoot is false, root only supplies layout parameters and
    // the caller must add the view itself.
    return ViewDataBinding.<FragmentNotificationCenterV2Binding>inflateInternal(inflater, R.layout.fragment_notification_center_v2, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout parameters of the layout's root, so the
   * caller must size the view when it attaches it.
   */
  @NonNull
  public static FragmentNotificationCenterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationCenterV2Binding>inflateInternal(inflater, R.layout.fragment_notification_center_v2, null, false, component);
  }

  @NonNull
  public static FragmentNotificationCenterV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationCenterV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_notification_center_v2, the layout
    // id handed to bind.
    return (FragmentNotificationCenterV2Binding)bind(component, view, R.layout.fragment_notification_center_v2);
  }
}
