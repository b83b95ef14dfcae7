/*
 * Typed handle on the date_time_picker layout, exposing three CustomNumberPicker wheels and a
 * FrameLayout as final non-null fields. Callers obtain it by inflating the layout or by binding a
 * view already built from it. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated variants, which call ViewDataBinding with
 * R.layout.date_time_picker.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CustomNumberPicker;

public abstract class DateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final CustomNumberPicker datePicker;

  @NonNull
  public final CustomNumberPicker hourPicker;

  @NonNull
  public final CustomNumberPicker minutePicker;

  @NonNull
  public final FrameLayout preventClick;

  /**
   * Field values come straight from the arguments with no lookup, so the subclass must pass them
   * in declared order: datePicker, hourPicker, minutePicker, preventClick.
   */
  protected DateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNumberPicker datePicker, CustomNumberPicker hourPicker, CustomNumberPicker minutePicker,
      FrameLayout preventClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.preventClick = preventClick;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateTimePickerBinding>inflateInternal(inflater, R.layout.date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root stays detached until
    // the caller adds it.
    return ViewDataBinding.<DateTimePickerBinding>inflateInternal(inflater, R.layout.date_time_picker, null, false, component);
  }

  public static DateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to construct for the view before the
    // cast.
    return (DateTimePickerBinding)bind(component, view, R.layout.date_time_picker);
  }
}
