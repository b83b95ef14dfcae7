/*
 * Declares the typed binding for the fragment_smart_reminder_dialog layout, which exposes no view
 * fields and no variables, together with static factories. The inflate overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one, and those inflate through ViewDataBinding.inflateInternal. bind wraps a view that has
 * already been inflated.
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

public abstract class FragmentSmartReminderDialogBinding extends ViewDataBinding {
  protected FragmentSmartReminderDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSmartReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<FragmentSmartReminderDialogBinding>inflateInternal(inflater, R.layout.fragment_smart_reminder_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSmartReminderDialogBinding>inflateInternal(inflater, R.layout.fragment_smart_reminder_dialog, null, false, component);
  }

  public static FragmentSmartReminderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartReminderDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_smart_reminder_dialog.
    return (FragmentSmartReminderDialogBinding)bind(component, view, R.layout.fragment_smart_reminder_dialog);
  }
}
