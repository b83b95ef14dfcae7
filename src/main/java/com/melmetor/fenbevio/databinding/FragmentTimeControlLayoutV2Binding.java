/*
 * Holds typed references to the v2 time-control layout's views, a background, a confirm button, a
 * DateTimePicker, a progress bar and a text, plus a bindable MapViewModel. Static factories
 * inflate the v2 layout or attach to a view already inflated from it, the shorter overloads
 * forwarding DataBindingUtil's default component. FragmentTimeControlLayoutV2BindingImpl supplies
 * setViewmodel. It shows the progress bar from the model's loading state and sends confirm-button
 * clicks to the model.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.DateTimePicker;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentTimeControlLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Button btnConfirmEndTime;

  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final ProgressBar pbConfirmEndTime;

  @NonNull
  public final TextView tvTimeControl;

  /**
   * Stays null until setViewmodel runs; the implementing class reads it on each binding pass and
   * at click time.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  protected FragmentTimeControlLayoutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, Button btnConfirmEndTime,
      DateTimePicker dateTimePicker, ProgressBar pbConfirmEndTime, TextView tvTimeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnConfirmEndTime = btnConfirmEndTime;
    this.dateTimePicker = dateTimePicker;
    this.pbConfirmEndTime = pbConfirmEndTime;
    this.tvTimeControl = tvTimeControl;
  }

  /**
   * In FragmentTimeControlLayoutV2BindingImpl this stores the model, marks it dirty and schedules
   * a rebind rather than updating views at once.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    // Returns the last value passed to setViewmodel, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentTimeControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root view to a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTimeControlLayoutV2Binding)ViewDataBinding.<FragmentTimeControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_time_control_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeControlLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, so no parent layout parameters until the view is added.
    return (FragmentTimeControlLayoutV2Binding)ViewDataBinding.<FragmentTimeControlLayoutV2Binding>inflateInternal(inflater, R.layout.fragment_time_control_layout_v2, null, false, component);
  }

  public static FragmentTimeControlLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeControlLayoutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The v2 layout id selects the concrete class; the view must come from that layout.
    return (FragmentTimeControlLayoutV2Binding)bind(component, view, R.layout.fragment_time_control_layout_v2);
  }
}
