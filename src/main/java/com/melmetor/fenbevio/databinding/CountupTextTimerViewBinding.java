/*
 * Gives typed access to the single Chronometer of the countup_text_timer_view layout, either by
 * inflating that layout or by binding to a view already inflated from it. The inflate and bind
 * overloads without a component argument look up DataBindingUtil's default component and pass it
 * to the deprecated overloads. Those overloads do the real work through ViewDataBinding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class CountupTextTimerViewBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer countUp;

  protected CountupTextTimerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chronometer countUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countUp = countUp;
  }

  @NonNull
  public static CountupTextTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountupTextTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; with false, root only supplies
    // layout params and the returned binding's root is left unattached.
    return ViewDataBinding.<CountupTextTimerViewBinding>inflateInternal(inflater, R.layout.countup_text_timer_view, root, attachToRoot, component);
  }

  @NonNull
  public static CountupTextTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountupTextTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountupTextTimerViewBinding>inflateInternal(inflater, R.layout.countup_text_timer_view, null, false, component);
  }

  public static CountupTextTimerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountupTextTimerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from countup_text_timer_view; the layout id
    // tells the library which binding class to build.
    return (CountupTextTimerViewBinding)bind(component, view, R.layout.countup_text_timer_view);
  }
}
