/*
 * Describes the view set of the date_time_left_picker layout: three CustomNumberPicker wheels,
 * three TextView labels, three plain View fields and a FrameLayout, all final and non-null. The
 * constructor only stores the views handed to it, so all lookup work happens in a subclass or in
 * the library. Callers get an instance through inflate, which builds the hierarchy, or bind, which
 * wraps an existing one. Overloads without a component supply DataBindingUtil's default component
 * and delegate to the deprecated overloads keyed by R.layout.date_time_left_picker.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CustomNumberPicker;

public abstract class DateTimeLeftPickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomNumberPicker datePicker;

  @NonNull
  public final CustomNumberPicker hourPicker;

  /**
   * middle1 to middle3 are typed only as View, so widget-specific methods are unreachable without
   * a cast.
   */
  @NonNull
  public final View middle1;

  @NonNull
  public final View middle2;

  @NonNull
  public final View middle3;

  @NonNull
  public final CustomNumberPicker minutePicker;

  @NonNull
  public final FrameLayout preventClick;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  /**
   * Parameter order must match the positional arguments a subclass passes; swapping two
   * CustomNumberPicker arguments would compile yet wire the wrong picker to a field.
   */
  protected DateTimeLeftPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNumberPicker datePicker, CustomNumberPicker hourPicker, View middle1, View middle2,
      View middle3, CustomNumberPicker minutePicker, FrameLayout preventClick, TextView tvDays,
      TextView tvHours, TextView tvMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.hourPicker = hourPicker;
    this.middle1 = middle1;
    this.middle2 = middle2;
    this.middle3 = middle3;
    this.minutePicker = minutePicker;
    this.preventClick = preventClick;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
  }

  @NonNull
  public static DateTimeLeftPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimeLeftPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateTimeLeftPickerBinding>inflateInternal(inflater, R.layout.date_time_left_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DateTimeLeftPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimeLeftPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes from the XML are not turned into layout
    // params; the caller attaches the root later.
    return ViewDataBinding.<DateTimeLeftPickerBinding>inflateInternal(inflater, R.layout.date_time_left_picker, null, false, component);
  }

  public static DateTimeLeftPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateTimeLeftPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateTimeLeftPickerBinding)bind(component, view, R.layout.date_time_left_picker);
  }
}
