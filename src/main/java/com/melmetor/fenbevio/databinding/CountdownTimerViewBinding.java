/*
 * Binds the counter text and its title text in countdown_timer_view. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate, so inflation ends in
 * ViewDataBinding.inflateInternal and binding in the base bind, both keyed by
 * R.layout.countdown_timer_view.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class CountdownTimerViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvCounterTitle;

  /**
   * Both view parameters are TextViews, so passing them in swapped order compiles and silently
   * exchanges counter and title.
   */
  protected CountdownTimerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCounter, TextView tvCounterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCounter = tvCounter;
    this.tvCounterTitle = tvCounterTitle;
  }

  @NonNull
  public static CountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout parameters without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is attached to root as part of this call.
    return ViewDataBinding.<CountdownTimerViewBinding>inflateInternal(inflater, R.layout.countdown_timer_view, root, attachToRoot, component);
  }

  @NonNull
  public static CountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters until the caller
    // adds it.
    return ViewDataBinding.<CountdownTimerViewBinding>inflateInternal(inflater, R.layout.countdown_timer_view, null, false, component);
  }

  public static CountdownTimerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountdownTimerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base class creates, which is what makes this cast valid.
    return (CountdownTimerViewBinding)bind(component, view, R.layout.countdown_timer_view);
  }
}
