/*
 * Holds typed references to the two views of the parking history footer layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in inflateInternal with parking_history_loading_more_layout, and every
 * bind overload ends in ViewDataBinding.bind. The library therefore builds the concrete subclass,
 * and callers only ever hold this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.parking_history_loading_more_layout. History footer: load more, or the no-more note.
 */
public abstract class ParkingHistoryLoadingMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoadMore;

  @NonNull
  public final View clNoMore;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. _localFieldCount
   * sizes the slots for observed fields.
   */
  protected ParkingHistoryLoadingMoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnLoadMore,
      View clNoMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoadMore = btnLoadMore;
    this.clNoMore = clNoMore;
  }

  @NonNull
  public static ParkingHistoryLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, root only supplies layout parameters and the
    // inflated root stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.parking_history_loading_more_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ParkingHistoryLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParkingHistoryLoadingMoreLayoutBinding>inflateInternal(inflater, R.layout.parking_history_loading_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingHistoryLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.parking_history_loading_more_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ParkingHistoryLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is never
    // attached.
    return ViewDataBinding.<ParkingHistoryLoadingMoreLayoutBinding>inflateInternal(inflater, R.layout.parking_history_loading_more_layout, null, false, component);
  }

  public static ParkingHistoryLoadingMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ParkingHistoryLoadingMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout as inflated with data binding, so
    // the library maps it to a subclass of this type.
    return (ParkingHistoryLoadingMoreLayoutBinding)bind(component, view, R.layout.parking_history_loading_more_layout);
  }
}
