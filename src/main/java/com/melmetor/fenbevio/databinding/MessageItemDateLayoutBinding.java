/*
 * Wraps the message date item layout, whose only bound view is tvTime. It offers static ways to
 * inflate that layout or bind a view already inflated from it. The inflate overloads without a
 * component, and bind(view), fetch the default binding component and forward to the deprecated
 * overloads, which hand the layout resource to ViewDataBinding.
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

public abstract class MessageItemDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields to track;
   * tvTime is stored as given.
   */
  protected MessageItemDateLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static MessageItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is not null, the inflated view is added to root.
    return ViewDataBinding.<MessageItemDateLayoutBinding>inflateInternal(inflater, R.layout.message_item_date_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<MessageItemDateLayoutBinding>inflateInternal(inflater, R.layout.message_item_date_layout, null, false, component);
  }

  public static MessageItemDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemDateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the date item layout ID with the view to ViewDataBinding and casts the result to this
    // type.
    return (MessageItemDateLayoutBinding)bind(component, view, R.layout.message_item_date_layout);
  }
}
