/*
 * Exposes the Chronometer and title TextView of the countup_timer_view layout as final, non-null
 * fields, created either by inflating the layout or by binding an existing view from it. The
 * inflate overloads build a new view tree, while bind reuses one already built, and both end in
 * the data binding library keyed by R.layout.countup_timer_view.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class CountupTimerViewBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer countUp;

  @NonNull
  public final TextView tvCounterTitle;

  protected CountupTimerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer countUp, TextView tvCounterTitle) {
    // _localFieldCount tells the base class how many observable fields this binding tracks, and
    // the base class sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.countUp = countUp;
    this.tvCounterTitle = tvCounterTitle;
  }

  @NonNull
  public static CountupTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountupTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountupTimerViewBinding>inflateInternal(inflater, R.layout.countup_timer_view, root, attachToRoot, component);
  }

  @NonNull
  public static CountupTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountupTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountupTimerViewBinding>inflateInternal(inflater, R.layout.countup_timer_view, null, false, component);
  }

  public static CountupTimerViewBinding bind(@NonNull View view) {
    // Unlike inflate, this creates no views; the given view must already hold this layout's
    // content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountupTimerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountupTimerViewBinding)bind(component, view, R.layout.countup_timer_view);
  }
}
