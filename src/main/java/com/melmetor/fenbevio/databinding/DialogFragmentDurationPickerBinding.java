/*
 * Typed handle for the duration picker dialog layout, exposing its NumberPicker as durationPicker.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_fragment_duration_picker, and each bind overload ends in the inherited bind with
 * the same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The picker is fixed once by the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentDurationPickerBinding extends ViewDataBinding {
  /**
   * Only the widget is held here; its range and current value are set by the caller.
   */
  @NonNull
  public final NumberPicker durationPicker;

  protected DialogFragmentDurationPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberPicker durationPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationPicker = durationPicker;
  }

  @NonNull
  public static DialogFragmentDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDurationPickerBinding>inflateInternal(inflater, R.layout.dialog_fragment_duration_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogFragmentDurationPickerBinding>inflateInternal(inflater, R.layout.dialog_fragment_duration_picker, null, false, component);
  }

  public static DialogFragmentDurationPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentDurationPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the binding found for view has another type.
    return (DialogFragmentDurationPickerBinding)bind(component, view, R.layout.dialog_fragment_duration_picker);
  }
}
