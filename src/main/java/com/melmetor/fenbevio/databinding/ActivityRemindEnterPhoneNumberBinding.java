/*
 * Creates or attaches a typed binding for R.layout.activity_remind_enter_phone_number. Overloads
 * without a component fetch DataBindingUtil's default one and forward to their deprecated
 * partners, which pass the layout id to ViewDataBinding. No view references are kept here.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class ActivityRemindEnterPhoneNumberBinding extends ViewDataBinding {
  /**
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected ActivityRemindEnterPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRemindEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ActivityRemindEnterPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_remind_enter_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindEnterPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<ActivityRemindEnterPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_remind_enter_phone_number, null, false, component);
  }

  /**
   * The view must be the root of this layout, as the lookup is keyed on its id.
   */
  public static ActivityRemindEnterPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindEnterPhoneNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on that lookup returning this binding type.
    return (ActivityRemindEnterPhoneNumberBinding)bind(component, view, R.layout.activity_remind_enter_phone_number);
  }
}
