/*
 * Gives typed access to the zone notice screen's confirm button, its switch and its message text.
 * All inflate overloads reduce to one inflateInternal call that names this layout. All bind
 * overloads reduce to the three-argument bind and a cast. The short forms use DataBindingUtil's
 * default component. A subclass finds the three views and passes them to the protected
 * constructor, which fixes them in public final fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_zone_notice. Zone notice with a do-not-show-again switch.
 */
public abstract class FragmentZoneNoticeBinding extends ViewDataBinding {
  /**
   * Non-null only while the layout holds a btn_confirm_notice view that is a Button.
   */
  @NonNull
  public final Button btnConfirmNotice;

  /**
   * A SwitchCompat under id sw_notice. The cast in the subclass fails if the layout uses another
   * widget type.
   */
  @NonNull
  public final SwitchCompat swNotice;

  /**
   * Assigned once, like the other two fields. It expects a TextView under id tv_notice.
   */
  @NonNull
  public final TextView tvNotice;

  /**
   * Views arrive in the order button, switch, text. A subclass must pass them in that order,
   * because the parameter types differ and a swap would not compile or would fail its casts.
   */
  protected FragmentZoneNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnConfirmNotice,
      SwitchCompat swNotice,
      TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmNotice = btnConfirmNotice;
    this.swNotice = swNotice;
    this.tvNotice = tvNotice;
  }

  @NonNull
  public static FragmentZoneNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zone_notice, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZoneNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. With false, only root's layout parameters are used,
    // and a null root gives none.
    return ViewDataBinding.<FragmentZoneNoticeBinding>inflateInternal(inflater, R.layout.fragment_zone_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoneNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up as a null root with attachToRoot false, the values the overload below passes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_zone_notice, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentZoneNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentZoneNoticeBinding>inflateInternal(inflater, R.layout.fragment_zone_notice, null, false, component);
  }

  public static FragmentZoneNoticeBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentZoneNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding to this layout's type.
    return (FragmentZoneNoticeBinding)bind(component, view, R.layout.fragment_zone_notice);
  }
}
