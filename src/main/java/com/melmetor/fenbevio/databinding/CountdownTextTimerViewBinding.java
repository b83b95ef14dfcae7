/*
 * Exposes the counter text of countdown_text_timer_view. Its inflate and bind factories substitute
 * DataBindingUtil.getDefaultComponent() when no component is given, and finish in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.countdown_text_timer_view.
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

public abstract class CountdownTextTimerViewBinding extends ViewDataBinding {

  /**
   * Sole view held by this binding; the shown code never writes its text, so updating it is up to
   * the caller.
   */
  @NonNull
  public final TextView tvCounter;

  /**
   * Protected constructor for a subclass that has already located the counter view.
   */
  protected CountdownTextTimerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCounter = tvCounter;
  }

  @NonNull
  public static CountdownTextTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent with attachToRoot false to get its layout parameters without attaching yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountdownTextTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root during inflation.
    return ViewDataBinding.<CountdownTextTimerViewBinding>inflateInternal(inflater, R.layout.countdown_text_timer_view, root, attachToRoot, component);
  }

  @NonNull
  public static CountdownTextTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountdownTextTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the caller to add the root view to a hierarchy.
    return ViewDataBinding.<CountdownTextTimerViewBinding>inflateInternal(inflater, R.layout.countdown_text_timer_view, null, false, component);
  }

  public static CountdownTextTimerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountdownTextTimerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base class builds the binding for this layout id.
    return (CountdownTextTimerViewBinding)bind(component, view, R.layout.countdown_text_timer_view);
  }
}
