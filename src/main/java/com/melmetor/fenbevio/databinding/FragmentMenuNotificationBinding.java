/*
 * Declares non-null typed references to every id-bearing view in the notification settings layout,
 * plus the static entry points that yield a binding for it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_menu_notification. The bind overloads go
 * through ViewDataBinding.bind with the same id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent. A subclass locates the views and passes them once to the
 * protected constructor, which stores them in final fields that callers then read directly.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_menu_notification. Notification switches.
 */
public abstract class FragmentMenuNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOpenSettings;

  /**
   * cover is typed only as View, so the layout may use any widget type for it.
   */
  @NonNull
  public final View cover;

  /**
   * Four SwitchCompat fields follow; whatever cast produces them must yield SwitchCompat.
   */
  @NonNull
  public final SwitchCompat swEveryHalfHour;

  @NonNull
  public final SwitchCompat swParkingEnds;

  @NonNull
  public final SwitchCompat swParkingEndsSoon;

  @NonNull
  public final SwitchCompat swReminderAtCar;

  @NonNull
  public final TextView tvEveryHalfHourNotification;

  @NonNull
  public final TextView tvNotificationOffContent;

  @NonNull
  public final TextView tvParkingEndsNotification;

  @NonNull
  public final TextView tvParkingEndsSoonNotification;

  @NonNull
  public final TextView tvReminderAtCarNotification;

  /**
   * Parameters must arrive in the same order the subclass casts its slots, from btnBack through
   * tvReminderAtCarNotification. _localFieldCount is the number of observable fields the
   * superclass tracks, and the subclass passes 0.
   */
  protected FragmentMenuNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      Button btnOpenSettings,
      View cover,
      SwitchCompat swEveryHalfHour,
      SwitchCompat swParkingEnds,
      SwitchCompat swParkingEndsSoon,
      SwitchCompat swReminderAtCar,
      TextView tvEveryHalfHourNotification,
      TextView tvNotificationOffContent,
      TextView tvParkingEndsNotification,
      TextView tvParkingEndsSoonNotification,
      TextView tvReminderAtCarNotification) {
    // super runs first, as Java requires; each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnOpenSettings = btnOpenSettings;
    this.cover = cover;
    this.swEveryHalfHour = swEveryHalfHour;
    this.swParkingEnds = swParkingEnds;
    this.swParkingEndsSoon = swParkingEndsSoon;
    this.swReminderAtCar = swReminderAtCar;
    this.tvEveryHalfHourNotification = tvEveryHalfHourNotification;
    this.tvNotificationOffContent = tvNotificationOffContent;
    this.tvParkingEndsNotification = tvParkingEndsNotification;
    this.tvParkingEndsSoonNotification = tvParkingEndsSoonNotification;
    this.tvReminderAtCarNotification = tvReminderAtCarNotification;
  }

  @NonNull
  public static FragmentMenuNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_menu_notification, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMenuNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true. The explicit
    // type argument gives the result its binding type.
    return ViewDataBinding.<FragmentMenuNotificationBinding>inflateInternal(inflater, R.layout.fragment_menu_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this overload delegates with the default component and ends in a null
    // parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_menu_notification, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMenuNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root detached; the caller must add it to a view
    // hierarchy.
    return ViewDataBinding.<FragmentMenuNotificationBinding>inflateInternal(inflater, R.layout.fragment_menu_notification, null, false, component);
  }

  public static FragmentMenuNotificationBinding bind(@NonNull View view) {
    // Binds an already-inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMenuNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding the view against this layout id; the cast assumes the view was
    // inflated from this layout.
    return (FragmentMenuNotificationBinding)bind(component, view, R.layout.fragment_menu_notification);
  }
}
