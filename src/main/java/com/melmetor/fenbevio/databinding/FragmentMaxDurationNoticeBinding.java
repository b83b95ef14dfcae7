/*
 * Declares typed references to the confirm button, two text views and two plain views of the
 * fragment_max_duration_notice layout. It also provides static factories that inflate that layout
 * or bind an existing view to it. The final fields are set once in the constructor from views a
 * subclass supplies, and every factory uses the default DataBindingComponent unless one is given.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentMaxDurationNoticeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmNotice;

  @NonNull
  public final View gpsNoticeBackground;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * _localFieldCount is forwarded to the base class as the number of observed fields; the view
   * arguments are stored unchanged.
   */
  protected FragmentMaxDurationNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmNotice, View gpsNoticeBackground, View line,
      TextView tvNotice, TextView tvNoticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmNotice = btnConfirmNotice;
    this.gpsNoticeBackground = gpsNoticeBackground;
    this.line = line;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @NonNull
  public static FragmentMaxDurationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaxDurationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentMaxDurationNoticeBinding>inflateInternal(inflater, R.layout.fragment_max_duration_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaxDurationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaxDurationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentMaxDurationNoticeBinding>inflateInternal(inflater, R.layout.fragment_max_duration_notice, null, false, component);
  }

  @NonNull
  public static FragmentMaxDurationNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaxDurationNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the view belongs to; the cast assumes view is the root
    // of fragment_max_duration_notice.
    return (FragmentMaxDurationNoticeBinding)bind(component, view, R.layout.fragment_max_duration_notice);
  }
}
